/*
 * Shows the home screen: an auto-scrolling advert banner with page dots, a notice line that steps
 * through grab-carousel entries every two seconds, and a pull-to-refresh RecyclerView of pending
 * and done orders and inquiries. onResume reads the current account and builds the list. For
 * accounts whose userStatus is "2" it also starts a 60-second timer that reloads the carousel and
 * both appointment lists through the handlers Handler. Each request goes through bindObservable,
 * and its success callback refills the shared list fields in place and calls notifyDataSetChanged.
 * The click listener and onBindViewHolder both depend on one fixed row order: makeappointList,
 * then inquiryList, then donemakeappointList, then doneinquiryList. Row buttons send grab or
 * ignore requests, and their callbacks reload the pending lists.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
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
import android.util.DisplayMetrics;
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

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Implements BaseActivity.Freash so the hosting activity can call freash(); initRecycleViews
 * registers this fragment through setFresh each time it runs.
 */
public class HomeFragments extends BaseFragment implements BaseActivity.Freash{
    public static final String TAG = LogUtils.makeLogTag(HomeFragments.class);
    /**
     * Every list callback ends this layout's refresh, and each one checks for null because a
     * response can arrive after ButterKnife.unbind has cleared the bound fields.
     */
    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    /**
     * One RecyclerView shows all four order and inquiry lists back to back; AllRecyclerAdapter
     * maps a row position onto the right list.
     */
    @Bind(R.id.fragment_main_recycleView)
    RecyclerView rvInquiry;

