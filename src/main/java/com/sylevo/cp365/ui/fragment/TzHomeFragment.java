/*
 * Runs a home screen that shows the signed-in user's pending and completed orders in one
 * RecyclerView, together with a looping ad banner, a news marquee and a review-status panel.
 * onResume fetches ads, news and user info. The user-info answer goes to updateUserState, which
 * for status "2" starts a 60-second timer whose messages reload both order lists through the
 * handlers Handler. Pull-to-refresh, OfferPriceRefreshEvent and freash() also reload both lists,
 * and the two list callbacks share arrival stamps to decide which one closes the refresh header.
 * AllRecyclerAdapter reads makeappointList and then donemakeappointList and sends pending-row taps
 * back here, where the order's role code picks the screen to open; grab and ignore buttons call
 * order endpoints and reload the pending list once they get an answer.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CCPaoMaDengView;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.OfferPriceRefreshEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.ui.activity.WebViewKnowledgeBaseListActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class TzHomeFragment extends BaseFragment implements BaseActivity.Freash {
    /**
     * Log tag for this class. Every Log.i call here uses it, except the lifecycle logs in
     * onResume, onStop and onPause, which use their own literal tag.
     */
    public static final String TAG = LogUtils.makeLogTag(TzHomeFragment.class);
    @Bind(R.id.fragment_main_recycleView)
    RecyclerView rvInquiry;
    /**
     * Created only in initRecycleViews, which runs only when an account exists at onCreateView.
     * The list, ad and grab callbacks call notifyDataSetChanged on it after they change data the
     * rows read.
     */
    private AllRecyclerAdapter allRecyclerAdapter;
    @Bind(R.id.homepage_vp_home_advertisement)
    AutoScrollViewPager homeVp;
    /**
     * Host activity, cast in onAttach. Its rbtn_appointment and mGroup fields are used to switch
     * to the appointment tab after a grab or after a detail screen returns RESULT_OK.
     */
    private MainActivity activity;
    private BannerAdapter adapter;
    /**
     * Replaced on each showHushiDialog call. handlerHushi dismisses whichever dialog the field
     * holds when its delayed message arrives. The grab methods test it for null before notifying
     * the adapter.
     */
    AlarmDialog alarmDialog;
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    @Bind(R.id.review_iv)
    ImageView iv_review;
    @Bind(R.id.pao_ma_deng)
    CCPaoMaDengView paoMaDengView;
    @Bind(R.id.review_tv)
    TextView tv_review;
    @Bind(R.id.review_ll)
    LinearLayout ll_review;
    @Bind(R.id.review_tab_tv)
    TextView tv_review_tab;
    @Bind(R.id.health_headlines_ll)
    LinearLayout mHealthLineaLayout;
    @Bind(R.id.nurse_three_ll)
    LinearLayout nurseThreeLl;
    @Bind(R.id.adv_container)
    RelativeLayout rlAdvContainer;

    @Bind(R.id.home_scrollview)
    public MGScrollViewForRecycleView mHomeScrollView;

    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    /**
     * Pending orders, shown as adapter positions 0 to size-1. Each successful
     * initHomeAppointmentList answer replaces the whole list. Row taps are acted on only for
     * positions inside this range.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList<>();
    /**
     * Completed orders, shown after the pending ones: adapter position p reads index p -
     * makeappointList.size(). Example: 3 pending and 2 done give 5 rows, and row 4 reads done item
     * 1.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList<>();
    /**
     * Carousel entries for the notice line. The handler shows one entry per tick, at index page,
     * and initHomeAppointmentCarousel replaces the contents.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
    @Bind(R.id.homepage_ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    /**
     * Ads behind the banner. MyPageChangeListener reads it to check that ads exist before moving
     * the dot indicator.
     */
    private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();
    private List<YiDianNewsData.DataBean> yiDianNewsList = new ArrayList<>();
    /**
     * Carousel timer that ticks every 2000 ms. onPause cancels it and sets it to null, and
     * initHomeAppointmentCarousel always builds a new one before scheduling.
     */
    Timer timer = new Timer();
    /**
     * Reload timer that fires every 60000 ms. It is built by updateUserState for status "2",
     * cancelled and nulled in onPause, and its non-null state also feeds the throttle in
     * updateUserState.
     */
    Timer timers = new Timer();
    /**
     * Index of the next carousel entry. It wraps to 0 when it reaches list.size() and is reset to
     * 0 whenever the carousel list is replaced.
     */
    int page = 0;

    /**
     * Copied from the current account in onCreateView and sent with every list, grab and user-info
     * request. It is left empty when no account exists.
     */
    private String userId = "";
    /**
     * The account's userPartId. It alone decides the row layout for every row, and with "002" it
     * sends role-"003" order taps to TzNursePzOrderDetailActivity.
     */
    private String mRoleCode = "";

    /**
     * Receives what=1 from the timers task every 60 seconds and reloads both order lists. The
     * Timer runs its task on its own thread, so the task only posts a message here, and the reload
     * then runs on the thread that created this Handler.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initHomeAppointmentList();
                initHomeDoneAppointmentList();
            }
        }
    };

    /**
     * Receives what=1 from the carousel timer every 2 seconds and shows one carousel entry in the
     * notice line. Because it reads page when the message arrives, each tick shows the entry
     * current at that moment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Ticks that come after the list was emptied, or while page is past the end,
                // change nothing.
                if (null != list && list.size() > 0 && page < list.size()) {
                    String scrambleTime = list.get(page).getScrambleTime();
                    // scrambleTime must be non-empty and contain a space followed by at least five
                    // characters, because the code takes index 1 of the split and then its first
                    // five characters.
                    String[] time = new String[0];
                    if (!TextUtils.isEmpty(scrambleTime)) {
                        time = scrambleTime.split(" ");
                    }
                    String realTime = "";
                    if (!TextUtils.isEmpty(time[1])) {
                        // Keeps hours and minutes only. Example: a time part in "HH:mm:ss" form
                        // gives "HH:mm".
                        realTime = time[1].substring(0, 5);
                    }

                    // Each empty or null field becomes "", so the sentence built below never
                    // contains the text "null" that string concatenation would produce.
                    String professionName = "";
                    if (TextUtils.isEmpty(list.get(page).getProfessionName())) {

                    } else {
                        professionName = list.get(page).getProfessionName();
                    }

                    String serverName = "";
                    if (TextUtils.isEmpty(list.get(page).getServerName())) {

                    } else {
                        serverName = list.get(page).getServerName();
                    }

                    String roleName = "";
                    if (TextUtils.isEmpty(list.get(page).getRoleName())) {

                    } else {
                        roleName = list.get(page).getRoleName();
                    }

                    String service = "";
                    if (TextUtils.isEmpty(list.get(page).getService())) {

                    } else {
                        service = list.get(page).getService();
                    }

                    String price = "";
                    if (TextUtils.isEmpty(list.get(page).getPrice())) {

                    } else {
                        price = list.get(page).getPrice();
                    }

                    // Example: time part "HH:mm", serverName S, service V and price 50 give
                    // "HH:mmS抢到V50元预约".
                    mainFragmentNoticeTv.setText(realTime + serverName + "抢到" + service + price + "元预约");
                    mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                    // With 3 entries, successive ticks show indexes 0, 1, 2, 0 and so on.
                    page++;
                    if (page >= list.size()) {
                        page = 0;
                    }
                }
            }
        }
    };

    /**
     * Arrival stamps of the two list callbacks. 0 means the list has not answered since the last
     * reset. The pull handler and the refresh event reset both stamps to 0 before they reload.
     */
    long timeReFreshUnDoneOrder = 0;
    long timeReFreshDoneOrder = 0;
    /**
     * Time of the last list reload on the elapsedRealtime clock, used to throttle reloads. freash
     * and updateUserState read and write it, and a row tap sets it to 0 so that the next freash
     * call reloads at once.
     */
    private long lastFreshTime = 0;

    /**
     * Closes the grab-result dialog: showHushiDialog posts what=1 here 3000 ms after it shows the
     * dialog.
     */
    Handler handlerHushi = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    alarmDialog.dismiss();

                    break;
                }
            }
        }
    };
    /**
     * Set from each successful user-info answer. Shown in updateUserState and used in
     * queryOrderFunction to build the exam page address for status "2".
     */
    public String checkUrl = "";

    /**
     * 当Fragment被加载到activity的时候会被回调
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        this.activity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        // Views must be bound before initRecycleViews touches rvInquiry and myHomePtrFrameLayout.
        ButterKnife.bind(this, view);
        // Registered on every view creation, even on the login-redirect path, which matches the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The order list and the pull handler are set up only for a signed-in account.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            mRoleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;
            initRecycleViews();
        } else {
            userId = "";
            mRoleCode = "";
            // Without an account the screen opens login and finishes the host activity. The
            // adapter is not created on this path.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
        return view;
    }

    /**
     * A tap on the carousel notice line opens CarouselListActivity.
     */
    private void initListener() {
        mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarouselListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the order list, its tap routing and pull-to-refresh; called from onCreateView only
     * when an account exists.
     */
    private void initRecycleViews() {
        ((BaseActivity) getActivity()).setFresh(this);
        // Passes this fragment to the host activity as its BaseActivity.Freash before building a
        // vertical list.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Tap handler for all three row holders. Only pending rows are routed; taps on completed
        // rows fall outside the range check and do nothing.
        allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {

            @Override
            public void myOnclick(View v, int position) {
                if (position >= 0 && position < makeappointList.size()) {
                    // Cleared before a detail screen opens, so that the first freash call
                    // afterwards skips its 60-second throttle and reloads.
                    lastFreshTime = 0;

                    // A nurse account (mRoleCode "002") tapping a role-"003" order goes straight
                    // to TzNursePzOrderDetailActivity, with no countdown check.
                    if (makeappointList.get(position).getRoleCode().equals("003") && mRoleCode.equals("002")) {
                        Intent intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        startActivity(intent);
                    } else {
                        // Role codes "003", "004" and "005" are time-limited: they open an offer
                        // or confirm screen only within 30 minutes of creation, measured against
                        // the server's sysDate.
                        if (makeappointList.get(position).getRoleCode().equals("003") || makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                            // 报价/抢约剩余时间，超过30分钟视为过期
                            long sysTime = 0, createTime = 0;
                            // A time that fails to parse stays 0. If only createTime fails, the
                            // gap becomes the whole sysTime, and the order counts as expired.
                            try {
                                sysTime = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                createTime = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Minutes since creation, computed with whole-number division.
                            // Example: a 12-minute gap gives time 12 and realTime "18"; a gap of
                            // 30 minutes or more gives "0".
                            int time = (int) ((sysTime - createTime) / 1000 / 60);
                            String realTime = "";
                            if (30 - time <= 0) {
                                realTime = "0";
                            } else {
                                realTime = (30 - time) + "";
                            }
                            // An expired order opens nothing.
                            if (!"0".equals(realTime)) {
                                if (makeappointList.get(position).getRoleCode().equals("003")) {
                                    // Order type "1" opens PzOfferActivity. Types "0" and "2", an
                                    // empty type, and any other type all open
                                    // PzConfirmOrderActivity with the same row object.
                                    if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && "1".equals(makeappointList.get(position).getOrderType())) {
                                        Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                        intent.putExtra("info", (Serializable) makeappointList.get(position));
                                        startActivity(intent);
                                    } else if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType()) && ("0".equals(makeappointList.get(position).getOrderType()) || "2".equals(makeappointList.get(position).getOrderType()))) {
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", (Serializable) makeappointList.get(position));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", (Serializable) makeappointList.get(position));
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), OfferActivity.class);
                                    intent.putExtra("info", (Serializable) makeappointList.get(position));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Any other role code opens a detail screen keyed by orderid and
                            // marked with flag "homepage". Codes with no branch here open nothing.
                            if (makeappointList.get(position).getRoleCode().equals("001")) {
                                if (makeappointList.get(position).getServiceCode().equals("004")) {
                                    Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                }
                            } else if (makeappointList.get(position).getRoleCode().equals("002")) {
                                Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            } else if (makeappointList.get(position).getRoleCode().equals("007")) {
                                Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                                intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                intent.putExtra("flag", "homepage");
                                // Request code 9999 ties these screens to onActivityResult, which
                                // switches to the appointment tab when they return RESULT_OK.
                                startActivityForResult(intent, 9999);
                            } else if (makeappointList.get(position).getRoleCode().equals("006")) {
                                Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            } else if (makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                                Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                                intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            } else {
                                if (makeappointList.get(position).getRoleCode().equals("008") || makeappointList.get(position).getRoleCode().equals("009")) {
                                    Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                                    intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                    intent.putExtra("flag", "homepage");
                                    startActivityForResult(intent, 9999);
                                } else {
                                    if (makeappointList.get(position).getRoleCode().equals("011")) {
                                        Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                        intent.putExtra("flag", "homepage");
                                        startActivity(intent);
                                    } else {
                                        if (makeappointList.get(position).getRoleCode().equals("019")) {
                                            Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                                            intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                                            intent.putExtra("flag", "homepage");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        });

        rvInquiry.setHasFixedSize(false);
        rvInquiry.setLayoutManager(layoutManager);

        rvInquiry.setAdapter(allRecyclerAdapter);

        // The pull gesture is allowed only when the content can be pulled down, as
        // PtrDefaultHandler decides.
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only accounts with userStatus "2" reload. Both stamps go back to 0, so whichever
                // list answers second ends the refresh. The banner stops until one of the list
                // callbacks restarts it.
                if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                    homeVp.stopAutoScroll();

                    timeReFreshUnDoneOrder = 0;
                    timeReFreshDoneOrder = 0;
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();
                } else {
                    // For other accounts the header closes at once, so it is not left spinning
                    // with no request in flight.
                    if (myHomePtrFrameLayout != null) {
                        if (myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                    }
                }
            }
        });

    }

    /**
     * Loads the pending orders into makeappointList. The stamp logic in its callback works
     * together with initHomeDoneAppointmentList, which callers start right after it.
     */
    private void initHomeAppointmentList() {
        // The dialog is closed on every path: after 500 ms in the second-arrival case, at once on
        // any other answer, and in the error action.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
            @Override
            public void call(HomeAppointmentListData homeAppointmentListData) {
                // Both list requests go out together, and each callback stamps its own arrival. A
                // callback closes the header and restarts the banner only when the other list has
                // already answered since the last reset to 0 and its stamp is earlier. This path
                // also closes the loading dialog opened above, 500 ms later; any other answer, and
                // a failure, closes it at once.
                timeReFreshUnDoneOrder = SystemClock.currentThreadTimeMillis();
                if (timeReFreshUnDoneOrder > timeReFreshDoneOrder && timeReFreshDoneOrder != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myHomePtrFrameLayout != null) {
                                if (myHomePtrFrameLayout.isRefreshing()) {
                                    myHomePtrFrameLayout.refreshComplete();
                                }
                            }
                            closeDialog();
                            if (homeVp != null) {
                                homeVp.startAutoScroll();
                            }
                        }
                    }, 500);

                } else {
                    closeDialog();
                }
                Log.i(TAG, "查询医护版首页预约列表 = " + homeAppointmentListData.toString());
                // The stamp and dialog handling above run before this check, so an answer with a
                // non-"0000" code still counts as an arrival.
                if (homeAppointmentListData.getCode().equals("0000")) {
                    if (homeAppointmentListData.getData() != null) {
                        HomeAppointmentListData.HomeAppointmentListItem data = homeAppointmentListData.getData();
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = data.getOrderList();
                        // The list is cleared and then refilled from orderList, so the rows show
                        // only the latest answer, never a merge with older data.
                        makeappointList.clear();
                        makeappointList.addAll(orderList);

                        allRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(homeAppointmentListData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // The shared ErrorAction handling runs first. Then the header, dialog and banner
                // are restored, because a failed list might otherwise never reach the stamp logic
                // that does this.
                super.call(throwable);
                if (myHomePtrFrameLayout != null) {
                    if (myHomePtrFrameLayout.isRefreshing()) {
                        myHomePtrFrameLayout.refreshComplete();
                    }
                }
                closeDialog();
                homeVp.startAutoScroll();
            }
        });
    }

    /**
     * Loads the completed orders into donemakeappointList. It is always started next to
     * initHomeAppointmentList and opens no dialog of its own.
     */
    private void initHomeDoneAppointmentList() {
        bindObservable(mAppClient.getHomeDoneAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
            @Override
            public void call(HomeAppointmentListData homeAppointmentListData) {
                // Follows the same second-arrival rule as the pending-list callback, but waits
                // 3000 ms and does not close the dialog, which belongs to the pending-list
                // request.
                timeReFreshDoneOrder = SystemClock.currentThreadTimeMillis();
                if (timeReFreshDoneOrder > timeReFreshUnDoneOrder && timeReFreshUnDoneOrder != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myHomePtrFrameLayout != null) {
                                if (myHomePtrFrameLayout.isRefreshing()) {
                                    myHomePtrFrameLayout.refreshComplete();
                                }
                            }
                            if (homeVp != null) {
                                homeVp.startAutoScroll();
                            }
                        }
                    }, 3000);
                }
                Log.i(TAG, "查询医护版首页已完成预约列表 = " + homeAppointmentListData.toString());
                if (homeAppointmentListData.getCode().equals("0000")) {
                    if (homeAppointmentListData.getData() != null) {
                        HomeAppointmentListData.HomeAppointmentListItem data = homeAppointmentListData.getData();
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = data.getOrderList();
                        // Replaces the completed rows wholesale. The adapter shows them after all
                        // pending rows.
                        donemakeappointList.clear();
                        donemakeappointList.addAll(orderList);

                        allRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(homeAppointmentListData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // On failure the header closes and the banner restarts, which matches the
                // pending-list error path apart from the dialog.
                super.call(throwable);
                if (myHomePtrFrameLayout != null) {
                    if (myHomePtrFrameLayout.isRefreshing()) {
                        myHomePtrFrameLayout.refreshComplete();
                    }
                }
                homeVp.startAutoScroll();
            }
        });
    }

    /**
     * Loads carousel entries and starts the 2-second ticker that feeds handler. Only a "0000"
     * answer with at least one entry changes anything.
     */
    private void initHomeAppointmentCarousel() {
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(HomeAppointmentCarouselData homeAppointmentCarouselData) {
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());
                if (homeAppointmentCarouselData.getCode().equals("0000")) {
                    if (homeAppointmentCarouselData.getData() != null && homeAppointmentCarouselData.getData().size() > 0) {
                        // Pending ticks from the old list are dropped and page returns to 0, so
                        // the new list starts from its first entry.
                        handler.removeCallbacksAndMessages(null);
                        page = 0;
                        list.clear();
                        list.addAll(homeAppointmentCarouselData.getData());
                        Log.i(TAG, "" + list.size());
                        // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer is
                        // built in both branches before scheduling.
                        if (null == timer) {
                            timer = new Timer();
                        } else {
                            timer.cancel();
                            timer = new Timer();
                        }
                        if (list.size() > 0) {
                            // First tick at once, then one every 2000 ms on the Timer thread. Each
                            // tick only posts what=1 to handler, which does the view work.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.arg1 = page;
                                    if (list.size() > 0) {
                                        handler.sendMessage(msg);
                                    }
                                }
                            }, 0, 2000);
                        }
                    }
                } else {
                    showToast(homeAppointmentCarouselData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Shows pending rows and then completed rows. Every row uses one holder type chosen from the
     * account's role code, not from the order, and taps go to the listener passed in.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private MyClickListener myClickListener;
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder.
         */
        public final int NURSE_TYPE = 1;
        public final int PZ_TYPE = 2;
        public final int DOCTOR_TYPE = 3;

        public AllRecyclerAdapter(MyClickListener listener) {
            myClickListener = listener;

        }

        /**
         * Inflates the row layout for the type. Each type has its own holder class, and
         * onBindViewHolder casts to it by the same type id.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case NURSE_TYPE:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_nurse_tz, parent, false);
                    holder = new NurseViewHolder(view, myClickListener);

                    break;
                case PZ_TYPE:
                    View view_pz = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_pz_tz, parent, false);
                    holder = new PzViewHolder(view_pz, myClickListener);
                    break;
                case DOCTOR_TYPE:
                    View view_doctor = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_tz, parent, false);
                    holder = new DefaultViewHolder(view_doctor, myClickListener);
                    break;
                default:
                    View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order_tz, parent, false);
                    holder = new DefaultViewHolder(view1, myClickListener);
                    break;
            }
            return holder;
        }

        /**
         * Account role "002" gives NURSE_TYPE, "003" gives PZ_TYPE, and any other value gives
         * DOCTOR_TYPE, so position does not affect the result.
         */
        @Override
        public int getItemViewType(int position) {
            return mRoleCode.equals("002") ? NURSE_TYPE :
                    mRoleCode.equals("003") ? PZ_TYPE : DOCTOR_TYPE;
        }

        /**
         * Sends the row to the binder that matches the holder class made for its type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
            final int itemType = getItemViewType(position);
            if (itemType == NURSE_TYPE) {
                bindNurseView(holders, position);
            } else if (itemType == PZ_TYPE) {
                bindPzView(holders, position);
            } else if (itemType == DOCTOR_TYPE) {
                bindDefaultView(holders, position);
            }
        }

        /**
         * Fills a DefaultViewHolder row. Rows are recycled, so each branch sets visibility both
         * ways for the views it touches, to avoid leaving state from an earlier order.
         */
        private void bindDefaultView(RecyclerView.ViewHolder holders, int position) {
            DefaultViewHolder holder = ((DefaultViewHolder) holders);
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            // Pending rows show the grab, ignore, arrow and distance views. Completed rows hide
            // them and show the done logo instead.
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                // The return badge shows only when doctorDoorEndAmount is an integer above 0 and
                // the institution flag is not "1". The amount must parse as an integer, or
                // parseInt throws.
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount())
                        && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0
                        && !data.getIsInstitutionFlag().equals("1")) {
                    holder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                    holder.koudian_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.koudian_tv.setVisibility(View.GONE);
                }
                holder.img_maked_logo.setVisibility(View.GONE);
                holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                holder.tvHulveSelect.setVisibility(View.VISIBLE);
                holder.right_arrow.setVisibility(View.VISIBLE);
                holder.tvDistance.setVisibility(View.VISIBLE);
            } else {
                // Completed rows are read at the offset past the pending list. Example: with 3
                // pending rows, position 3 reads done item 0.
                data = donemakeappointList.get(position - makeappointList.size());
                holder.koudian_tv.setVisibility(View.GONE);
                holder.img_maked_logo.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect.setVisibility(View.GONE);
                holder.right_arrow.setVisibility(View.GONE);
                holder.tvDistance.setVisibility(View.GONE);
            }
            // The final data captured here is the order bound to this row now. Rebinding replaces
            // the listener, so a tap always acts on the row's current order.
            holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Roles "004" and "005" open OfferActivity. Every other role sends a grab
                    // through initOrderGrabOrIgnore.
                    if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                        Intent intent = new Intent(getActivity(), OfferActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else {
                        if (data.getRoleCode().equals("009")) {
                            initOrderGrabOrIgnore(data.getOrderId(), "2");//配药传orderstatus为2
                        } else {
                            initOrderGrabOrIgnore(data.getOrderId(), "0");//其他传orderstatus为0
                        }
                    }
                }
            });

            holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initOrderGrabOrIgnore(data.getOrderId(), "1");//忽略传orderstatus为1
                }
            });

            // Role "011" rows show the subService name as the title; all others show service.
            if (data.getRoleCode().equals("011")) {
                holder.serviceTypeTv.setText(data.getSubService());
            } else {
                holder.serviceTypeTv.setText(data.getService());
            }
            // Empty fields show as empty text, not as the literal "null".
            holder.serviceTimeTv.setText(TextUtils.isEmpty(data.getCreateTime()) ? "" : StringUtil.showMonthDayTM(data.getCreateTime()));
            holder.tvServiceTimeStart.setText(TextUtils.isEmpty(data.getServiceTime()) ? "" : data.getServiceTime());
            holder.tvDistance.setText(TextUtils.isEmpty(data.getDistance()) ? "" : data.getDistance());
            holder.tv_time_off.setVisibility(View.GONE);

            holder.servicePriceTv.setText(TextUtils.isEmpty(data.getPrice()) ? "" : StringUtil.showDiffSizeString(data.getPrice()));
            // Price and its label start out visible only when a price exists. The order-type block
            // below can override this.
            holder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
            holder.tvServiceGetMoney.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
            // Order type "0" marks the row with the 特 tip.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.special_tip.setVisibility(View.VISIBLE);
                holder.special_tip.setText("特");
            } else {
                holder.special_tip.setVisibility(View.GONE);
            }

            holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
            holder.servicePriceTitleTv.setVisibility(View.GONE);
            holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
            holder.serviceTimeTitleTv.setText("服务时间");

            // Resets the grab button's look and the service-time title, because the role branches
            // below change them and recycled rows keep earlier values.
            holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
            holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            // Order type "0" offers 接单 and ignore. Types "1" and "2" offer 抢约 without ignore. Any
            // other type hides ignore and price.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.tvQiangyueSelect.setText("接单");
                holder.tvHulveSelect.setVisibility(View.VISIBLE);
                holder.servicePriceTv.setVisibility(View.VISIBLE);
                holder.tvServiceGetMoney.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(data.getOrderType()) && (data.getOrderType().equals("2") || data.getOrderType().equals("1"))) {
                    holder.tvQiangyueSelect.setText("抢约");
                    holder.tvHulveSelect.setVisibility(View.GONE);
                    holder.servicePriceTv.setVisibility(View.VISIBLE);
                    holder.tvServiceGetMoney.setVisibility(View.VISIBLE);
                } else {
                    holder.tvHulveSelect.setVisibility(View.GONE);
                    holder.servicePriceTv.setVisibility(View.GONE);
                    holder.tvServiceGetMoney.setVisibility(View.GONE);
                }
            }

            // Roles "004" and "005" turn the button into 报价 with a 30-minute countdown, and
            // replace the description with a patient summary.
            if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
                holder.tvQiangyueSelect.setText("报价");
                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                holder.tv_time_off.setVisibility(View.VISIBLE);
                holder.tvDistance.setVisibility(View.GONE);

                String age = "";
                if (!TextUtils.isEmpty(data.getUserAge())) {
                    age = data.getUserAge();
                }
                String sex = "";
                if (!TextUtils.isEmpty(data.getUserSex())) {
                    // userSex "0" shows 男 and any other non-empty value shows 女. Empty shows
                    // nothing, as does an empty age.
                    if (data.getUserSex().equals("0")) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                }
                // Role "004" shows the description, or 发来语音消息 when it is empty, with times in 周.
                // Role "005" shows the service address, with times in 个月.
                if (data.getRoleCode().equals("004")) {
                    String discrip = "";
                    if (TextUtils.isEmpty(data.getDescription())) {
                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)\n" + "发来语音消息";
                    } else {
                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)\n" + data.getDescription();
                    }
                    holder.tvDescriptionContent.setText(discrip);
                    holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "周");
                } else {
                    String discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)\n" + "服务地点 " + data.getAddress();
                    holder.tvDescriptionContent.setText(discrip);
                    holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "个月");
                }
                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                holder.tvHulveSelect.setVisibility(View.GONE);
                // The same 30-minute rule as the tap router: a time that fails to parse stays 0.
                long sysTime = 0, createTime = 0;
                try {
                    sysTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    createTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Example: created 25 minutes before sysDate gives time 25 and realTime "5", so
                // the countdown shows 5.
                int time = (int) ((sysTime - createTime) / 1000 / 60);
                String realTime = "";
                if (30 - time <= 0) {
                    realTime = "0";
                } else {
                    realTime = (30 - time) + "";
                }
                // Expired rows show 过期 and hide the countdown, ignore and arrow.
                if ("0".equals(realTime)) {
                    holder.tv_time_off.setVisibility(View.GONE);
                    holder.tvQiangyueSelect.setText("过期");
                    // This runs after setOnClickListener, which makes the view clickable, so the
                    // false set here is what keeps an expired button inert.
                    holder.tvQiangyueSelect.setClickable(false);
                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                    holder.tvHulveSelect.setVisibility(View.GONE);
                    holder.right_arrow.setVisibility(View.GONE);
                } else {
                    holder.right_arrow.setVisibility(View.VISIBLE);
                    // The countdown line shows for role "004", and for role "005" only when the
                    // order type is "1".
                    if (data.getRoleCode().equals("004") || (data.getRoleCode().equals("005") && !TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()))) {
                        TextParser textParser = new TextParser();
                        textParser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                        textParser.append(realTime + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        textParser.append("分钟", getDensityBySP(16), Color.BLACK);
                        holder.tvQiangyueSelect.setClickable(true);
                        holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);

                        textParser.parse(holder.tv_time_off);
                        holder.tv_time_off.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_time_off.setVisibility(View.GONE);
                    }
                }

            } else {
                // Roles "001", "002" and "011" build a patient summary from name, relationship,
                // sex and age.
                if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002") || data.getRoleCode().equals("011")) {

                    String age = "";
                    if (!TextUtils.isEmpty(data.getUserAge())) {
                        age = data.getUserAge();
                    }
                    String sex = "";
                    if (!TextUtils.isEmpty(data.getUserSex())) {
                        if (data.getUserSex().equals("0")) {
                            sex = "男";
                        } else {
                            sex = "女";
                        }
                    }
                    // For role "002", a relationship that is empty or "-" drops the relationship
                    // part, leaving the name and the description or 发来语音消息.
                    if (data.getRoleCode().equals("002")) {
                        if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                            String discrip = "";
                            if (TextUtils.isEmpty(data.getDescription())) {
                                discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + "发来语音消息";
                            } else {
                                discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                            }
                            holder.tvDescriptionContent.setText(discrip);
                        } else {
                            String discrip = "";
                            if (TextUtils.isEmpty(data.getDescription())) {
                                discrip = data.getRealName() + "\n" + "发来语音消息";
                            } else {
                                discrip = data.getRealName() + "\n" + data.getDescription();
                            }
                            holder.tvDescriptionContent.setText(discrip);
                        }
                    } else {
                        // Role "011" shows the relationship summary without any description, or
                        // the name alone when the relationship is empty or "-".
                        if (data.getRoleCode().equals("011")) {
                            if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                String discrip = "";
                                if (TextUtils.isEmpty(data.getDescription())) {
                                    discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)";
                                } else {
                                    discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)";
                                }
                                holder.tvDescriptionContent.setText(discrip);
                            } else {
                                String discrip = "" + data.getRealName();
                                holder.tvDescriptionContent.setText(discrip);
                            }
                        } else {
                            // Role "001" with service code "004" hides the service-time title. The
                            // summary is built the same way in both cases.
                            if (data.getServiceCode().equals("004")) {
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                            }
                            String discrip = "";
                            if (TextUtils.isEmpty(data.getDescription())) {
                                discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + "发来语音消息";
                            } else {
                                discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                            }
                            holder.tvDescriptionContent.setText(discrip);
                        }
                    }
                } else {
                    // Role "006" shows the service address, or empty text when there is none.
                    if (data.getRoleCode().equals("006")) {
                        holder.tvDescriptionContent.setText(TextUtils.isEmpty(data.getAddress()) ? "" : "服务地点 " + data.getAddress());
                        holder.tvDescriptionContent.setVisibility(View.VISIBLE);
                    } else {
                        // Role "007" hides the time and distance row and appends the description,
                        // or 发来语音消息 when it is empty.
                        if (data.getRoleCode().equals("007")) {
                            holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                            String age = "";
                            if (!TextUtils.isEmpty(data.getUserAge())) {
                                age = data.getUserAge();
                            }
                            String sex = "";
                            if (!TextUtils.isEmpty(data.getUserSex())) {
                                if (data.getUserSex().equals("0")) {
                                    sex = "男";
                                } else {
                                    sex = "女";
                                }
                            }
                            String discrip = data.getRealName() +
                                    "(为" + data.getRelationship() + "预约,"
                                    + sex + ","
                                    + age + "岁)"
                                    + (TextUtils.isEmpty(data.getDescription()) ? "\n发来语音消息" : "\n" + data.getDescription());
                            holder.tvDescriptionContent.setText(discrip);
                        } else {
                            // Roles "008" and "009" hide the time, distance and ignore views. The
                            // button reads 抢约 for "008" and 配药 for "009".
                            if (data.getRoleCode().equals("008") || data.getRoleCode().equals("009")) {
                                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                                holder.tvDistance.setVisibility(View.GONE);

                                if (data.getRoleCode().equals("008")) {
                                    holder.tvQiangyueSelect.setText("抢约");
                                } else {
                                    if (data.getRoleCode().equals("009")) {
                                        holder.tvQiangyueSelect.setText("配药");
                                    }
                                }
                            }
                        }
                    }
                }

            }


        }

        /**
         * Fills a PzViewHolder row, used when the account role is "003", with the same split
         * between pending and completed rows as bindDefaultView.
         */
        private void bindPzView(RecyclerView.ViewHolder holders, int position) {
            PzViewHolder holder = ((PzViewHolder) holders);
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount())
                        && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0
                        && !data.getIsInstitutionFlag().equals("1")) {
                    holder.koudian_tv.setText("多返" + data.getKdbl() + "%");
                    holder.koudian_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.koudian_tv.setVisibility(View.GONE);
                }
                holder.img_maked_logo.setVisibility(View.GONE);
                holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                holder.tvHulveSelect.setVisibility(View.VISIBLE);
                holder.right_arrow.setVisibility(View.VISIBLE);
                holder.tvDistance.setVisibility(View.VISIBLE);
            } else {
                data = donemakeappointList.get(position - makeappointList.size());
                holder.koudian_tv.setVisibility(View.GONE);
                holder.img_maked_logo.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect.setVisibility(View.GONE);
                holder.right_arrow.setVisibility(View.GONE);
                holder.tvDistance.setVisibility(View.GONE);
            }
            // The button's look is reset on each bind, because the expired branch and the other
            // branches both write to it.
            holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
            holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
            // A tap on the button opens PzOfferActivity for order type "1". Any other type opens
            // PzConfirmOrderActivity with the row's order.
            holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType())) {
                        Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(data.getOrderType()) && ("0".equals(data.getOrderType()) || "2".equals(data.getOrderType()))) {
                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                        intent.putExtra("info", data);
                        startActivity(intent);
                    }
                }
            });

            holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initOrderGrabOrIgnore(data.getOrderId(), "1");//忽略传orderstatus为1
                }
            });

            // Role "011" uses the subService name as the title, as in the default rows.
            if (data.getRoleCode().equals("011")) {
                holder.serviceTypeTv.setText(data.getSubService());
            } else {
                holder.serviceTypeTv.setText(data.getService());
            }
            holder.serviceTimeTv.setText(TextUtils.isEmpty(data.getCreateTime()) ? "" : StringUtil.showMonthDayTM(data.getCreateTime()));
            holder.tvServiceTimeStart.setText(TextUtils.isEmpty(data.getServiceTime()) ? "" : data.getServiceTime());
            holder.tvDistance.setText(TextUtils.isEmpty(data.getDistance()) ? "" : data.getDistance());
            holder.tv_time_off.setVisibility(View.GONE);

            // The price text is set, but every order-type branch below hides the price and its
            // label in these rows.
            holder.servicePriceTv.setText(TextUtils.isEmpty(data.getPrice()) ? "" : StringUtil.showDiffSizeString(data.getPrice()));
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.special_tip.setVisibility(View.VISIBLE);
                holder.special_tip.setText("特");
            } else {
                holder.special_tip.setVisibility(View.GONE);
            }
            // Type "0" shows 接单 with ignore, "2" shows 抢约, and "1" shows 报价. The last two hide
            // ignore.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.tvQiangyueSelect.setText("接单");
                holder.tvHulveSelect.setVisibility(View.VISIBLE);
                holder.servicePriceTv.setVisibility(View.GONE);
                holder.tvServiceGetMoney.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                    holder.tvQiangyueSelect.setText("抢约");
                    holder.tvHulveSelect.setVisibility(View.GONE);
                    holder.servicePriceTv.setVisibility(View.GONE);
                    holder.tvServiceGetMoney.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) {
                        holder.tvQiangyueSelect.setText("报价");
                        holder.tvHulveSelect.setVisibility(View.GONE);
                        holder.servicePriceTv.setVisibility(View.GONE);
                        holder.tvServiceGetMoney.setVisibility(View.GONE);
                    } else {
                        holder.tvHulveSelect.setVisibility(View.GONE);
                        holder.servicePriceTv.setVisibility(View.GONE);
                        holder.tvServiceGetMoney.setVisibility(View.GONE);
                    }
                }
            }
            holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
            // The profession name takes the price-title slot and is hidden when empty.
            if (!TextUtils.isEmpty(data.getProfessionName())) {
                String profession = data.getProfessionName();
                holder.servicePriceTitleTv.setText((profession));
                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
            } else {
                holder.servicePriceTitleTv.setVisibility(View.GONE);
            }
            holder.serviceTimeTitleTv.setText("挂号时间");
            // Example: hospital H, department D and doctor N give "H", a line break, then "D" and
            // N with five spaces between them, from the three trailing and two leading spaces.
            // Missing parts are skipped.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(data.getHospital())) {
                builder.append(data.getHospital() + "\n");
            }
            if (!TextUtils.isEmpty(data.getDepart2())) {
                builder.append(data.getDepart2() + "   ");
            }
            if (!TextUtils.isEmpty(data.getDoctorName())) {
                builder.append("  " + data.getDoctorName());
            }
            holder.tvDescriptionContent.setText(builder.toString());
            // Same 30-minute countdown as the other rows. A time that fails to parse stays 0.
            long sysTime = 0, createTime = 0;
            try {
                sysTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                createTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int time = (int) ((sysTime - createTime) / 1000 / 60);
            String realTime = "";
            if (30 - time <= 0) {
                realTime = "0";
            } else {
                realTime = (30 - time) + "";
            }
            // Expired rows show 过期, become inert and lose their ignore button and arrow.
            if ("0".equals(realTime)) {
                holder.tv_time_off.setVisibility(View.GONE);
                holder.tvQiangyueSelect.setText("过期");
                holder.tvQiangyueSelect.setClickable(false);
                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                holder.tvHulveSelect.setVisibility(View.GONE);
                holder.right_arrow.setVisibility(View.GONE);
            } else {
                holder.right_arrow.setVisibility(View.VISIBLE);
                // Order type "1" counts down with 报价剩余, any other non-empty type with 抢约剩余. An
                // empty type hides the countdown.
                if (!TextUtils.isEmpty(data.getOrderType())) {
                    if ("1".equals(data.getOrderType())) {//报价
                        TextParser textParser = new TextParser();
                        textParser.append("报价剩余", getDensityBySP(16), Color.BLACK);
                        textParser.append("" + realTime, getDensityBySP(16), Color.parseColor("#FF3B30"));
                        textParser.append("分钟", getDensityBySP(16), Color.BLACK);
                        holder.tvQiangyueSelect.setClickable(true);
                        holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                        holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        textParser.parse(holder.tv_time_off);
                        holder.tv_time_off.setVisibility(View.VISIBLE);
                    } else {//抢约
                        TextParser textParser = new TextParser();
                        textParser.append("抢约剩余", getDensityBySP(16), Color.BLACK);
                        textParser.append("" + realTime, getDensityBySP(16), Color.parseColor("#FF3B30"));
                        textParser.append("分钟", getDensityBySP(16), Color.BLACK);
                        holder.tvQiangyueSelect.setClickable(true);
                        holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
                        holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
                        textParser.parse(holder.tv_time_off);
                        holder.tv_time_off.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_time_off.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Fills a NurseViewHolder row, used when the account role is "002". Pending rows have a
         * grab button but never an ignore button.
         */
        private void bindNurseView(RecyclerView.ViewHolder holders, int position) {
            NurseViewHolder holder = ((NurseViewHolder) holders);
            final HomeAppointmentListData.HomeAppointmentListItemDetail data;
            if (position >= 0 && position < makeappointList.size()) {
                data = makeappointList.get(position);
                if (!StringUtil.checkNull(data.getDoctorDoorEndAmount())
                        && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0
                        && !data.getIsInstitutionFlag().equals("1")) {
                    holder.koudian_tv_nurse.setText("多返" + data.getKdbl() + "%");
                    holder.koudian_tv_nurse.setVisibility(View.VISIBLE);
                } else {
                    holder.koudian_tv_nurse.setVisibility(View.GONE);
                }
                holder.img_maked_logo_nurse.setVisibility(View.GONE);
                holder.tvQiangyueSelect_nurse.setVisibility(View.VISIBLE);
                // Ignore stays hidden for nurse rows. Nothing later in this method shows it again.
                holder.tvHulveSelect_nurse.setVisibility(View.GONE);
            } else {
                data = donemakeappointList.get(position - makeappointList.size());
                holder.koudian_tv_nurse.setVisibility(View.GONE);
                holder.img_maked_logo_nurse.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
            }
            // Role-"003" orders are grabbed through the offer-price overload, with this user as
            // the offer user and an empty sender. Other roles use a plain grab, status "0".
            holder.tvQiangyueSelect_nurse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getRoleCode().equals("003")) {
                        initOrderGrabOrIgnore(data.getOrderId(), userId, "");
                    } else {
                        initOrderGrabOrIgnore(data.getOrderId(), "0");//其他传orderstatus为0
                    }
                }
            });

            holder.tvHulveSelect_nurse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initOrderGrabOrIgnore(data.getOrderId(), "1");//忽略传orderstatus为1
                }
            });
            // Distance shows in parentheses, for example "(D)", and is hidden when empty.
            if (StringUtil.checkNull(data.getDistance())) {
                holder.tvDistance_nurse.setVisibility(View.GONE);
            } else {
                holder.tvDistance_nurse.setVisibility(View.VISIBLE);
                holder.tvDistance_nurse.setText("(" + data.getDistance() + ")");
            }
            if (data.getRoleCode().equals("011")) {
                holder.serviceTypeTv_nurse.setText(data.getSubService());
            } else {
                holder.serviceTypeTv_nurse.setText(data.getService());
            }
            holder.tvAddress_nurse.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
            // Role "019" shows the hospital in the address slot and hides distance.
            if (data.getRoleCode().equals("019")) {
                holder.tvAddress_nurse.setText(TextUtils.isEmpty(data.getHospital()) ? "" : data.getHospital());
                holder.tvDistance_nurse.setVisibility(View.GONE);
            }
            holder.tvServiceTimeStart_nurse.setText(TextUtils.isEmpty(data.getServiceTime()) ? "" : data.getServiceTime());
            // An empty description shows 发来语音消息 for role "002" and 无 for other roles.
            if (data.getRoleCode().equals("002")) {
                holder.tv_description_nurse.setText(TextUtils.isEmpty(data.getDescription()) ? "发来语音消息" : data.getDescription());
            } else {
                holder.tv_description_nurse.setText(TextUtils.isEmpty(data.getDescription()) ? "无" : data.getDescription());
            }
            // Type "0" shows the tip and 接单. Types "1" and "2" show 抢约. Any other type hides the
            // tip, ignore and grab.
            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.special_tip_nurse.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect_nurse.setText("接单");
            } else {
                if ((!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) || !TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
                    holder.special_tip_nurse.setVisibility(View.GONE);
                    holder.tvQiangyueSelect_nurse.setText("抢约");
                } else {
                    holder.special_tip_nurse.setVisibility(View.GONE);
                    holder.tvHulveSelect_nurse.setVisibility(View.GONE);
                    holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
                }
            }

            // Role "003" swaps the distance row for a department row and shows the hospital as the
            // description, replacing the text set above.
            if (data.getRoleCode().equals("003")) {
                holder.nurseDistanceLl.setVisibility(View.GONE);
                holder.departmentLl.setVisibility(View.VISIBLE);
                holder.descriptionImg.setImageResource(R.drawable.home_hospital_icon);
                holder.tv_description_nurse.setText(data.getHospital());
                holder.departmentNurseTv.setText(data.getDepart1() + " " + data.getDepart2());
                String nurseTitleTv = TextUtils.isEmpty(data.getProfessionName()) ? "" : "【" + data.getProfessionName() + "】";
                holder.serviceTitleNurseTv.setText(nurseTitleTv);
                holder.serviceTitleNurseTv.setVisibility(View.VISIBLE);
                // Example: price 80 is passed on as "80/次". An empty price gives empty text.
                String price = TextUtils.isEmpty(data.getPrice()) ? "" : data.getPrice() + "/次";
                holder.servicePriceTv_nurse.setText(TextUtils.isEmpty(price) ? "" : StringUtil.showDiffSizeStringNew(price));
            } else {
                holder.nurseDistanceLl.setVisibility(View.VISIBLE);
                holder.departmentLl.setVisibility(View.GONE);
                holder.descriptionImg.setImageResource(R.drawable.home_description_img);
                holder.serviceTitleNurseTv.setText("");
                holder.serviceTitleNurseTv.setVisibility(View.GONE);
                holder.servicePriceTv_nurse.setText(TextUtils.isEmpty(data.getPrice()) ? "" : StringUtil.showDiffSizeStringNew(data.getPrice()));
            }
        }

        /**
         * Pending and completed counts added together. The binders rely on this split to pick the
         * source list.
         */
        @Override
        public int getItemCount() {
            return makeappointList.size() + donemakeappointList.size();
        }

        /**
         * Holds the nurse row views. A tap on the row reports the holder's position to the shared
         * listener.
         */
        class NurseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.tv_qiangyue_select_nurse)
            TextView tvQiangyueSelect_nurse;
            @Bind(R.id.service_type_tv_nurse)
            TextView serviceTypeTv_nurse;
            @Bind(R.id.service_price_tv_nurse)
            TextView servicePriceTv_nurse;
            @Bind(R.id.tv_distance_nurse)
            TextView tvDistance_nurse;
            @Bind(R.id.tv_service_time_start_nurse)
            TextView tvServiceTimeStart_nurse;
            @Bind(R.id.tv_address_nurse)
            TextView tvAddress_nurse;
            @Bind(R.id.ll_title_nurse)
            LinearLayout llTitle_nurse;
            @Bind(R.id.img_maked_logo_nurse)
            ImageView img_maked_logo_nurse;
            @Bind(R.id.tv_hulve_select_nurse)
            TextView tvHulveSelect_nurse;
            @Bind(R.id.time_start_end_distance_ll_nurse)
            LinearLayout timeStartEndDistanceLl_nurse;
            @Bind(R.id.tv_description_nurse)
            TextView tv_description_nurse;
            @Bind(R.id.tv_time_off_nurse)
            TextView tv_time_off_nurse;
            @Bind(R.id.service_special_tip_nurse)
            TextView special_tip_nurse;
            @Bind(R.id.ll_line_nurse)
            ImageView llLine_nurse;
            @Bind(R.id.right_arrow_nurse)
            ImageView right_arrow_nurse;
            @Bind(R.id.rl_item_nurse)
            RelativeLayout rl_item_nurse;
            @Bind(R.id.distance_start_end_address_ll_nurse)
            LinearLayout nurseDistanceLl;
            @Bind(R.id.tv_koudian_nurse)
            TextView45 koudian_tv_nurse;
            @Bind(R.id.service_title_nurse_tv)
            TextView serviceTitleNurseTv;
            @Bind(R.id.service_price_title_tv_nurse)
            TextView servicePriceTitleTv_nurse;
            @Bind(R.id.department_ll)
            LinearLayout departmentLl;
            @Bind(R.id.tv_department_nurse)
            TextView departmentNurseTv;
            @Bind(R.id.description_img)
            ImageView descriptionImg;
            @Bind(R.id.service_get_money_tv_nurse)
            TextView tvNurseServiceGetMoney;
            /**
             * The listener passed in from AllRecyclerAdapter. When it is null, row taps do
             * nothing.
             */
            private MyClickListener vhClickListener;


            public NurseViewHolder(View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.vhClickListener = myClickListener;

                itemView.setOnClickListener(this);
            }

            /**
             * getPosition gives the row's position in the adapter, which the listener checks
             * against the pending range.
             */
            @Override
            public void onClick(View view) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(view, getPosition());

                }
            }
        }

        /**
         * Holds both the default and the _nurse ids. ButterKnife binds every listed id, so the
         * inflated row layout must contain them, except any marked optional.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.ll_title)
            LinearLayout llTitle;
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.service_special_tip)
            TextView special_tip;
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.rl_item)
            RelativeLayout rl_item;
            @Bind(R.id.rl_item_nurse)
            RelativeLayout rl_item_nurse;
            @Bind(R.id.service_get_money_tv)
            TextView tvServiceGetMoney;
            @Bind(R.id.tv_koudian)
            TextView45 koudian_tv;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;

            @Bind(R.id.tv_qiangyue_select_nurse)
            TextView tvQiangyueSelect_nurse;
            @Bind(R.id.service_type_tv_nurse)
            TextView serviceTypeTv_nurse;
            @Bind(R.id.service_price_tv_nurse)
            TextView servicePriceTv_nurse;
            @Bind(R.id.tv_distance_nurse)
            TextView tvDistance_nurse;
            @Bind(R.id.tv_service_time_start_nurse)
            TextView tvServiceTimeStart_nurse;
            @Bind(R.id.tv_address_nurse)
            TextView tvAddress_nurse;
            @Bind(R.id.ll_title_nurse)
            LinearLayout llTitle_nurse;
            @Bind(R.id.img_maked_logo_nurse)
            ImageView img_maked_logo_nurse;
            @Bind(R.id.tv_hulve_select_nurse)
            TextView tvHulveSelect_nurse;
            @Bind(R.id.time_start_end_distance_ll_nurse)
            LinearLayout timeStartEndDistanceLl_nurse;
            @Bind(R.id.tv_description_nurse)
            TextView tv_description_nurse;
            @Bind(R.id.tv_time_off_nurse)
            TextView tv_time_off_nurse;
            @Bind(R.id.service_special_tip_nurse)
            TextView special_tip_nurse;
            @Bind(R.id.ll_line_nurse)
            ImageView llLine_nurse;
            @Bind(R.id.right_arrow_nurse)
            ImageView right_arrow_nurse;
            @Bind(R.id.distance_start_end_address_ll_nurse)
            LinearLayout nurseDistanceLl;
            @Bind(R.id.tv_koudian_nurse)
            TextView45 koudian_tv_nurse;
            @Bind(R.id.service_title_nurse_tv)
            TextView serviceTitleNurseTv;
            @Bind(R.id.service_price_title_tv_nurse)
            TextView servicePriceTitleTv_nurse;
            @Bind(R.id.department_ll)
            LinearLayout departmentLl;
            @Bind(R.id.tv_department_nurse)
            TextView departmentNurseTv;
            @Bind(R.id.description_img)
            ImageView descriptionImg;
            @Bind(R.id.tv_description_content_nurse)
            TextView tvDescriptionContent_nurse;
            @Bind(R.id.service_get_money_tv_nurse)
            TextView tvNurseServiceGetMoney;


            private MyClickListener vhClickListener;


            /**
             * Binds the views first and then makes the whole row tappable.
             */
            public DefaultViewHolder(View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.vhClickListener = myClickListener;

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(view, getPosition());

                }
            }
        }

        /**
         * Holds the views of the item_home_order_pz_tz row. Taps go to the same listener as the
         * other holders.
         */
        class PzViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.service_special_tip)
            TextView special_tip;
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.rl_item)
            RelativeLayout rl_item;
            @Bind(R.id.service_get_money_tv)
            TextView tvServiceGetMoney;
            @Bind(R.id.tv_koudian)
            TextView45 koudian_tv;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;
            private MyClickListener vhClickListener;

            public PzViewHolder(View itemView, MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.vhClickListener = myClickListener;

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(view, getPosition());
                }
            }
        }
    }

    /**
     * Rebuilds the banner dots: size unselected dots, one per ad. Example: 3 ads give children 0,
     * 1 and 2, which coverflowpointSelected indexes.
     */
    public void initcoverflowpoint(int size) {
        llViewpagerDots.removeAllViews();
        // Counts down only to repeat size times; the order does not matter, since every dot starts
        // the same.
        for (int i = size; i > 0; i--) {
            ImageView retimg = new ImageView(getActivity());
            LinearLayout.LayoutParams retpm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT
            );
            retpm.gravity = Gravity.CENTER_HORIZONTAL;
            // A 5 dp left margin, turned into pixels with the density. Example: density 2.0 gives
            // 10 px.
            retpm.leftMargin = (int) (5 * dm.density);
            retimg.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(retimg, retpm);
        }
    }

    /**
     * Sends a grab or ignore for an inquiry order. On any answer it reloads the pending list, and
     * a successful "0" grab also switches to the appointment tab.
     */
    private void initInquiryGrabOrIgnore(String orderId, String orderstatus) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, orderstatus), new Action1<InquiryGrabOrIgnoreData>() {
            @Override
            public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());
                if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    // Only status "0" moves to the appointment tab; an ignore keeps the home tab.
                    if ("0".equals(orderstatus)) {
                        //接单成功，到选定预约页面
                        activity.rbtn_appointment.setChecked(true);
                    }

                    closeDialog();
                } else {
                    showToast(inquiryGrabOrIgnoreData.getMessage());
                    initHomeAppointmentList();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
        // Runs at once, before any answer arrives. The reload in the callback redraws the rows
        // again later.
        allRecyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Shows the server message in an AlarmDialog whose callback accepts every action, and closes
     * it 3000 ms later through handlerHushi.
     */
    public void showHushiDialog(String s) {
        alarmDialog = new AlarmDialog(getActivity(), 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                return true;
            }
        }, "", s);
        alarmDialog.show();
        // The delayed message dismisses whatever alarmDialog holds when it arrives. A newer dialog
        // shown in between is the one closed.
        handlerHushi.sendEmptyMessageDelayed(1, 3000);

    }

    /**
     * Grab (status "0" or "2") or ignore (status "1") for an order. Both a "0000" answer and a
     * failure code reload the pending list; an error only closes the dialog.
     */
    private void initOrderGrabOrIgnore(String orderId, String orderstatus) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, orderstatus), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    // Since the status must equal "0", the dialog appears only for a plain grab
                    // whose response data has checkBy "1".
                    if (!"2".equals(orderstatus) && "0".equals(orderstatus) && "1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                        showHushiDialog(orderGrabOrIgnoreData.getMessage());
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
                    initHomeAppointmentList();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
        // Redraws the rows at once only after some dialog has been shown before. The reload in the
        // callback covers the other cases.
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Grab for role-"003" orders through the offer-price call, with three empty trailing
     * arguments. A "0000" answer always shows its message in the timed dialog.
     */
    private void initOrderGrabOrIgnore(String orderId, String offerUserId, String send_userid) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, offerUserId, send_userid, "", "", ""), new Action1<OfferPrice>() {
            @Override
            public void call(OfferPrice offerPrice) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + offerPrice.toString());
                if (offerPrice.getCode().equals("0000")) {
                    initHomeAppointmentList();
                    // After success the pending list reloads and the message shows in the dialog
                    // that closes itself.
                    showHushiDialog(offerPrice.getMessage());
                } else {
                    showToast(offerPrice.getMessage());
                    initHomeAppointmentList();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
        if (alarmDialog != null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears all dots and then marks curindex. curindex must be below the dot count, or getChildAt
     * returns null and the cast call fails.
     */
    public void coverflowpointSelected(int curindex) {
        coverflowpointNormal();
        ((ImageView) llViewpagerDots.getChildAt(curindex)).setBackgroundResource(R.drawable.icon_pager_select);
    }

    /**
     * Gives every dot the unselected drawable.
     */
    public void coverflowpointNormal() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ((ImageView) llViewpagerDots.getChildAt(i)).setBackgroundResource(R.drawable.icon_pager_unselect);
        }

    }

    /**
     * Loads ads into the banner. An empty list hides the ad container, and a non-"0000" answer
     * changes nothing.
     */
    private void initHomeAdList() {
        bindObservable(mAppClient.getHomeAdvertisement(), new Action1<HomeAdvertisement>() {
            @Override
            public void call(HomeAdvertisement homeAdvertisement) {
                Log.i(TAG, "查询首页广告接口===================================== " + homeAdvertisement.toString());
                if (homeAdvertisement.getCode().equals("0000")) {
                    // Replaces adList and builds a new BannerAdapter on each successful answer.
                    if (homeAdvertisement.getData() != null && homeAdvertisement.getData().size() > 0) {
                        adList.clear();
                        adList.addAll(homeAdvertisement.getData());
                        allRecyclerAdapter.notifyDataSetChanged();
                        adapter = new BannerAdapter(adList, getActivity(), isPzAccount());
                        // The looping adapter wraps the banner adapter, which is why
                        // MyPageChangeListener takes the page position modulo the real count.
                        InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(adapter);
                        homeVp.setAdapter(infinitePagerAdapter);
                        homeVp.setOnPageChangeListener(new MyPageChangeListener());
                        homeVp.setInterval(4000);
                        // Hands the pager to the refresh layout.
                        myHomePtrFrameLayout.setViewPager(homeVp);
                        // Auto-scroll every 4000 ms only when there is more than one ad; a single
                        // ad stays still.
                        if (adList.size() > 1) {
                            homeVp.startAutoScroll(4000);
                        }
                        // Dots are rebuilt to match the ad count, and dot 0 is marked because the
                        // banner starts on the first ad.
                        initcoverflowpoint(adList.size());
                        if (adList.size() > 0) {
                            coverflowpointSelected(0);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no ads the whole banner area is hidden.
                        rlAdvContainer.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Keeps the dot indicator in step with the looping banner.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // The count check comes first, so the modulo below never divides by zero.
            if (adapter.getCount() == 0) {
                return;
            }
            // Maps a looping page position to an ad index. Example: with 3 ads, position 7 gives 7
            // % 3 = 1.
            int Position = position % adapter.getCount();
            if (adapter != null) {
                if (adList.size() > 0) {
                    HomeAdvertisement.DataEntity entity = adList.get(Position);
                    coverflowpointNormal();
                    coverflowpointSelected(Position);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * Reloads both lists when the host calls it, at most once per 60 seconds on the
     * elapsedRealtime clock. Only accounts with userStatus "2" reload.
     */
    @Override
    public void freash() {
        // When the time is 0 (first call, or reset by a row tap), the time is recorded and the
        // reload goes ahead.
        if (lastFreshTime == 0) {
            lastFreshTime = SystemClock.elapsedRealtime();
        } else {
            long curTime = SystemClock.elapsedRealtime();
            // Example: a call 30 seconds after the recorded time returns, while one 61 seconds
            // after it reloads. This branch does not update the recorded time.
            if (curTime - lastFreshTime < 60 * 1000) {
                return;
            }
        }
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            initHomeAppointmentList();
            initHomeDoneAppointmentList();
        }
    }

    /**
     * Converts dp to px, rounded to nearest. Example: density 1.5 and 15 dp give 22.5 + 0.5 = 23.
     */
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Converts sp to px with the font scale, truncating. Example: scaledDensity 2.0 and 14 sp give
     * 28.
     */
    private int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // Returns milliseconds since the epoch, or 0 when no date is obtained. Parse errors reach
        // the caller as ParseException.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 将字符串转为Date
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // A new formatter on each call, with the default locale and time zone. Both times in a
        // countdown are parsed the same way, so their difference does not depend on the zone.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * 将Date转为时间戳
     */
    public static long dateToLong(Date date) {

        // Milliseconds since the epoch, as Date.getTime returns them.
        return date.getTime();
    }

    /**
     * Releases the view bindings and the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Each resume refetches ads, news and user info. The user info goes on to updateUserState,
     * which restarts the reload timer that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHomeAdList();//刷新广告条目
        getHomeYiDianNews();
        getUserInfo();

        Log.i("WQQTEST", "onResume");
    }

    private void getUserInfo() {
        // On success the stored account takes the server's userStatus and userPartId, but only
        // when both are non-null. The review panel and reload timer then follow the status.
        // A missing user leaves checkUrl and the panels as they were. The error action leaves out
        // super.call, so failures show nothing.
        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {

            @Override
            public void call(UserData userData) {
                // Closes any loading dialog still open, whatever the answer code.
                closeDialog();
                if (userData.getCode().equals("0000")) {
                    if (userData.getUser() != null) {
                        if (userData.getUser().getUserStatus() != null) {
                            if (userData.getUser().getUserPartId() != null) {
                                ContentValues values = new ContentValues();
                                values.put("userStatus", userData.getUser().getUserStatus());
                                values.put("userPartId", userData.getUser().getUserPartId());
                                // The stored account is keyed by the current account's userId, so
                                // later reads of userStatus and userPartId see the server values.
                                mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                            }
                        }
                        // checkUrl is set before updateUserState runs, so that queryOrderFunction
                        // can build the exam page address from it later.
                        checkUrl = userData.getUser().getCheckUrll();
                        updateUserState(userData.getUser().getUserStatus(), userData.getUser().getCheckUrll());
                    }
                } else {
                    showToast(userData.getMessage());
                }

            }

        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Arranges the review panel, order list and nurse entries for the server status. Status "2"
     * also restarts the 60-second list reload unless the throttle returns first.
     */
    private void updateUserState(String userState, String checkUrl) {
        // Status "2": a nurse ("002") with an exam address sees the exam prompt in place of the
        // list. Every other status-"2" user sees the list.
        if (TextUtils.equals("2", userState)) {
            //护士用户进行考试
            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                if (!TextUtils.isEmpty(checkUrl)) {
                    tv_review.setText("立即考试");
                    tv_review.setVisibility(View.VISIBLE);
                    ll_review.setVisibility(View.VISIBLE);
                    rvInquiry.setVisibility(View.GONE);
                    nurseThreeLl.setVisibility(View.GONE);
                    iv_review.setImageResource(R.drawable.icon_reviewing);
                    tv_review_tab.setText("为保障患者和医护工作者安全，所有新注册护士都必须考试合格后才能接单服务。");
                } else {
                    ll_review.setVisibility(View.GONE);
                    rvInquiry.setVisibility(View.VISIBLE);
                }
            } else {
                ll_review.setVisibility(View.GONE);
                rvInquiry.setVisibility(View.VISIBLE);
            }

            //首页自动刷新
            if (lastFreshTime == 0) {
                // The first call only records the time and goes on to start the timer.
                lastFreshTime = SystemClock.elapsedRealtime();
            } else if (timers != null || !isResumed()) {
                // Later calls are throttled against the last reload: 60 seconds for userPartId
                // "003" and 15 seconds for any other. Inside the window, while a reload timer still
                // runs or the fragment is paused, the method returns before it is restarted. When
                // lastFreshTime is 0, the first call only records the time and carries on.
                long curTime = SystemClock.elapsedRealtime();
                if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003")) {// 60秒内不重复刷新
                    if (curTime - lastFreshTime < 60000) {
                        return;
                    }
                } else {// 15秒内不重复刷新
                    if (curTime - lastFreshTime < 15000) {
                        return;
                    }
                }
            }

            // A nurse with no exam address gets the three-entry row.
            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                if (TextUtils.isEmpty(checkUrl)) {//护士 没有考试地址
                    nurseThreeLl.setVisibility(View.VISIBLE);
                }
            }

            // The old timer and its queued messages are dropped, so only one reload ticker runs.
            if (timers != null) {
                timers.cancel();
                handlers.removeCallbacksAndMessages(null);
            }
            timers = new Timer();
            // First reload at once, then every 60000 ms. The task only posts what=1 to handlers,
            // which reloads both lists.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handlers.sendMessage(message);
                }
            }, 0, 60000L);

            // Records this reload for the next throttle check.
            lastFreshTime = SystemClock.elapsedRealtime();

        } else if (TextUtils.equals("1", userState)) {
            // Status "1" shows the under-review panel. Only nurses ("002") get the 预约功能介绍 button.
            // The list's visibility is left as it was.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("您的资料正在审核中");
            if (CaiboApp.getInstance().getCurrentAccount().userPartId != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                tv_review.setText("预约功能介绍");
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("-1", userState)) {
            // Status "-1" shows the failed-review panel with a 去修改 button, which
            // queryOrderFunction sends to CompleteInfoActivity.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_review_failed);
            tv_review_tab.setText("您的审核未通过，请修改认证资料");
            tv_review.setText("去修改");
            tv_review.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("0", userState)) {
            // Status "0" asks the user to complete their info. Its button also goes to
            // CompleteInfoActivity.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("请先完善信息，通过审核方可提供相关服务。快快认证一下吧");
            tv_review.setText("马上认证");
            tv_review.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides the review panel.
            ll_review.setVisibility(View.GONE);
        }
    }

    /**
     * Only logs. Timers are stopped in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();

        Log.i("WQQTEST", "onStop");

    }

    @Override
    public void onPause() {
        super.onPause();

        // Both timers stop while the fragment is paused and are set to null. onResume leads
        // through getUserInfo to updateUserState, which builds the reload timer again for status
        // "2".
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timers != null) {
            timers.cancel();
            timers = null;
        }
        Log.i("WQQTEST", "onPause");
    }

    /**
     * Request code 9999 comes from the detail screens opened from rows. RESULT_OK moves to the
     * appointment tab through the host's mGroup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            activity.mGroup.check(R.id.maintab_rbtn_appointment);
        }
    }

    /**
     * Review-panel button, routed by the stored account status, which getUserInfo keeps in step
     * with the server.
     */
    @OnClick(R.id.review_tv)
    public void queryOrderFunction() {
        // Status "1" opens the fixed introduction page in CompleteInfoProjectIntroductionActivity.
        if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", "http://m.medservice.example/Services/yhb/shuoming.shtml");
            startActivity(intent);
        } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
            Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
            startActivity(intent);
        } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            // Status "2" opens the exam page. Example: checkUrl X and userId 42 give X?userId=42.
            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", checkUrl + "?userId=" + CaiboApp.getInstance().getCurrentAccount().userId);
            startActivity(intent);
        } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("0")) {
            Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fills the headlines marquee, except for accounts with userStatus "0", whose headlines row
     * stays hidden.
     */
    private void getHomeYiDianNews() {
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("0")) {
            mHealthLineaLayout.setVisibility(View.GONE);
        } else {
            bindObservable(mAppClient.getyidianNews(), new Action1<YiDianNewsData>() {
                @Override
                public void call(YiDianNewsData homeOrderInfoData) {
                    if (homeOrderInfoData.getCode().equals("0000")) {
                        // The list is cleared on every "0000" answer. The marquee restarts only
                        // when the new list has entries.
                        yiDianNewsList.clear();
                        if (homeOrderInfoData.getData().size() > 0) {
                            yiDianNewsList.addAll(homeOrderInfoData.getData());
                            paoMaDengView.startWithList(yiDianNewsList);
                        }
                    }
                }
            }, new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }


    }

    @OnClick(R.id.health_headlines_ll)
    public void goToHealthHeadlines() {
    }

    /**
     * The remaining entry buttons each open a screen with no extras.
     */
    @OnClick(R.id.my_account_ll)
    public void goToMyAccount() {
        Intent intent = new Intent(getActivity(), CCMyAccountActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.knowledge_base_ll)
    public void goToKnowledgeBase() {
        Intent intent = new Intent(getActivity(), WebViewKnowledgeBaseListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.schedule_ll)
    public void goToSchedule() {
        Intent intent = new Intent(getActivity(), TzNursePaibanActivity.class);
        startActivity(intent);
    }

    /**
     * 收到报价刷新事件后重新加载订单列表
     *
     * @param event
     */
    public void onEventMainThread(OfferPriceRefreshEvent event) {
        // Called on the main thread for each OfferPriceRefreshEvent posted on the default bus. It
        // does the same as a pull: status "2" resets both stamps and reloads, and any other status
        // just closes the header.
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            homeVp.stopAutoScroll();

            timeReFreshUnDoneOrder = 0;
            timeReFreshDoneOrder = 0;
            initHomeAppointmentList();
            initHomeDoneAppointmentList();
        } else {
            if (myHomePtrFrameLayout != null) {
                if (myHomePtrFrameLayout.isRefreshing()) {
                    myHomePtrFrameLayout.refreshComplete();
                }
            }
        }
    }

}