    /**
     * Text is set by handler from the carousel list; tapping it opens CarouselListActivity, which
     * initListener wires up.
     */
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    //首页广告
    @Bind(R.id.homepage_vp_home_advertisement)
    AutoScrollViewPager homeVp;
    /**
     * Holds one ImageView per advert, built by initcoverflowpoint; the child index equals the
     * advert index, which coverflowpointSelected relies on.
     */
    @Bind(R.id.homepage_ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    /**
     * Hidden when a successful advert response carries no entries.
     */
    @Bind(R.id.adv_container)
    RelativeLayout rlAdvContainer;


    /**
     * Replaced by a new instance every time initRecycleViews runs, that is on each onResume with a
     * logged-in account; all response callbacks notify whichever instance is current.
     */
    private AllRecyclerAdapter allRecyclerAdapter;
    /**
     * Pending inquiries; their rows come second, right after the makeappointList rows.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = new ArrayList<>();
    /**
     * Pending appointment orders; their rows come first, at positions 0 up to its size minus one.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList<>();
    /**
     * Done inquiries; their rows come last, after the done orders.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> doneinquiryList = new ArrayList<>();
    /**
     * Done orders; their rows come third, after the pending inquiries.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList<>();
    /**
     * Carousel entries, filled by initHomeAppointmentCarousel and read by handler on the handler's
     * thread; the TimerTask also reads its size from the timer thread before posting a tick.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list=new ArrayList<>();

    //广告适配器
    private BannerAdapter adapter;
    /**
     * Advert entries, shared by the BannerAdapter and MyPageChangeListener; refilled in place on
     * each successful advert load.
     */
    private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();
    /**
     * Two-second carousel ticker. It is replaced on every successful carousel load, and onPause
     * and onDestroyView cancel it and set it to null, so code that uses it must check for null
     * first.
     */
    Timer timer = new Timer();
    /**
     * Sixty-second reload ticker. onResume creates it only for userStatus "2" accounts, and
     * onPause cancels it and sets it to null.
     */
    Timer timers = new Timer();
    /**
     * Index of the carousel entry the next tick shows. It goes back to 0 when new carousel data
     * arrives and wraps to 0 after the last entry.
     */
    int page = 0;

    /**
     * Copied from the current account in onResume and sent with every list and grab request; it is
     * the empty string while no account is logged in.
     */
    private String userId="";
    /**
     * Set in onAttach by a cast to MainActivity. It is used to check rbtn_appointment after a
     * successful inquiry grab and to switch mGroup in onActivityResult.
     */
    private MainActivity activity;
    /**
     * The most recent dialog from showHushiDialog; it stays null until the first one is shown, and
     * initOrderGrabOrIgnore checks that before redrawing the list.
     */
    AlarmDialog alarmDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Runs on each onResume with an account; each call replaces the notice line's click listener
     * instead of adding a second one.
     */
    private void initListener() {
        mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CarouselListActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Registers this fragment as the activity's refresh target, builds a new adapter whose
     * row-click listener maps a position onto the lists, and installs the pull-to-refresh handler.
     * All of this happens again on every onResume with an account.
     */
    private void initRecycleViews() {
        ((BaseActivity)getActivity()).setFresh(this);
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Positions are mapped in the same order onBindViewHolder uses. Positions below
        // makeappointList.size() open an order screen chosen by role code. The next
        // inquiryList.size() positions open ConsultationDetailActivity. Taps on the done blocks
        // match neither range and do nothing.
        allRecyclerAdapter=new AllRecyclerAdapter(new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                if (position>=0&&position<makeappointList.size()){
                    // For role codes 003, 004 and 005 a tap opens a screen only while the
                    // 30-minute window that onBindViewHolder also counts down is still open; after
                    // it closes the tap is ignored, matching the 过期 label on the row.
                    if (makeappointList.get(position).getRoleCode().equals("003")
                     ||makeappointList.get(position).getRoleCode().equals("004")
                     ||makeappointList.get(position).getRoleCode().equals("005")
                            ) {

                            // sysDate and createTime are both parsed as yyyy-MM-dd HH:mm:ss. If
                            // either fails to parse its value stays 0, and the printed stack trace
                            // is the only sign of it.
                            long orderTime = 0;
                            try {
                                orderTime = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long patientOrderTime = 0;
                            try {
                                patientOrderTime = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Whole minutes between createTime and sysDate, cut toward zero.
                            // Example: created at 10:00:00 with sysDate 10:12:40 gives 760000 ms,
                            // so 12 minutes, and times becomes "18". From 10:30:00 on, disTime is
                            // at least 30 and times is "0".
                            int disTime = (int) ((orderTime - patientOrderTime) / 1000 / 60);
                            String times = "0";
                            if (30 - disTime <= 0) {
                                times = "0";
                            } else {
                                times = "" + (30 - disTime);
                            }
                            // While the window is open the screen depends on the role: 003
                            // branches on order type, and 004 and 005 both open OfferActivity with
                            // the whole item.
                            if (!"0".equals(times)) {
                                if (makeappointList.get(position).getRoleCode().equals("003")){
                                    // For role 003, order type "1" opens PzOfferActivity. Types
                                    // "0" and "2" open PzConfirmOrderActivity, and so does every
                                    // other value, including an empty one.
                                    if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType())&&
                                            "1".equals(makeappointList.get(position).getOrderType())){
                                        Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                        // The whole item goes in as the "info" extra, so the item
                                        // class has to be Serializable or Parcelable for putExtra
                                        // to accept it.
                                        intent.putExtra("info", makeappointList.get(position));
                                        startActivity(intent);
                                    }else if (!TextUtils.isEmpty(makeappointList.get(position).getOrderType())&&
                                            ("0".equals(makeappointList.get(position).getOrderType())||"2".equals(makeappointList.get(position).getOrderType()))){
                                        //确认预约
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", makeappointList.get(position));
                                        startActivity(intent);

                                    }else {
                                        Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                        intent.putExtra("info", makeappointList.get(position));
                                        startActivity(intent);
                                    }

                                }else {
                                    Intent intent = new Intent(getActivity(), OfferActivity.class);
                                    intent.putExtra("info", makeappointList.get(position));
                                    startActivity(intent);
                                }
                            }
                    }else if (makeappointList.get(position).getRoleCode().equals("001")) {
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
                    } else if (makeappointList.get(position).getRoleCode().equals("002")){
                        Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    }else if (makeappointList.get(position).getRoleCode().equals("007")) {
                        //出国陪诊
                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        // Started for a result with request code 9999. When such a screen returns
                        // RESULT_OK, onActivityResult switches the main tab group to the
                        // appointment tab. Roles 006, 007, 008 and 009 go through this path too.
                        startActivityForResult(intent, 9999);
                    }else if (makeappointList.get(position).getRoleCode().equals("006")) {
                        Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    }else if (makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
                        //护医职
                        Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    }else if (makeappointList.get(position).getRoleCode().equals("008") ||
                            makeappointList.get(position).getRoleCode().equals("009")  ) {
                        //第三方医药购物
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivityForResult(intent, 9999);
                    }
                    else if (makeappointList.get(position).getRoleCode().equals("011")) {
                        //体检订单
                        Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    }
                    else if (makeappointList.get(position).getRoleCode().equals("016")
                            || makeappointList.get(position).getRoleCode().equals("017")
                            ) {
                        //医美订单
                        Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", makeappointList.get(position).getOrderId());
                        intent.putExtra("flag", "homepage");
                        startActivity(intent);
                    }
                }else if (position>=makeappointList.size()&&position<makeappointList.size()+inquiryList.size()){
                    Intent intent=new Intent(getActivity(), ConsultationDetailActivity.class);
                    intent.putExtra("orderid",
                            inquiryList.get(
                                    position-makeappointList.size()).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);

                }
            }
        });
        rvInquiry.setHasFixedSize(false);
        rvInquiry.setLayoutManager(manager);
        rvInquiry.setAdapter(allRecyclerAdapter);
        // checkCanDoRefresh uses the library default, which allows a pull only when the content
        // cannot scroll up any further.
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only userStatus "2" accounts reload here. For others the refresh is ended at
                // once, because no response would arrive to end it and the header would stay in
                // its refreshing state.
                if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                    // Both loads run at the same time; whichever response comes back first ends
                    // the pull-to-refresh, and the second finds it already stopped.
                    initHomeAppointmentList();
                    initHomeDoneAppointmentList();
                }else if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                    myHomePtrFrameLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * 查询医护版首页预约列表接口
     */
    private void initHomeAppointmentList() {
        // Fetches pending orders and inquiries for userId and refills makeappointList and
        // inquiryList. Each response, success or failure, closes the loading dialog and ends a
        // running refresh.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData homeAppointmentListData) {
                        // Ending the refresh first lets either of the two list loads finish the
                        // pull gesture. The null check covers a response that arrives after
                        // onDestroyView has cleared the bound views.
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                        Log.i(TAG, "查询医护版首页预约列表 = " + homeAppointmentListData.toString());

                        // "0000" is treated as success here, as in every callback in this class.
                        // Any other code shows the server message and leaves the lists as they
                        // were.
                        if (homeAppointmentListData.getCode().equals("0000")) {
                            if (homeAppointmentListData.getData() != null) {
                                HomeAppointmentListData.HomeAppointmentListItem homeAppointmentListItem = homeAppointmentListData.getData();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = homeAppointmentListItem.getOrderList();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquirylist = homeAppointmentListItem.getInquiryList();
                                // The list objects are cleared and refilled in place because the
                                // adapter reads these same fields on every bind. Rows in the later
                                // blocks shift by however much these two lists change in size.
                                inquiryList.clear();
                                makeappointList.clear();
                                inquiryList.addAll(inquirylist);
                                makeappointList.addAll(orderList);
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            closeDialog();
                            showToast(homeAppointmentListData.getMessage());

                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                    }
                });
    }
    /**
     * 查询医护版首页预约列表接口（已预约部分）
     */
    private void initHomeDoneAppointmentList() {
        // Works like initHomeAppointmentList but calls the done endpoint and refills
        // donemakeappointList and doneinquiryList, which onBindViewHolder draws as the third and
        // fourth blocks with their action buttons hidden.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeDoneAppointmentListData(userId),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData homeAppointmentListData) {
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                        Log.i(TAG, "查询医护版首页已完成预约列表 = " + homeAppointmentListData.toString());

                        // On a non-success code the done lists keep their previous contents and
                        // only the server message is shown.
                        if (homeAppointmentListData.getCode().equals("0000")) {
                            if (homeAppointmentListData.getData() != null) {
                                HomeAppointmentListData.HomeAppointmentListItem homeAppointmentListItem = homeAppointmentListData.getData();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = homeAppointmentListItem.getOrderList();
                                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquirylist = homeAppointmentListItem.getInquiryList();
                                // These lists are also cleared and refilled in place. The pending
                                // blocks come before them, so their start positions depend on the
                                // current pending sizes.
                                doneinquiryList.clear();
                                donemakeappointList.clear();
                                doneinquiryList.addAll(inquirylist);
                                donemakeappointList.addAll(orderList);
                                allRecyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            closeDialog();
                            showToast(homeAppointmentListData.getMessage());

                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                        closeDialog();
                    }
                });
    }
    /**
     * 查询首页抢单轮播接口
     */
    private void initHomeAppointmentCarousel() {
        // Loads carousel entries and restarts the two-second ticker that drives handler. freash
        // and each 60-second tick call it, and every successful load resets page to 0 and replaces
        // the timer.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId),
                new Action1<HomeAppointmentCarouselData>() {
                    @Override
                    public void call(HomeAppointmentCarouselData homeAppointmentCarouselData) {
                        closeDialog();
                        Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());
                        if (homeAppointmentCarouselData.getCode().equals("0000")) {
                            // A null or empty result leaves the old list and ticker running, so
                            // the notice line keeps cycling through the previous entries.
                            if (homeAppointmentCarouselData.getData() != null&&homeAppointmentCarouselData.getData().size()>0) {
                                // Ticks still queued from the old timer are dropped before page is
                                // reset, so no stale tick shows an entry from the old list.
                                handler.removeCallbacksAndMessages(null);
                                page=0;
                                list.clear();
                                list.addAll(homeAppointmentCarouselData.getData());

                                Log.i(TAG, "" + list.size());
                                // Timer.cancel leaves a Timer unusable, so a new instance is
                                // needed. Cancelling the old one also stops two tickers from
                                // running together and doubling the rate.
                                if (timer==null){
                                    timer = new Timer();
                                }else {
                                    timer.cancel();
                                    timer = new Timer();
                                }
                                if (list.size()>0) {
                                    // Fires at once and then every 2000 ms on the timer's
                                    // background thread. It only posts a message; handler changes
                                    // the notice view on the thread it was created with.
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {

                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.arg1 = page;
                                            // Reads the list size from the timer thread, so a tick
                                            // is posted only while entries exist.
                                            if (list.size()>0) {
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    },0,2000);
                                }
                            }
                        } else {
                            // A non-success code shows the message and leaves the list and the
                            // running ticker unchanged.
                            showToast(homeAppointmentCarouselData.getMessage());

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
     * Takes the 60-second tick from timers and starts all three reloads on this handler's thread
     * rather than the timer thread, since they show dialogs and change views.
     */
    Handler handlers = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                initHomeAppointmentCarousel();
                initHomeAppointmentList();
                initHomeDoneAppointmentList();
            }
        }
    };
    /**
     * Shows list.get(page) in the notice line, then moves page forward with wrap-around. Example:
     * with 3 entries, ticks show entries 0, 1 and 2, then page goes back to 0. The page <
     * list.size() check drops a tick when page is past the end of the list.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what==1 && list!=null && list.size()>0 && page< list.size() ){
                String occupation="";
                String departmentName="";
                String siteName="";

                // scrambleTime is split on spaces, and the first five characters of the second
                // part become the shown clock time. Example: a value shaped like "yyyy-MM-dd
                // HH:mm:ss" gives "HH:mm".
                String serverTime= list.get(page).getScrambleTime();
                // Starts as an empty array, so a missing scrambleTime leaves time as the empty
                // string.
                String[] temp = new String[0];
                if (!TextUtils.isEmpty(serverTime)){
                    temp = serverTime.split(" ");
                }
                String time = "";
                if (temp.length > 1 && !TextUtils.isEmpty(temp[1])) {
                    time = temp[1].substring(0,5);
                }

                if (!TextUtils.isEmpty(list.get(page).getProfessionName())){
                    list.get(page).getProfessionName();
                }
                if (TextUtils.isEmpty(list.get(page).getServerName())){
                    siteName="";
                }else {
                    siteName=list.get(page).getServerName();
                }
                if (! TextUtils.isEmpty(list.get(page).getRoleName())){
                    list.get(page).getRoleName();
                }
                if (TextUtils.isEmpty(list.get(page).getService())){
                    departmentName="";
                }else {
                    departmentName =list.get(page).getService();
                }
                if (TextUtils.isEmpty(list.get(page).getPrice())){
                    occupation="";
                }else {
                    occupation =list.get(page).getPrice();
                }

                // The text joins time, site name, 抢到, service, price and 元预约 with no separators,
                // and any missing piece becomes an empty string. The push_bottom_in animation is
                // attached again for each new entry.
                mainFragmentNoticeTv.setText(time+siteName+"抢到"+departmentName+occupation+"元预约");
                mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
                page++;
                if ( page>=list.size()){
                    page=0;
                }

            }
        }
    };


    /**
     * Rebuilds the dot row with length dots, all unselected and each with a left margin. Removing
     * the old children first keeps the number of dots equal to the number of adverts when the
     * banner reloads.
     */
    public void initcoverflowpoint(int length) {
        llViewpagerDots.removeAllViews();
        for (int i = length; i > 0; i--) {
            ImageView pointImg = new ImageView(getActivity());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            p.leftMargin = (int) (5 * dm.density);
            pointImg.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(pointImg, p);

        }

    }

    /**
     * Resets every dot and then marks the one at index. index must be below the child count, or
     * getChildAt returns null and the setBackgroundResource call throws.
     */
    public void coverflowpointSelected(int index) {
        coverflowpointNormal();
        ImageView img = (ImageView) llViewpagerDots.getChildAt(index);
        img.setBackgroundResource(R.drawable.icon_pager_select);
    }
    /**
     * Puts every dot back to the unselected drawable; coverflowpointSelected calls it before
     * marking one dot.
     */
    public void coverflowpointNormal() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ImageView img = (ImageView) llViewpagerDots.getChildAt(i);
            img.setBackgroundResource(R.drawable.icon_pager_unselect);
        }
    }
    /**
     * Loads adverts and rebuilds the banner from scratch on each success: a new BannerAdapter
     * inside an InfinitePagerAdapter, a 4000 ms interval, and a new page listener. onResume and
     * freash both call it, whatever the account state.
     */
    private void initHomeAdList() {
        bindObservable(mAppClient.getHomeAdvertisement(),
                new Action1<HomeAdvertisement>() {
                    @Override
                    public void call(HomeAdvertisement homeAdvertisement) {
                        Log.i(TAG, "查询首页广告接口===================================== " + homeAdvertisement.toString());

                        // On a non-success code nothing changes: the banner, the dots and the
                        // container's visibility stay as they were.
                        if (homeAdvertisement.getCode().equals("0000")) {
                            if (homeAdvertisement.getData() != null&&homeAdvertisement.getData().size()>0) {
                                adList.clear();
                                adList.addAll(homeAdvertisement.getData());
                                allRecyclerAdapter.notifyDataSetChanged();
                                adapter = new BannerAdapter(adList, getActivity(), false);
                                homeVp.setAdapter(new InfinitePagerAdapter(adapter));
                                homeVp.setOnPageChangeListener(new  MyPageChangeListener());
                                homeVp.setInterval(4000);
                                myHomePtrFrameLayout.setViewPager(homeVp);
                                // Auto-scroll starts only with two or more adverts, so a single
                                // advert stays still.
                                if (adList.size() > 1) {
                                    homeVp.startAutoScroll(4000);
                                }
                                // Dots are built after the adapter is set, and dot 0 is marked
                                // until the first onPageSelected call moves the selection.
                                initcoverflowpoint(adList.size());
                                if (adList.size() > 0) {
                                    coverflowpointSelected(0);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                // A null or empty advert list hides the whole advert container.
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
     * Maps a pager position back to an advert index with a modulo of the banner adapter's count,
     * then moves the selected dot. Example: with 4 adverts, position 9 gives index 1.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Returning on a zero count avoids a division by zero in the modulo below.
            if (adapter.getCount() == 0) {
                return;
            }
            position = position % adapter.getCount();
            if (adapter != null&&adList.size()>0) {
                HomeAdvertisement.DataEntity adv = adList.get(position);
                coverflowpointNormal();
                coverflowpointSelected(position);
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
     * The clock value recorded by the first freash call; 0 means freash has not run yet.
     */
    private long lastFreshTime=0;
    @Override
    public void freash() {
        if (lastFreshTime==0){
            lastFreshTime= SystemClock.currentThreadTimeMillis();
        }else {
            long curTime=SystemClock.currentThreadTimeMillis();
            if ((curTime-lastFreshTime)<3000){
                return;
            }
        }

        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            initHomeAppointmentCarousel();
            initHomeAppointmentList();
            initHomeDoneAppointmentList();
        }
        initHomeAdList();
    }

    /**
     * Shows the four lists as one sequence. getItemCount adds their sizes, and onBindViewHolder
     * picks the list from the range the index falls in. Every row is built from
     * item_main_fragment_layout into a ViewHolder.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter {
        private MyClickListener myClickListener;
        public AllRecyclerAdapter(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_fragment_layout, parent, false);
            ViewHolder mHolder =new ViewHolder(view,myClickListener);
            return mHolder;
        }
        /**
         * Binds the row views with ButterKnife and sends whole-row taps to the fragment's listener
         * with the holder's position, which the listener maps onto the four lists.
         */
        class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
            @Bind(R.id.img_distance)
            ImageView img_distance;
            /**
             * Shown only on done rows: icon_qiangyue_bg for done orders and icon_qiangda_bg for
             * done inquiries.
             */
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            /**
             * Holds the 抢约 and 已预约 title labels.
             */
            @Bind(R.id.ll_title)
            LinearLayout llTitle;//抢约、已预约
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;//类型
            @Bind(R.id.service_special_tip)
            TextView special_tip;//特殊需求标记
            @Bind(R.id.tv_profession)
            TextView professionTv;//职业
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;//pay
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;//服务时间字样
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            /**
             * The main action button. Its label, background, click listener and clickability are
             * all set again on every bind, because holders are reused.
             */
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;//抢约
            /**
             * The ignore button. A tap sends status "1" for orders and inquiries alike.
             */
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;//忽略
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;

            @Bind(R.id.distance_ll)
            LinearLayout servicedistance_ll;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.tv_orderid)
            TextView tv_orderid;//订单号
            /**
             * Shows the countdown text for role 003 with order type "1" and for roles 004 and 005
             * while the 30-minute window is open.
             */
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            /**
             * Shows the 多返 badge, only on pending order rows.
             */
            @Bind(R.id.tv_koudian)
            TextView45 koudian_tv;

            private MyClickListener vhClickListener;

            public ViewHolder(View view, MyClickListener vhClickListener) {
                super(view);
                ButterKnife.bind(this, view);
                this.vhClickListener = vhClickListener;
                view.setOnClickListener(this);
            }

            /**
             * The null check lets a holder work without a listener.
             */
            @Override
            public void onClick(View view) {
                if (vhClickListener != null) {
                    vhClickListener.myOnclick(view,getPosition());
                }
            }
        }
        class ViewHolders  extends RecyclerView.ViewHolder  implements View.OnClickListener{
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.img_icon)
            ImageView img_icon;
            @Bind(R.id.adver_view)
            View indexview;
            @Bind(R.id.tv_remarks)
            TextView tv_remarks;
            private MyClickListener myClickListener;
            public ViewHolders(View itemView,MyClickListener myClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.myClickListener = myClickListener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(v,getPosition());
                }
            }
        }
        /**
         * Returns 0 for every position, so onCreateViewHolder always builds a ViewHolder and the
         * cast in onBindViewHolder cannot fail.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int index) {
                if (index>=0&& index<makeappointList.size()+inquiryList.size()+doneinquiryList.size()+donemakeappointList.size()){
                        ViewHolder holder= (ViewHolder) holders;
                        // index % 3 picks one of three cases, and all of them set black_10 on the
                        // divider.
                        switch (index%3){
                            case 0:
                                holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                                break;
                            case 1:
                                holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                                break;
                            case 2:
                                holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.black_10));
                                break;
                        }
                        // && binds tighter than ||, so this reads as pending-order range OR
                        // done-order range, and both kinds of order rows share the branch below.
                        if (index>=0&& index<makeappointList.size()
                                ||index>=makeappointList.size()+inquiryList.size()
                                &&index<makeappointList.size()+inquiryList.size()+donemakeappointList.size()
                                ){
                                HomeAppointmentListData.HomeAppointmentListItemDetail data;
                                // Pending orders show the 多返 badge with kdbl percent when
                                // doctorDoorEndAmount is present and parses to a positive integer.
                                // Integer.parseInt needs that value to be a plain integer string
                                // whenever it is present.
                                if (index>=0&&index<makeappointList.size()) {
                                        data=makeappointList.get(index);
                                    if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) &&Integer.parseInt(data.getDoctorDoorEndAmount())>0){
                                        holder.koudian_tv.setText("多返"+data.getKdbl()+"%");
                                        holder.koudian_tv.setVisibility(View.VISIBLE);
                                    }else{
                                        holder.koudian_tv.setVisibility(View.GONE);
                                    }
                                }else {
                                    // A done-order index is turned into a donemakeappointList
                                    // index by subtracting M+I; with the sizes in the earlier
                                    // example, index 4 becomes 4-3=1.
                                    data=donemakeappointList.get(index-(makeappointList.size()+inquiryList.size()));
                                    holder.koudian_tv.setVisibility(View.GONE);
                                }
                                // data is assigned exactly once, so the anonymous listeners can
                                // capture it. New listeners are set on every bind, so a reused
                                // holder always acts on the item it now shows.
                                holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Roles 004 and 005 open OfferActivity. Role 003 follows
                                        // the same order-type split as the row tap. Role 009 sends
                                        // status "2", and any other role sends the grab request
                                        // with status "0" straight away.
                                        if ((data.getRoleCode().equals("004")||data.getRoleCode().equals("005"))) {

                                                //护医职详情
                                            Intent intent = new Intent(getActivity(), OfferActivity.class);
                                            intent.putExtra("info", data);
                                            startActivity(intent);
                                        }else if(data.getRoleCode().equals("003")){
                                            //证明是陪护详情
                                            if (!TextUtils.isEmpty(data.getOrderType())&&
                                                    "1".equals(data.getOrderType())){
                                                Intent intent = new Intent(getActivity(), PzOfferActivity.class);
                                                intent.putExtra("info", data);
                                                startActivity(intent);
                                            }else if (!TextUtils.isEmpty(data.getOrderType())&&
                                                    ("0".equals(data.getOrderType())||"2".equals(data.getOrderType()))){
                                                //确认预约
                                                Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                                intent.putExtra("info", data);
                                                startActivity(intent);

                                            }else {
                                                Intent intent = new Intent(getActivity(), PzConfirmOrderActivity.class);
                                                intent.putExtra("info", data);
                                                startActivity(intent);
                                            }
                                        }else if(data.getRoleCode().equals("009")){
                                            // Status "2" goes to initOrderGrabOrIgnore, which
                                            // never shows the checkBy dialog for it.
                                            initOrderGrabOrIgnore(data.getOrderId(), "2");
                                        }else {
                                            initOrderGrabOrIgnore(data.getOrderId(), "0");
                                        }
                                    }
                                });
                                holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "1");

                                    }
                                });
                                //如果是特殊需求
                                if (!TextUtils.isEmpty(data.getOrderType())&& data.getOrderType().equals("0")){
                                        holder.special_tip.setVisibility(View.VISIBLE);
                                        holder.special_tip.setText("特");
                                }else{
                                    holder.special_tip.setVisibility(View.GONE);
                                }
                                // Set back to visible on every bind because the 007, 008 and 009
                                // branches hide it and holders are reused.
                                holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
                            // Roles 011, 016 and 017 show subService as the type, and every other
                            // role shows service.
                            if (data.getRoleCode().equals("011") || data.getRoleCode().equals("016")|| data.getRoleCode().equals("017")){
                                holder.serviceTypeTv.setText(data.getSubService());
                            }
                            else{
                                holder.serviceTypeTv.setText(data.getService());
                            }
                            holder.servicePriceTv.setVisibility(View.VISIBLE);
                            holder.servicePriceTitleTv.setVisibility(View.GONE);
                            holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);

                            //抢约
                            if (!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")){
                                holder.tvQiangyueSelect.setText("接单");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.tvHulveSelect.setVisibility(View.VISIBLE);
                                holder.servicePriceTv.setVisibility(View.VISIBLE);
                            }else if (!TextUtils.isEmpty(data.getOrderType())&&
                                    data.getOrderType().equals("2")){
                                holder.tvQiangyueSelect.setText("抢约");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.servicePriceTv.setVisibility(View.VISIBLE);
                            }else if (!TextUtils.isEmpty(data.getOrderType())&&
                                    data.getOrderType().equals("1")){
                                if (data.getRoleCode().equals("003")) {
                                    holder.tvQiangyueSelect.setText("报价");
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                    holder.servicePriceTv.setVisibility(View.GONE);
                                }else{
                                    holder.tvQiangyueSelect.setText("抢约");
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                    holder.servicePriceTv.setVisibility(View.VISIBLE);
                                }
                            }else{
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.servicePriceTv.setVisibility(View.GONE);
                            }
                            // For role 003, the profession name goes in the price title when
                            // present, the time label is 挂号时间, and the description is built from
                            // hospital, two departments and doctor name, each added only when
                            // non-empty. Example: only a hospital and a doctor give
                            // "<hospital>\n医生  <name>".
                            if ((data.getRoleCode().equals("003"))) {
                                if (!TextUtils.isEmpty(data.getProfessionName())) {
                                    String occupation = data.getProfessionName();
                                    holder.servicePriceTitleTv.setText(occupation);
                                    holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                } else {
                                    holder.servicePriceTitleTv.setVisibility(View.GONE);
                                }
                                holder.serviceTimeTitleTv.setText("挂号时间");
                                StringBuilder doctor_info = new StringBuilder();
                                if (!TextUtils.isEmpty(data.getHospital())) {
                                    doctor_info.append(data.getHospital() + "\n");
                                }
                                if (!TextUtils.isEmpty(data.getDepart1())) {
                                    doctor_info.append(data.getDepart1() + "   ");
                                }
                                if (!TextUtils.isEmpty(data.getDepart2())) {
                                    doctor_info.append(data.getDepart2() + "   ");
                                }
                                if (!TextUtils.isEmpty(data.getDoctorName())) {
                                    doctor_info.append("医生  " + data.getDoctorName());
                                }

                                holder.tvDescriptionContent.setText(doctor_info.toString() + "");
                                holder.professionTv.setVisibility(View.GONE);
                                holder.servicedistance_ll.setVisibility(View.VISIBLE);
                                holder.img_distance.setVisibility(View.GONE);
                                holder.tv_orderid.setText("预约号 " + data.getOrderId());
                                holder.tv_orderid.setVisibility(View.GONE);

                                //计时
                                long orderNowTime = 0;
                                // Uses the same 30-minute window as the row tap. A closed window
                                // shows 过期, makes the button unclickable and hides ignore. An open
                                // window with order type "1" shows 报价剩余 N 分钟 with N in #FF3B30.
                                // Any other case hides the countdown.
                                try {
                                    orderNowTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                long patientOrderTime = 0;
                                try {
                                    patientOrderTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                int disTime = (int) ((orderNowTime - patientOrderTime) / 1000 / 60);
                                String times = "0";
                                if (30 - disTime <= 0) {
                                    times = "0";
                                } else {
                                    times = "" + (30 - disTime);
                                }
                                if ("0".equals(times)) {
                                    holder.tv_time_off.setVisibility(View.GONE);
                                    holder.tvQiangyueSelect.setText("过期");

                                    holder.tvQiangyueSelect.setClickable(false);
                                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                } else if( !TextUtils.isEmpty(data.getOrderType())&&
                                        "1".equals(data.getOrderType())){

                                    TextParser p = new TextParser();
                                    p.append("报价剩余", getDensityBySP(16), Color.BLACK);
                                    p.append(times + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                                    p.append("分钟", getDensityBySP(16), Color.BLACK);
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                    p.parse(holder.tv_time_off);
                                    holder.tv_time_off.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tv_time_off.setVisibility(View.GONE);
                                }
                            } else if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002")
                                    || data.getRoleCode().equals("011") || data.getRoleCode().equals("016") || data.getRoleCode().equals("017")) {
                                // Roles 001, 002, 011, 016 and 017 hide the price title and
                                // countdown, use 服务时间 as the time label, and build the description
                                // from the patient's name with relationship, sex and age.
                                holder.servicePriceTitleTv.setText("服务费");
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setText("服务时间");
                                holder.professionTv.setVisibility(View.GONE);

                                holder.tv_time_off.setVisibility(View.GONE);
                                String age = "";
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                    age = data.getUserAge();
                                }
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                    // Sex is 男 for "0" and 女 for any other non-empty value. An
                                    // empty value leaves it blank, as an empty age leaves age
                                    // blank.
                                    if ("0".equals(data.getUserSex())) {
                                        sex = "男";
                                    } else {
                                        sex = "女";
                                    }
                                }
                                // For 002, 016 and 017, the relationship part appears only when it
                                // is non-empty and not "-". An empty description is replaced by
                                // 发来语音消息.
                                if (data.getRoleCode().equals("002")||data.getRoleCode().equals("016") || data.getRoleCode().equals("017")) {
                                    if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                        String discrip;
                                        if (TextUtils.isEmpty(data.getDescription())) {
                                            discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息";
                                        } else {
                                            discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                                        }
                                        holder.tvDescriptionContent.setText(discrip + "");
                                    } else {
                                        String discrip;
                                        if (TextUtils.isEmpty(data.getDescription())) {
                                            discrip = data.getRealName() + "\n发来语音消息";
                                        } else {
                                            discrip = data.getRealName() + "\n" + data.getDescription();
                                        }
                                        holder.tvDescriptionContent.setText(discrip + "");
                                    }
                                } else if (data.getRoleCode().equals("011")){
                                    // For 011, the text is the name plus the relationship, sex and
                                    // age part when a relationship is present, and the name alone
                                    // otherwise; the description text is never added.
                                    if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
                                        String discrip;
                                        if (TextUtils.isEmpty(data.getDescription())) {
                                            discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)";
                                        } else {
                                            discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)";
                                        }
                                        holder.tvDescriptionContent.setText(discrip + "");
                                    } else {
                                        String discrip;
                                        discrip = "" + data.getRealName();
                                        holder.tvDescriptionContent.setText(discrip + "");
                                    }
                                }
                                else {
                                    // Role 001 is the only one that reaches this branch. Service
                                    // code "004" hides the time label, and the relationship part
                                    // is always included.
                                    if (data.getServiceCode().equals("004")){
                                        holder.serviceTimeTitleTv.setVisibility(View.GONE);
                                    }else{
                                        holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                                    }

                                    String discrip;
                                    if (TextUtils.isEmpty(data.getDescription())) {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息";
                                    } else {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
                                    }
                                    holder.tvDescriptionContent.setText(discrip + "");
                                }
                                holder.servicedistance_ll.setVisibility(View.VISIBLE);
                                holder.tv_orderid.setVisibility(View.GONE);
                            } else if( (data.getRoleCode().equals("004") )||(data.getRoleCode().equals("005") ) ){
                                holder.tvQiangyueSelect.setText("报价");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                //护医职显示倒计时
                                long orderTime = 0;
                                try {
                                    orderTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                long patientOrderTime = 0;
                                try {
                                    patientOrderTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                int disTime = (int) ((orderTime - patientOrderTime) / 1000 / 60);
                                String times = "0";
                                if (30 - disTime <= 0) {
                                    times = "0";
                                } else {
                                    times = "" + (30 - disTime);
                                }
                                if ("0".equals(times)) {
                                    holder.tv_time_off.setVisibility(View.GONE);
                                    holder.tvQiangyueSelect.setText("过期");
                                    holder.tvQiangyueSelect.setClickable(false);
                                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                } else {
                                    TextParser p = new TextParser();
                                    p.append("报价剩余", getDensityBySP(16), Color.BLACK);
                                    p.append(times + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                                    p.append("分钟", getDensityBySP(16), Color.BLACK);
                                    holder.tvQiangyueSelect.setClickable(true);
                                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                    p.parse(holder.tv_time_off);
                                    holder.tv_time_off.setVisibility(View.VISIBLE);
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(data.getProfessionName())) {
                                    String occupation = data.getProfessionName();
                                    holder.professionTv.setText(occupation);
                                }
                                holder.professionTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.VISIBLE);
                                holder.serviceTimeTitleTv.setText("服务时间");
                                holder.tv_orderid.setVisibility(View.GONE);
                                holder.servicedistance_ll.setVisibility(View.GONE);
                                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                String age = "";
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                    age = data.getUserAge();
                                }
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                    if ("0".equals(data.getUserSex())) {
                                        sex = "男";
                                    } else {
                                        sex = "女";
                                    }
                                }
                                // Role 004 puts times with 周 in the price title, and 005 uses 个月
                                // and adds the service address to the description. Example: times
                                // "3" gives "3周" for 004 and "3个月" for 005, and an empty times
                                // gives an empty title.
                                if (data.getRoleCode().equals("004")){
                                    String discrip ;
                                    if (TextUtils.isEmpty(data.getDescription())) {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息";
                                    } else {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)"+ "\n" + data.getDescription();
                                    }
                                    holder.tvDescriptionContent.setText(discrip + "");
                                    holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes())?"":data.getTimes()+"周");
                                    holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                }else{
                                    holder.tvDescriptionContent.setText(data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n"+"服务地点 "+data.getAddress());
                                    holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes())?"":data.getTimes()+"个月");
                                    holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                                }

                            }else if (data.getRoleCode().equals("006")){
                                // Role 006 shows only the service address as the description, or
                                // an empty string when there is no address, with the price title
                                // and countdown hidden.
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setText("服务时间");
                                holder.professionTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);
                                String age = "";
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                    age = data.getUserAge();
                                }
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                    if (data.getUserSex()== "0") {
                                        sex = "男";
                                    } else {
                                        sex = "女";
                                    }
                                }


                                holder.tvDescriptionContent.setText(TextUtils.isEmpty(data.getAddress())?"":"服务地点 "+data.getAddress());
                                holder.tvDescriptionContent.setVisibility(View.VISIBLE);
                                holder.servicedistance_ll.setVisibility(View.VISIBLE);
                                holder.tv_orderid.setVisibility(View.GONE);


                            }else if (data.getRoleCode().equals("007")){
                                // Role 007 hides the time and distance row. Its description always
                                // includes the relationship part and uses the 发来语音消息 fallback for
                                // an empty description.
                                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                                holder.professionTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);
                                String age = "";
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                    age = data.getUserAge();
                                }
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                    if ("0".equals(data.getUserSex())) {
                                        sex = "男";
                                    } else {
                                        sex = "女";
                                    }
                                }

                                String discrip =data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + (TextUtils.isEmpty(data.getDescription())?"\n发来语音消息":"\n"+data.getDescription());
                                holder.tvDescriptionContent.setText(discrip + "");
                                holder.servicedistance_ll.setVisibility(View.VISIBLE);
                                holder.tv_orderid.setVisibility(View.GONE);

                            }
                            else if (data.getRoleCode().equals("008")){
                                // Role 008 shows the receiver's name and address on two lines,
                                // labels the button 抢约, and hides the time, distance and countdown
                                // views.
                                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                holder.tvQiangyueSelect.setText("抢约");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setText("服务时间");
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                                holder.professionTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);

                                holder.servicedistance_ll.setVisibility(View.GONE);
                                holder.tv_orderid.setVisibility(View.GONE);
                                holder.tvDescriptionContent.setText("收货人      " + data.getConsigneeName()
                                        + "\n收货地址  " + data.getConsigneeAddress()
                                );

                            }else if (data.getRoleCode().equals("009")){
                                // Role 009 uses the 008 layout but labels the button 配药, and its
                                // grab listener sends status "2".
                                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                holder.tvQiangyueSelect.setText("配药");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setText("服务时间");
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                                holder.professionTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);

                                holder.servicedistance_ll.setVisibility(View.GONE);
                                holder.tv_orderid.setVisibility(View.GONE);
                                holder.tvDescriptionContent.setText("收货人      " + data.getConsigneeName()
                                        + "\n收货地址  " + data.getConsigneeAddress()
                                );

                            }


                            // Fields shared by every order role: the price goes through
                            // StringUtil.showDiffSizeString, the creation time through
                            // StringUtil.showMonthDayTM, and missing values become empty strings.
                            holder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");
                            holder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
                            holder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
                            holder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");


                            // Done-order rows hide both buttons, the countdown, the arrow and the
                            // distance, and show the icon_qiangyue_bg stamp. Pending rows show the
                            // button and arrow, and hide the distance only for roles 003, 008 and
                            // 009.
                            if (index>=makeappointList.size()+inquiryList.size()&&index<makeappointList.size()+inquiryList.size()+donemakeappointList.size()){
                                //已预约的订单
                                holder.tvHulveSelect.setVisibility(View.GONE);
                                holder.tvQiangyueSelect.setVisibility(View.GONE);
                                holder.img_maked_logo.setVisibility(View.VISIBLE);
                                holder.right_arrow.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);
                                holder.img_maked_logo.setImageResource(R.drawable.icon_qiangyue_bg);
                                holder.tvDistance.setVisibility(View.GONE);


                                }else {
                                if(data.getRoleCode().equals("009")){
                                    holder.tvHulveSelect.setVisibility(View.GONE);
                                }
                                if(data.getRoleCode().equals("003")||data.getRoleCode().equals("009")||data.getRoleCode().equals("008")){
                                    holder.tvDistance.setVisibility(View.GONE);
                                }else{
                                    holder.tvDistance.setVisibility(View.VISIBLE);
                                }
                                    holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                                    holder.img_maked_logo.setVisibility(View.GONE);
                                    holder.right_arrow.setVisibility(View.VISIBLE);
                            }


                            // Runs after every branch above, so it decides the final price
                            // visibility. It hides the price for role 003 with order type "1" and
                            // service code "001", and otherwise shows it only when a price exists.
                            if (!TextUtils.isEmpty(data.getOrderType())&&
                                    "1".equals(data.getOrderType())
                                    &&!TextUtils.isEmpty(data.getRoleCode())&&
                                    "003".equals(data.getRoleCode())&&
                                    !TextUtils.isEmpty(data.getServiceCode())&&
                                    "001".equals(data.getServiceCode())){

                                holder.servicePriceTv.setVisibility(View.GONE);

                            }else {
                                holder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE
                                );
                            }

                        }else if ((index>=makeappointList.size()&&index<makeappointList.size()+inquiryList.size())||
                                (index>=makeappointList.size()+inquiryList.size()+donemakeappointList.size()&&
                                        index<makeappointList.size()+inquiryList.size()+donemakeappointList.size()+doneinquiryList.size())){
                                holder.koudian_tv.setVisibility(View.GONE);
                                HomeAppointmentListData.HomeAppointmentListItemDetail
                                        data;
                                // Pending inquiries are offset by M, and done inquiries by M+I+DM.
                                // Example: with sizes 2, 1, 3, 2, index 2 is inquiryList item 0
                                // and index 6 is doneinquiryList item 0.
                                if (index>=makeappointList.size()&&index<makeappointList.size()+inquiryList.size()) {
                                        data=inquiryList.get(index-makeappointList.size());
                                }else {
                                        data=doneinquiryList.get(index-(makeappointList.size()+inquiryList.size()+donemakeappointList.size()));
                                }
                                holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                                initInquiryGrabOrIgnore(data.getOrderId(), "0");
                                        }
                                });
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                                initInquiryGrabOrIgnore(data.getOrderId(), "1");

                                        }
                                });
                                //如果是特殊需求
                                if (!TextUtils.isEmpty(data.getOrderType())&& data.getOrderType().equals("0")){
                                        holder.special_tip.setVisibility(View.VISIBLE);
                                        holder.special_tip.setText("特");
                                }else{
                                    holder.special_tip.setVisibility(View.GONE);
                                }
                                String age = "";
                                String sex = "";
                                if (!TextUtils.isEmpty(data.getUserAge())) {
                                        age = data.getUserAge();
                                }
                                if (!TextUtils.isEmpty(data.getUserSex())) {
                                        if (data.getUserSex().equals("0")) {
                                                sex = "男";
                                        } else {
                                                sex = "女";
                                        }
                                }

                                // Hides every view that only order rows use, because this holder
                                // may have shown an order row before.
                                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                                holder.servicePriceTv.setVisibility(View.GONE);
                                holder.professionTv.setVisibility(View.GONE);
                                holder.servicedistance_ll.setVisibility(View.GONE);
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                                holder.tv_time_off.setVisibility(View.GONE);
                                holder.servicePriceTitleTv.setVisibility(View.GONE);

                                holder.tvQiangyueSelect.setText("抢约");
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                                holder.serviceTypeTv.setText("在线问诊");
                                String discrip;
                                if (TextUtils.isEmpty(data.getDescription())) {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息";
                                } else {
                                        discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)"+ "\n" + data.getDescription();
                                }
                                holder.tvDescriptionContent.setText( discrip + "");

                                // The price is shown as the raw string here, without the
                                // StringUtil.showDiffSizeString formatting that order rows get.
                                holder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice())?data.getPrice()+"":"");
                                holder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");
                                holder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
                                holder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");

                                // Done inquiries hide the buttons and arrow and show the
                                // icon_qiangda_bg stamp. Pending inquiries show the grab button
                                // and arrow and keep ignore hidden.
                                if (index>=makeappointList.size()+inquiryList.size()+donemakeappointList.size()&&index<makeappointList.size()+inquiryList.size()+donemakeappointList.size()+doneinquiryList.size()){
                                        //已抢答的问诊
                                        holder.tvHulveSelect.setVisibility(View.GONE);
                                        holder.tvQiangyueSelect.setVisibility(View.GONE);
                                        holder.img_maked_logo.setVisibility(View.VISIBLE);
                                        holder.right_arrow.setVisibility(View.GONE);
                                        holder.img_maked_logo.setImageResource(R.drawable.icon_qiangda_bg);
                                }else {
                                        holder.tvHulveSelect.setVisibility(View.GONE);
                                        holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                                        holder.img_maked_logo.setVisibility(View.GONE);
                                        holder.right_arrow.setVisibility(View.VISIBLE);
                                }

                        }

                }
        }
        @Override
        public int getItemCount() {
            // The total of the four lists. The click listener and onBindViewHolder work out block
            // ranges from the same sizes, so all three must keep the same block order.
            return inquiryList.size()+makeappointList.size()+doneinquiryList.size()+donemakeappointList.size();
        }
    }
    /**
     * 查询问诊订单抢约、忽略接口
     */
    private void initInquiryGrabOrIgnore(String orderId, final String status) {
        // Sends grab ("0") or ignore ("1") for an inquiry. Both success and a non-success code
        // reload only the pending lists, so a grabbed item reaches the done block on the next
        // 60-second tick or pull-to-refresh. A successful grab also checks the activity's
        // rbtn_appointment.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId,userId, status),
                new Action1<InquiryGrabOrIgnoreData>() {
                    @Override
                    public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());

                        if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if ("0".equals(status)){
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
        // Runs as soon as the request has been started, before any response, so it redraws the
        // current data and not the result.
        allRecyclerAdapter.notifyDataSetChanged();
    }
    /**
     * Shows an AlarmDialog with the server message and posts a dismiss to handlerHushi for 3000 ms
     * later. The callback returns true for any code.
     */
    public void showHushiDialog(String message){
        alarmDialog=new AlarmDialog(getActivity(), 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                return true;
            }
        } , "" , message);
        alarmDialog.show();
        handlerHushi.sendEmptyMessageDelayed(1,3000);
    }
    /**
     * Dismisses whatever alarmDialog holds when the delayed message arrives.
     */
    Handler handlerHushi= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:
                    alarmDialog.dismiss();
                    break;
            }
        }

    };

    /**
     * 查询预约订单抢约、忽略接口
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        // Sends status "0" (grab), "1" (ignore) or "2" (from the 009 button) for an order. Success
        // and a non-success code both reload only the pending lists. The timed dialog appears only
        // for status "0" when the response's checkBy is "1". getData() must be non-null on a
        // "0000" response for that check.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());

                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            initHomeAppointmentList();
                            if(!"2".equals(status)){
                                if ("0".equals(status)&&"1".equals(orderGrabOrIgnoreData.getData().getCheckBy())){
                                    showHushiDialog(orderGrabOrIgnoreData.getMessage());
                                }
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
        // Redraws straight away only once showHushiDialog has run at least once, because
        // alarmDialog stays null until then; the reload started in the callback redraws later
        // anyway.
        if (alarmDialog!=null) {
            allRecyclerAdapter.notifyDataSetChanged();
        }
    }
    //将dp转化为px
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private int sp2px(Context context, float spValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.scaledDensity * spValue);
    }

    /**
     * 将字符串转为时间戳
     *
     * @param strTime
     * @param formatType
     * @return
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        // Parses strTime with the given pattern in the default time zone and returns epoch
        // milliseconds. A ParseException goes up to the callers, which catch it and keep 0.
        // Callers only subtract two such values, so the time zone cancels out.
        Date date;
        date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 将字符串转为Date
     *
     * @param strTime
     * @param formatType
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // A new SimpleDateFormat is made on each call, so no instance, with its mutable parse
        // state, is shared between callers of this static method.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * @param date
     * @return
     * @Description 将Date类型转换成毫秒时间戳
     */
    public static long dateToLong(Date date) {
        long time = date.getTime();
        return time;
    }

    /**
     * The cast means this fragment only works when attached to a MainActivity, whose
     * rbtn_appointment and mGroup it uses later.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=(MainActivity)activity;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The refresh callbacks check myHomePtrFrameLayout for null
        // because responses can arrive after this point. The carousel timer a response started
        // while paused stops here, with its queued ticks, so no tick reaches the unbound views.
        ButterKnife.unbind(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        initHomeAdList();
        if (CaiboApp.getInstance().getCurrentAccount() != null){
            userId=CaiboApp.getInstance().getCurrentAccount().userId;
            initRecycleViews();
            initListener();
        }else {
            userId="";
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            // Cancels any timer still held before making a new one, so two reload tickers never
            // run together.
            if (timers != null) {
                timers.cancel();
            }
            timers = new Timer();
            timers.schedule(new TimerTask() {
                @Override
                public void run() {

                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    handlers.sendMessage(message);

                }
            }, 0, 60000);
        }
        Log.i("WQQTEST", "onResume");
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST", "onStop");
    }
    @Override
    public void onPause() {
        // Both timers stop while paused. timers starts again on the next onResume. The carousel
        // ticker starts again only when a later carousel load succeeds, which that first immediate
        // tick triggers.
        super.onPause();
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        if (timers!=null){
            timers.cancel();
            timers=null;
        }
        Log.i("WQQTEST", "onPause");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== 9999&&Activity.RESULT_OK==resultCode) {
            activity.mGroup.check(R.id.maintab_rbtn_appointment);
        }
    }


}
