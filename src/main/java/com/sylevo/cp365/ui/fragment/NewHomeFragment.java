/*
 * Drives a home screen for signed-in providers: an advertisement banner, a rotating one-line
 * notice of recent grabs, and one list of open orders followed by already-taken orders. Network
 * calls go through bindObservable on mAppClient, and their success callbacks replace the backing
 * lists and call notifyDataSetChanged on AllRecyclerAdapter, which maps row positions onto
 * makeappointList and then donemakeappointList. onResume loads ads and, for accounts with
 * userStatus "2", starts the notice ticker and a 60-second timer that reloads both order lists;
 * onPause cancels both timers. Row buttons send grab or ignore requests that reload the open list,
 * and row taps open detail or offer screens chosen by role code.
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
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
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
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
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
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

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

/**
 * Implements BaseActivity.Freash so the host activity can call freash() once initRecycleViews has
 * registered this fragment; the host must be a MainActivity, because onAttach casts to it.
 */
public class NewHomeFragment extends BaseFragment implements BaseActivity.Freash {
	public static final String TAG = LogUtils.makeLogTag(NewHomeFragment.class);
	/**
	 * Set in onAttach and used to switch the host's bottom tab after a grab or after a detail
	 * screen returns RESULT_OK.
	 */
	private MainActivity activity;

	@Bind(R.id.myptrframelayout)
	MyHomePtrFrameLayout myHomePtrFrameLayout;
	@Bind(R.id.fragment_main_recycleView)
	RecyclerView rvInquiry;
	@Bind(R.id.home_scrollview)
	public MGScrollViewForRecycleView mHomeScrollView;

	@Bind(R.id.main_fragment_notice_tv)
	TextView mainFragmentNoticeTv;
	@Bind(R.id.adv_container)
	RelativeLayout rlAdvContainer;
	@Bind(R.id.homepage_vp_home_advertisement)
	AutoScrollViewPager homeVp;
	@Bind(R.id.homepage_ll_viewpager_dots)
	LinearLayout llViewpagerDots;

	@Bind(R.id.review_ll)
	LinearLayout ll_review;
	@Bind(R.id.review_iv)
	ImageView iv_review;
	@Bind(R.id.review_tab_tv)
	TextView tv_review_tab;
	@Bind(R.id.review_tv)
	TextView tv_review;

	/**
	 * Built in initRecycleViews only when an account exists; every network callback that changes a
	 * list calls notifyDataSetChanged on it.
	 */
	private AllRecyclerAdapter allRecyclerAdapter;

	/**
	 * Nothing in this class adds to inquiryList, yet tap routing and onBindViewHolder still offset
	 * by its size, so while it stays empty those offsets equal makeappointList.size().
	 */
	private List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = new ArrayList<>();
	/**
	 * Open orders, shown first at rows 0 to size-1 and replaced as a whole by
	 * initHomeAppointmentList.
	 */
	private List<HomeAppointmentListData.HomeAppointmentListItemDetail> makeappointList = new ArrayList<>();
	private List<HomeAppointmentListData.HomeAppointmentListItemDetail> doneinquiryList = new ArrayList<>();
	/**
	 * Orders already taken, shown after the open ones and replaced as a whole by
	 * initHomeDoneAppointmentList.
	 */
	private List<HomeAppointmentListData.HomeAppointmentListItemDetail> donemakeappointList = new ArrayList<>();
	/**
	 * Carousel entries for the notice line; the timer thread reads the size and handler reads
	 * entries on the main thread, while initHomeAppointmentCarousel replaces the contents.
	 */
	List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
	private List<HomeAdvertisement.DataEntity> adList = new ArrayList<>();

	/**
	 * Recreated on each successful ad load; MyPageChangeListener reads its count to map pager
	 * positions onto ads.
	 */
	private BannerAdapter adapter;
	/**
	 * Drives the notice carousel; onPause cancels it and sets it to null, and
	 * initHomeAppointmentCarousel builds a new one.
	 */
	Timer timer = new Timer();
	/**
	 * Drives the 60-second order-list reload; onResume replaces it and onPause cancels it.
	 */
	Timer timers = new Timer();
	/**
	 * Index of the next carousel entry to show; it resets to 0 on a new carousel load and wraps to
	 * 0 past the end.
	 */
	int page = 0;

	/**
	 * Filled from the current account in onCreateView and sent with each order request; it stays
	 * empty when nobody is signed in.
	 */
	private String userId = "";
	/**
	 * Role of the signed-in user; "002" switches every row to the nurse layout and changes how
	 * taps are routed.
	 */
	private String mRoleCode = "";

	/**
	 * Runs on the main thread for messages posted by the timers task from onResume, so both order
	 * lists reload as soon as the screen resumes and then every 60 seconds.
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

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Shows one carousel entry per message from the timer task, about every 2 seconds;
				// an empty list leaves the notice text unchanged.
				if (list != null && list.size() > 0) {
					if (page < list.size()) {

						// scrambleTime is split on a space and the second token is cut to five
						// characters, so a value like "<day> 09:15:30" shows "09:15"; with no
						// space the time part stays empty.
						String time = list.get(page).getScrambleTime();
						String[] str = new String[0];
						if (!TextUtils.isEmpty(time)) {
							str = list.get(page).getScrambleTime().split(" ");
						}
						String realtime = "";
						if (str.length > 1 && !TextUtils.isEmpty(str[1])) {
							realtime = str[1].substring(0, 5);
						}
						// Missing server name, service or price become empty strings, so the
						// notice sentence never contains "null".
						String price = "";
						String str_service = "";
						String str_sever = "";
						if (!TextUtils.isEmpty(list.get(page).getServerName())) {
							str_sever = list.get(page).getServerName();
						}
						if (!TextUtils.isEmpty(list.get(page).getService())) {
							str_service = list.get(page).getService();
						}
						if (!TextUtils.isEmpty(list.get(page).getPrice())) {
							price = list.get(page).getPrice();
						}
						mainFragmentNoticeTv.setText(realtime + str_sever + "抢到" + str_service + price + "元预约");
						mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));
						// Advancing after the display and wrapping at the end cycles entries 0, 1,
						// 2, 0 for a three-item list.
						page++;
						if (page >= list.size()) {
							page = 0;
						}
					}
				}
			}
		}
	};

	/**
	 * Stamp from SystemClock.elapsedRealtime that freash uses to drop calls made less than 3000 ms
	 * apart; 0 means freash has not run yet.
	 */
	private long lastFreshTime = 0L;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
		// Views must be bound before anything below touches them.
		ButterKnife.bind(this, view);
		// Without an account the list, pull-to-refresh and notice click are never set up; the
		// login screen opens and the host activity finishes.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			userId = CaiboApp.getInstance().getCurrentAccount().userId;
			mRoleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;
			initRecycleViews();
			initListener();
		} else {
			userId = "";
			mRoleCode = "";
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			getActivity().finish();
		}
		return view;
	}

	/**
	 * Tapping the notice line opens the full carousel list.
	 */
	private void initListener() {
		mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//轮播跳转
				Intent intent = new Intent(getActivity(), CarouselListActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Registers this fragment as the host's refresh target, then wires the order list, its tap
	 * routing and pull-to-refresh.
	 */
	private void initRecycleViews() {
		((BaseActivity) getActivity()).setFresh(this);

		FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
		manager.setOrientation(FullyLinearLayoutManager.VERTICAL);
		// Routes a row tap by position: rows below makeappointList.size() are open orders
		// dispatched by the order's role code and then the user's role; the next
		// inquiryList.size() rows open ConsultationDetailActivity; any other position does
		// nothing.
		allRecyclerAdapter = new AllRecyclerAdapter(new MyClickListener() {
			@Override
			public void myOnclick(View view, int position) {
				if (position >= 0 && position < makeappointList.size()) {//预约单据
					//护士
					if (makeappointList.get(position).getRoleCode().equals("003") && mRoleCode.equals("002")) {
						// A "003" order seen by a "002" user opens the nurse detail screen by
						// order id and skips the offer flow below.
						Intent toMakeApipintmentDetail = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
						toMakeApipintmentDetail.putExtra("orderid", makeappointList.get(position).getOrderId());
						startActivity(toMakeApipintmentDetail);
					} else if (makeappointList.get(position).getRoleCode().equals("003") || makeappointList.get(position).getRoleCode().equals("004") || makeappointList.get(position).getRoleCode().equals("005")) {
						// Countdown from server times: the whole minutes since creation are
						// subtracted from 30 and clamped at 0. Example: createTime 10:00:00 and
						// sysDate 10:12:30 differ by 750000 ms, which is 12 minutes, so 18 remain.
						// A failed parse leaves that side at 0; if only createTime fails, the gap
						// is huge and the order counts as expired.
						long currentTime = 0;
						try {
							currentTime = stringToLong(makeappointList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						long startTime = 0;
						try {
							startTime = stringToLong(makeappointList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
						} catch (ParseException e) {
							e.printStackTrace();
						}

						int i = (int) ((currentTime - startTime) / 1000 / 60);
						String str_timeleft = "";

						if ((30 - i) <= 0) {
							str_timeleft = "" + 0;

						} else {
							str_timeleft = "" + (30 - i);
						}
						// An expired order, with 0 minutes left, opens nothing on tap; its row
						// shows "过期" instead.
						if (!"0".equals(str_timeleft)) {
							if (makeappointList.get(position).getRoleCode().equals("003")) {
								// For "003" orders, orderType "1" opens PzOfferActivity; every
								// other orderType, including an empty one, opens
								// PzConfirmOrderActivity.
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
								// Orders "004" and "005" open OfferActivity, with the whole item
								// passed as a Serializable extra.
								Intent intent = new Intent(getActivity(), OfferActivity.class);
								intent.putExtra("info", (Serializable) makeappointList.get(position));
								startActivity(intent);
							}

						}

					} else if (makeappointList.get(position).getRoleCode().equals("001")) {
						// Role "001" picks its detail screen by serviceCode: "004" opens
						// HomeetMakeAppointmentDetailActivity and any other code opens
						// MakeAppointmentDetailActivity, both with the "homepage" flag.
						if (makeappointList.get(position).getServiceCode().equals("004")) {
							Intent toMakeApipintmentDetail = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
							toMakeApipintmentDetail.putExtra("orderid", makeappointList.get(position).getOrderId());
							toMakeApipintmentDetail.putExtra("flag", "homepage");
							startActivity(toMakeApipintmentDetail);
						} else {
							Intent toMakeApipintmentDetail = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
							toMakeApipintmentDetail.putExtra("orderid", makeappointList.get(position).getOrderId());
							toMakeApipintmentDetail.putExtra("flag", "homepage");
							startActivity(toMakeApipintmentDetail);
						}
					} else if (makeappointList.get(position).getRoleCode().equals("002")) {
						// Role "002" orders open the nurse appointment detail screen with the
						// order id and the "homepage" flag.
						Intent mNurseContinueIntent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
						mNurseContinueIntent.putExtra("orderid", makeappointList.get(position).getOrderId());
						mNurseContinueIntent.putExtra("flag", "homepage");
						startActivity(mNurseContinueIntent);
					} else if (makeappointList.get(position).getRoleCode().equals("007")) {//海外就医
						Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
						intent.putExtra("orderid", makeappointList.get(position).getOrderId());
						intent.putExtra("flag", "homepage");
						// Request code 9999 makes onActivityResult switch the host to the
						// appointment tab when this screen returns RESULT_OK.
						startActivityForResult(intent, 9999);
					} else if (makeappointList.get(position).getRoleCode().equals("006")) {//海外会诊
						Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
						intent.putExtra("orderid", makeappointList.get(position).getOrderId());
						intent.putExtra("flag", "homepage");
						startActivityForResult(intent, 9999);
					} else if (!makeappointList.get(position).getRoleCode().equals("004") && !makeappointList.get(position).getRoleCode().equals("005")) {
						if (makeappointList.get(position).getRoleCode().equals("008") || makeappointList.get(position).getRoleCode().equals("009")) {//配药
							Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
							intent.putExtra("orderid", makeappointList.get(position).getOrderId());
							intent.putExtra("flag", "homepage");
							startActivityForResult(intent, 9999);
						} else if (makeappointList.get(position).getRoleCode().equals("011")) {// 体检预约订单
							Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
							intent.putExtra("orderid", makeappointList.get(position).getOrderId());
							intent.putExtra("flag", "homepage");
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
						intent.putExtra("orderid", makeappointList.get(position).getOrderId());
						intent.putExtra("flag", "homepage");
						startActivityForResult(intent, 9999);
					}
				} else if (position >= makeappointList.size() && position < makeappointList.size() + inquiryList.size()) {//图文问诊单据

					// The position is shifted down by makeappointList.size() to index into
					// inquiryList.
					Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
					intent.putExtra("orderid", inquiryList.get(position - makeappointList.size()).getOrderId());
					intent.putExtra("flag", "homepage");
					startActivity(intent);
				}
			}
		});

		// Fixed size is off because the list height changes with its content.
		rvInquiry.setHasFixedSize(false);

		rvInquiry.setLayoutManager(manager);

		rvInquiry.setAdapter(allRecyclerAdapter);

		//下拉刷新
		myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {

			// A pull starts only when the content is scrolled to its top, as judged by
			// PtrDefaultHandler.
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			// Only accounts with userStatus "2" reload; for any other account the header closes at
			// once. Banner auto-scroll stops during the reload, and the list callbacks restart it.
			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
					homeVp.stopAutoScroll();
					showDialog("正在加载，请稍后...");
					initHomeAppointmentList();
					initHomeDoneAppointmentList();
				} else {
					if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
						myHomePtrFrameLayout.refreshComplete();
					}
				}
			}
		});
	}

	/**
	 * Replaces makeappointList with the server's open orders when the code is "0000" and data is
	 * present; any other code shows the server message and keeps the old list. Its success path
	 * leaves the refresh header and the loading dialog to initHomeDoneAppointmentList.
	 */
	private void initHomeAppointmentList() {
		bindObservable(mAppClient.getHomeAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
			@Override
			public void call(HomeAppointmentListData homeAppointmentListData) {
				Log.i(TAG, "查询医护版首页预约列表 = " + homeAppointmentListData.toString());

				if (homeAppointmentListData.getCode().equals("0000")) {
					if (homeAppointmentListData.getData() != null) {
						HomeAppointmentListData.HomeAppointmentListItem data = homeAppointmentListData.getData();
						List<HomeAppointmentListData.HomeAppointmentListItemDetail> dataList = data.getOrderList();

						makeappointList.clear();
						makeappointList.addAll(dataList);

						allRecyclerAdapter.notifyDataSetChanged();
					}
				} else {
					showToast(homeAppointmentListData.getMessage());
				}
			}
		}, new ErrorAction(getActivity()) {
			@Override
			public void call(Throwable throwable) {
				super.call(throwable);
				// A failure ends the pull-to-refresh and restarts the banner that onRefreshBegin
				// stopped.
				if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
					myHomePtrFrameLayout.refreshComplete();
				}
				homeVp.startAutoScroll();
			}
		});
	}

	/**
	 * Loads the taken orders into donemakeappointList and ends the refresh cycle that
	 * onRefreshBegin started.
	 */
	private void initHomeDoneAppointmentList() {
		bindObservable(mAppClient.getHomeDoneAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
			@Override
			public void call(HomeAppointmentListData homeAppointmentListData) {

				// Any response, even one with a code other than "0000", closes the header,
				// dismisses the loading dialog and restarts banner auto-scroll 3000 ms later. The
				// null checks matter because the views may be unbound by then.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
							myHomePtrFrameLayout.refreshComplete();
						}
						closeDialog();
						if (homeVp != null) {
							homeVp.startAutoScroll();
						}
					}
				}, 3000);

				Log.i(TAG, "查询医护版首页已完成预约列表 = " + homeAppointmentListData.toString());

				if (homeAppointmentListData.getCode().equals("0000")) {
					if (homeAppointmentListData.getData() != null) {
						HomeAppointmentListData.HomeAppointmentListItem data = homeAppointmentListData.getData();
						List<HomeAppointmentListData.HomeAppointmentListItemDetail> dataList = data.getOrderList();

						donemakeappointList.clear();
						donemakeappointList.addAll(dataList);

						allRecyclerAdapter.notifyDataSetChanged();
					}
				} else {
					showToast(homeAppointmentListData.getMessage());
				}
			}
		}, new ErrorAction(getActivity()) {
			@Override
			public void call(Throwable throwable) {
				super.call(throwable);
				// A failure cleans up at once, without the 3000 ms delay used on success.
				closeDialog();

				if (myHomePtrFrameLayout != null && myHomePtrFrameLayout.isRefreshing()) {
					myHomePtrFrameLayout.refreshComplete();
				}
				homeVp.startAutoScroll();
			}
		});
	}

	/**
	 * Loads the notice carousel and restarts its ticker; a response with no entries leaves the old
	 * list and ticker as they are.
	 */
	private void initHomeAppointmentCarousel() {
		showDialog("正在加载，请稍后...");
		bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
			@Override
			public void call(HomeAppointmentCarouselData homeAppointmentCarouselData) {
				closeDialog();
				Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());
				if (homeAppointmentCarouselData.getCode().equals("0000")) {
					if (homeAppointmentCarouselData.getData() != null && homeAppointmentCarouselData.getData().size() > 0) {
						// Drops any queued ticker messages and restarts from entry 0, so an old
						// index is not applied to the new list.
						handler.removeCallbacksAndMessages(null);
						page = 0;
						list.clear();
						list.addAll(homeAppointmentCarouselData.getData());
						Log.i(TAG, list.size() + "");

						// A cancelled Timer cannot schedule again, so each load makes a fresh one;
						// timer may already be null after onPause.
						if (timer == null) {
							timer = new Timer();
						} else {
							timer.cancel();
							timer = new Timer();
						}


						if (list.size() > 0) {
							// The first tick comes at once, then one every 2000 ms on the timer
							// thread; the task only posts a message, and handler does the view
							// work on the main thread.
							timer.schedule(new TimerTask() {
								@Override
								public void run() {
									Message message = new Message();
									message.what = 1;
									message.arg1 = page;
									if (list.size() > 0) {
										handler.sendMessage(message);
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
				closeDialog();
			}
		});
	}

	/**
	 * Rebuilds the dot row with one unselected dot per ad, each with a 5 dp left margin scaled by
	 * dm.density; three ads give three dots.
	 */
	public void initcoverflowpoint(int imggize) {// 广告轮播指示点
		llViewpagerDots.removeAllViews();
		for (int p = imggize; p > 0; p--) {
			ImageView imv = new ImageView(getActivity());
			LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			p3.gravity = Gravity.CENTER_HORIZONTAL;
			p3.leftMargin = (int) (5 * dm.density);
			imv.setBackgroundResource(R.drawable.icon_pager_unselect);
			llViewpagerDots.addView(imv, p3);
		}
	}

	/**
	 * Clears every dot and then marks the one at potiont, which must be below the dot count built
	 * by initcoverflowpoint.
	 */
	public void coverflowpointSelected(int potiont) {
		coverflowpointNormal();
		((ImageView) llViewpagerDots.getChildAt(potiont)).setBackgroundResource(R.drawable.icon_pager_select);
	}

	public void coverflowpointNormal() {
		for (int i = 0; i < llViewpagerDots.getChildCount(); i++)
			((ImageView) llViewpagerDots.getChildAt(i)).setBackgroundResource(R.drawable.icon_pager_unselect);
	}

	/**
	 * Loads banner ads on every onResume. A "0000" code with at least one ad rebuilds the pager;
	 * "0000" with no ads hides the banner container; any other code changes nothing.
	 */
	private void initHomeAdList() {

		bindObservable(mAppClient.getHomeAdvertisement(), new Action1<HomeAdvertisement>() {
			@Override
			public void call(HomeAdvertisement homeAdvertisement) {

				Log.i(TAG, "查询首页广告接口===================================== " + homeAdvertisement.toString());

				if (homeAdvertisement.getCode().equals("0000")) {

					if (homeAdvertisement.getData() != null && homeAdvertisement.getData().size() > 0) {

						adList.clear();
						adList.addAll(homeAdvertisement.getData());
						allRecyclerAdapter.notifyDataSetChanged();

						// The adapter is wrapped in InfinitePagerAdapter, so pager positions run
						// past the ad count and MyPageChangeListener folds them back with a
						// modulo.
						adapter = new BannerAdapter(adList, getActivity(), false);
						homeVp.setAdapter(new InfinitePagerAdapter(adapter));
						homeVp.setOnPageChangeListener(new MyPageChangeListener());
						homeVp.setInterval(4000);
						myHomePtrFrameLayout.setViewPager(homeVp);

						// A single ad is never auto-scrolled; more than one scrolls every 4000 ms.
						if (adList.size() > 1) {
							homeVp.startAutoScroll(4000);
						}

						// The dots are built before the first one is selected, because
						// coverflowpointSelected indexes into them.
						initcoverflowpoint(adList.size());
						if (adList.size() > 0) {
							coverflowpointSelected(0);
						}
						adapter.notifyDataSetChanged();

					} else {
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
	 * Keeps the dot row in step with the banner page that is showing.
	 */
	public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Returning on a zero count keeps the modulo below from dividing by zero.
			if (adapter.getCount() == 0) return;
			// Folds the endless pager position onto an ad index: with 3 ads, position 7 gives 7 %
			// 3 = 1, which selects the second dot.
			int potiont = position % adapter.getCount();
			if (adapter != null && adList.size() > 0) {
				HomeAdvertisement.DataEntity dataEntity = adList.get(potiont);

				coverflowpointNormal();
				coverflowpointSelected(potiont);

			}
		}
	}

	/**
	 * Adapter with one row type over makeappointList followed by donemakeappointList. Every row
	 * inflates one layout that holds both a doctor part (rl_item) and a nurse part
	 * (rl_item_nurse), and binding shows one part and hides the other.
	 */
	class AllRecyclerAdapter extends RecyclerView.Adapter {
		private MyClickListener myClickListener;

		public AllRecyclerAdapter(MyClickListener myClickListener) {
			this.myClickListener = myClickListener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = null;
			view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_home_fragment_layout, parent, false);
			ViewHolder mHolder = new ViewHolder(view, myClickListener);
			return mHolder;
		}

		@Override
		public int getItemViewType(int position) {
			// Every row uses one layout, so any holder can be recycled for any row; binding
			// therefore resets each visibility it relies on.
			return 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
			// Positions outside the two lists leave the holder as it was.
			if (position < 0 || position >= makeappointList.size() + donemakeappointList.size()) return;
			final ViewHolder holder = (ViewHolder) holders;

			if (position >= 0 && position < makeappointList.size() || (position >= makeappointList.size() && position < makeappointList.size() + donemakeappointList.size())) {
				//预约单据（已抢和未抢）
				final HomeAppointmentListData.HomeAppointmentListItemDetail data;
				if (position >= 0 && position < makeappointList.size()) {
					data = makeappointList.get(position);
					//护士和医生分开处理
					if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {
						//护士
						holder.rl_item.setVisibility(View.GONE);
						holder.rl_item_nurse.setVisibility(View.VISIBLE);
						// The "多返" label with kdbl percent shows only when doctorDoorEndAmount
						// parses to a positive integer and, in the nurse layout, isInstitutionFlag
						// is not "1".
						if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0) {
							if (!data.getIsInstitutionFlag().equals("1")){
								holder.koudian_tv_nurse.setText("多返" + data.getKdbl() + "%");
								holder.koudian_tv_nurse.setVisibility(View.VISIBLE);
							}else {
								holder.koudian_tv_nurse.setVisibility(View.GONE);
							}
						} else {
							holder.koudian_tv_nurse.setVisibility(View.GONE);
						}
						//设置状态logo
						holder.img_maked_logo_nurse.setVisibility(View.GONE);
						// Open nurse rows show the grab button and hide the taken logo and the
						// ignore button; the orderType block further down may hide the grab button
						// again.
						holder.tvQiangyueSelect_nurse.setVisibility(View.VISIBLE);
						holder.tvHulveSelect_nurse.setVisibility(View.GONE);
					} else {
						//非护士
						holder.rl_item.setVisibility(View.VISIBLE);
						holder.rl_item_nurse.setVisibility(View.GONE);

						// In the doctor layout the "多返" label depends only on a positive
						// doctorDoorEndAmount.
						if (!StringUtil.checkNull(data.getDoctorDoorEndAmount()) && Integer.parseInt(data.getDoctorDoorEndAmount()) > 0) {
							holder.koudian_tv.setText("多返" + data.getKdbl() + "%");
							holder.koudian_tv.setVisibility(View.VISIBLE);
						} else {
							holder.koudian_tv.setVisibility(View.GONE);
						}
						//设置状态logo
						holder.img_maked_logo.setVisibility(View.GONE);
						// Open doctor rows show grab, ignore, arrow and distance; a holder
						// recycled from a taken row has these hidden, so each one must be set back
						// here.
						holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
						holder.tvHulveSelect.setVisibility(View.VISIBLE);
						holder.right_arrow.setVisibility(View.VISIBLE);//右下角的地址箭头
						holder.tvDistance.setVisibility(View.VISIBLE);//右下角的距离信息
					}

				} else {
					// Taken rows index donemakeappointList after subtracting
					// makeappointList.size() plus inquiryList.size(); with 2 open orders and
					// inquiryList empty, row 3 reads done item 1.
					data = donemakeappointList.get(position - (makeappointList.size() + inquiryList.size()));
					//护士和医生分开处理
					if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {
						//护士
						holder.rl_item.setVisibility(View.GONE);
						// Taken nurse rows show the taken logo and hide the grab button and the
						// "多返" label.
						holder.rl_item_nurse.setVisibility(View.VISIBLE);
						//多返
						holder.koudian_tv_nurse.setVisibility(View.GONE);
						//设置状态logo
						holder.img_maked_logo_nurse.setVisibility(View.VISIBLE);//已抢
						holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
					} else {
						//医生
						holder.rl_item.setVisibility(View.VISIBLE);
						// Taken doctor rows show the taken logo and hide the label, the grab
						// button, the arrow and the distance.
						holder.rl_item_nurse.setVisibility(View.GONE);
						holder.koudian_tv.setVisibility(View.GONE);
						//设置状态logo
						holder.img_maked_logo.setVisibility(View.VISIBLE);//已抢logo
						holder.tvQiangyueSelect.setVisibility(View.GONE);

						holder.right_arrow.setVisibility(View.GONE);//右下角的地址箭头
						holder.tvDistance.setVisibility(View.GONE);//右下角的距离信息
					}
				}
				//处理公共数据
				if (data.getRoleCode().equals("002") || mRoleCode.equals("002")) {
					// Listeners are set again on every bind, so a recycled holder acts on the
					// order it now shows, captured in the final variable data.
					holder.tvQiangyueSelect_nurse.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// For a "003" order the nurse grab goes through the offer-price
							// request with an empty checkBy; any other role sends status "0".
							if (data.getRoleCode().equals("003")) {
								initOrderGrabOrIgnore(data.getOrderId(), userId, "");
							} else {
								initOrderGrabOrIgnore(data.getOrderId(), "0");
							}
						}
					});
					holder.tvHulveSelect_nurse.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The nurse ignore button sends status "1".
							initOrderGrabOrIgnore(data.getOrderId(), "1");
						}
					});
					//服务类型
					holder.serviceTypeTv_nurse.setText(data.getService());
					//距离
					if (StringUtil.checkNull(data.getDistance())) {
						// Distance is wrapped in parentheses, so "1.2km" shows as "(1.2km)", and
						// it is hidden when StringUtil.checkNull is true.
						holder.tvDistance_nurse.setVisibility(View.GONE);
					} else {
						holder.tvDistance_nurse.setVisibility(View.VISIBLE);
						holder.tvDistance_nurse.setText("(" + data.getDistance() + ")");
					}
					holder.tvAddress_nurse.setText(!TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "");//地址
					holder.tvServiceTimeStart_nurse.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
					// An empty description shows "发来语音消息" in its place.
					holder.tv_description_nurse.setText(TextUtils.isEmpty(data.getDescription()) ? "发来语音消息" : data.getDescription());
					//抢约，接单
					//判断后台返回的标识，如果是接单标识，则显示接单
					if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
						//显示特派标识
						holder.special_tip_nurse.setVisibility(View.VISIBLE);
						//显示接单
						holder.tvQiangyueSelect_nurse.setText("接单");
					} else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1") || !TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
						//隐藏特派标识
						holder.special_tip_nurse.setVisibility(View.GONE);
						//显示抢约
						holder.tvQiangyueSelect_nurse.setText("抢约");
					} else {
						//隐藏特派标识
						holder.special_tip_nurse.setVisibility(View.GONE);
						//隐藏忽略、接单
						holder.tvHulveSelect_nurse.setVisibility(View.GONE);
						// An orderType other than "0", "1" or "2", including an empty one, hides
						// both action buttons; "0" shows "接单" with the special tag, and "1" or "2"
						// show "抢约".
						holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
					}
					// Nurse rows for "003" swap the address area for hospital and departments, and
					// the hospital name replaces the description set above.
					if (data.getRoleCode().equals("003")) {
						holder.nurseDistanceLl.setVisibility(View.GONE);
						holder.departmentLl.setVisibility(View.VISIBLE);
						holder.descriptionImg.setImageResource(R.drawable.home_hospital_icon);
						holder.tv_description_nurse.setText(data.getHospital());
						holder.departmentNurseTv.setText(data.getDepart1() + " " + data.getDepart2());
						String professionStr = TextUtils.isEmpty(data.getProfessionName()) ? "" : "【" + data.getProfessionName() + "】";
						holder.serviceTitleNurseTv.setText(professionStr);
						holder.serviceTitleNurseTv.setVisibility(View.VISIBLE);
						// The price gets a "/次" suffix before StringUtil.showDiffSizeStringNew, so
						// "200" becomes "200/次"; an empty price shows nothing.
						String severStr = TextUtils.isEmpty(data.getPrice()) ? "" : data.getPrice() + "/次";
						holder.servicePriceTv_nurse.setText(!TextUtils.isEmpty(severStr) ? StringUtil.showDiffSizeStringNew(severStr) : "");
					} else {
						holder.nurseDistanceLl.setVisibility(View.VISIBLE);
						holder.departmentLl.setVisibility(View.GONE);
						holder.descriptionImg.setImageResource(R.drawable.home_description_img);
						// The title is cleared as well as hidden, so a recycled holder keeps no
						// old profession name.
						holder.serviceTitleNurseTv.setText("");
						holder.serviceTitleNurseTv.setVisibility(View.GONE);
						holder.servicePriceTv_nurse.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeStringNew(data.getPrice()) : "");
					}

				} else {
					//处理非护士部分数据
					holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Non-nurse grab: "004" and "005" open OfferActivity, "003" follows
							// the same orderType split as the row tap, "009" sends status "2", and
							// any other role sends status "0".
							if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
								Intent intent = new Intent(getActivity(), OfferActivity.class);
								intent.putExtra("info", data);
								startActivity(intent);
							} else if (data.getRoleCode().equals("003")) {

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


							} else if (data.getRoleCode().equals("009")) {
								initOrderGrabOrIgnore(data.getOrderId(), "2");
							} else {
								initOrderGrabOrIgnore(data.getOrderId(), "0");
							}
						}
					});
					holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The non-nurse ignore button also sends status "1".
							initOrderGrabOrIgnore(data.getOrderId(), "1");
						}
					});
					//服務類型
					if (data.getRoleCode().equals("011")) {
						// Role "011" shows subService in place of service.
						holder.serviceTypeTv.setText(data.getSubService());//体检
					} else {
						holder.serviceTypeTv.setText(data.getService());
					}

					// Order time is reformatted by StringUtil.showMonthDayTM; service time and
					// distance are shown as given, and empty values show as blank.
					holder.serviceTimeTv.setText(!TextUtils.isEmpty(data.getCreateTime()) ? StringUtil.showMonthDayTM(data.getCreateTime()) : "");//下单时间
					holder.tvServiceTimeStart.setText(!TextUtils.isEmpty(data.getServiceTime()) ? data.getServiceTime() : "");
					holder.tvDistance.setText(!TextUtils.isEmpty(data.getDistance()) ? data.getDistance() : "");
					// The countdown line starts hidden and is shown later only for quote orders
					// that have not expired.
					holder.tv_time_off.setVisibility(View.GONE);
					holder.servicePriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? StringUtil.showDiffSizeString(data.getPrice()) : "");//金额
					// The orderType chain below sets price and income visibility again for every
					// orderType, so its choice is what shows.
					if (!TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()) && (!TextUtils.isEmpty(data.getRoleCode()) && "003".equals(data.getRoleCode())) && (!TextUtils.isEmpty(data.getServiceCode()) && "001".equals(data.getServiceCode()))) {
						holder.servicePriceTv.setVisibility(View.GONE);
						holder.tvServiceGetMoney.setVisibility(View.GONE);
					} else {
						holder.servicePriceTv.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);//金额
						holder.tvServiceGetMoney.setVisibility(TextUtils.isEmpty(data.getPrice()) ? View.GONE : View.VISIBLE);
					}
					// Only orderType "0" shows the "特派" tag.
					if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
						holder.special_tip.setVisibility(View.VISIBLE);
						holder.special_tip.setText("特派");
					} else {
						holder.special_tip.setVisibility(View.GONE);
					}
					// Defaults are reset on each bind and the role branches below override them:
					// time block shown, price title hidden, time title "服务时间".
					holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
					//订单金额的显示与隐藏 and 时间标签的显示与隐藏
					holder.servicePriceTitleTv.setVisibility(View.GONE);
					holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
					holder.serviceTimeTitleTv.setText("服务时间");
					//默认样式
					holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
					// The button style returns to green on each bind, since an expired row may
					// have turned this recycled holder gray.
					holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
					//抢约，接单
					//判断后台返回的标识，如果是接单标识，则显示接单
					if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
						// orderType "0" is a direct assignment: the button reads "接单", ignore is
						// offered, and the amounts show.
						holder.tvQiangyueSelect.setText("接单");
						holder.tvHulveSelect.setVisibility(View.VISIBLE);//显示忽略
						holder.servicePriceTv.setVisibility(View.VISIBLE);
						holder.tvServiceGetMoney.setVisibility(View.VISIBLE);
					} else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("2")) {
						//显示抢约
						holder.tvQiangyueSelect.setText("抢约");
						holder.tvHulveSelect.setVisibility(View.GONE);//隐藏忽略
						holder.servicePriceTv.setVisibility(View.VISIBLE);
						holder.tvServiceGetMoney.setVisibility(View.VISIBLE);
					} else if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("1")) {

						// orderType "1" on a "003" order is a quote: the button reads "报价" and the
						// amount is hidden; other roles with "1" show "抢约" and the amount.
						if (data.getRoleCode().equals("003")) {
							//显示报价
							holder.tvQiangyueSelect.setText("报价");
							holder.tvHulveSelect.setVisibility(View.GONE);//隐藏忽略
							//看不到金额
							holder.servicePriceTv.setVisibility(View.GONE);
							holder.tvServiceGetMoney.setVisibility(View.GONE);
						} else {
							//显示抢约
							holder.tvQiangyueSelect.setText("抢约");
							holder.tvHulveSelect.setVisibility(View.GONE);//隐藏忽略
							holder.servicePriceTv.setVisibility(View.VISIBLE);
							holder.tvServiceGetMoney.setVisibility(View.VISIBLE);


						}


					} else {
						// An orderType other than "0", "1" or "2" hides ignore and both amounts.
						holder.tvHulveSelect.setVisibility(View.GONE);//隐藏忽略
						holder.servicePriceTv.setVisibility(View.GONE);
						holder.tvServiceGetMoney.setVisibility(View.GONE);
					}
					//判断服务类型
					if (data.getRoleCode().equals("003") || data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
						// For "003" the description lists hospital, departments and doctor, each
						// only when present: hospital H, depart1 A, no depart2 and doctor D give
						// "H\nA   医生  D".
						if (data.getRoleCode().equals("003")) {
							//陪诊陪护显示
							if (!TextUtils.isEmpty(data.getProfessionName())) {
								//陪诊服务
								String serviceValue = data.getProfessionName();
								holder.servicePriceTitleTv.setText(serviceValue);
								holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
							} else {
								holder.servicePriceTitleTv.setVisibility(View.GONE);
							}
							holder.serviceTimeTitleTv.setText("服务时间");
							StringBuilder stringBuilder = new StringBuilder();
							if (!TextUtils.isEmpty(data.getHospital())) {
								stringBuilder.append(data.getHospital() + "\n");
							}
							if (!TextUtils.isEmpty(data.getDepart1())) {
								stringBuilder.append(data.getDepart1() + "   ");
							}
							if (!TextUtils.isEmpty(data.getDepart2())) {
								stringBuilder.append(data.getDepart2() + "   ");
							}
							if (!TextUtils.isEmpty(data.getDoctorName())) {
								stringBuilder.append("医生  " + data.getDoctorName());
							}
							holder.tvDescriptionContent.setText(stringBuilder.toString());
						} else if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005")) {
							// Roles "004" and "005" are quotes: the button reads "报价", the
							// countdown shows, and distance and ignore are hidden.
							holder.tvQiangyueSelect.setText("报价");
							holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);//按钮
							holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));//按钮字体颜色
							holder.tv_time_off.setVisibility(View.VISIBLE);//倒计时
							holder.tvDistance.setVisibility(View.GONE);//距离隐藏


							String age = "";
							String sex = "";
							if (!TextUtils.isEmpty(data.getUserAge()))
								age = data.getUserAge();
							if (!TextUtils.isEmpty(data.getUserSex())) {
								// Sex "0" maps to 男 and any other non-empty value to 女; an empty
								// value leaves it blank, as an empty age does.
								if (data.getUserSex().equals("0")) {
									sex = "男";
								} else {
									sex = "女";
								}
							}
							if (data.getRoleCode().equals("004")) {
								String discrip = TextUtils.isEmpty(data.getDescription()) ?
										data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" :
										data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
								holder.tvDescriptionContent.setText(discrip);
								// times gets the suffix "周" for "004"; an empty times gives empty
								// text.
								holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "周");

							} else {
								String discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n服务地点 " + data.getAddress();
								holder.tvDescriptionContent.setText(discrip);
								// times gets the suffix "个月" for "005", and the description ends
								// with the service address in place of the description text.
								holder.servicePriceTitleTv.setText(TextUtils.isEmpty(data.getTimes()) ? "" : data.getTimes() + "个月");
							}


							holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
							holder.tvHulveSelect.setVisibility(View.GONE);
						}


						//时间格式的转换
						long currentTime = 0;
						try {
							currentTime = stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						long startTime = 0;
						try {
							startTime = stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// This is the same 30-minute window as the row tap, computed from the same
						// server fields, so a row shows "过期" exactly when tapping it does nothing.
						int i = (int) ((currentTime - startTime) / 1000 / 60);

						String str_timeleft = "";

						if ((30 - i) <= 0) {
							str_timeleft = "" + 0;

						} else {
							str_timeleft = "" + (30 - i);
						}
						if ("0".equals(str_timeleft)) {
							holder.tv_time_off.setVisibility(View.GONE);
							// Expired rows get a gray, non-clickable "过期" button and no ignore
							// button.
							holder.tvQiangyueSelect.setText("过期");
							holder.tvQiangyueSelect.setClickable(false);
							holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
							holder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
							holder.tvHulveSelect.setVisibility(View.GONE);
						} else {
							// The countdown appears only for quotes, meaning "004", "005", or
							// "003" with orderType "1"; 18 minutes left renders "报价剩余18分钟" at 16
							// sp with the number in red.
							if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005") || (data.getRoleCode().equals("003") && !TextUtils.isEmpty(data.getOrderType()) && "1".equals(data.getOrderType()))) {
								//未超过30分钟，显示报价倒计时
								TextParser textParser = new TextParser();
								int textSizeSp = 16;
								textParser.append("报价剩余", getDensityBySP(textSizeSp), Color.BLACK);
								textParser.append(str_timeleft + "", getDensityBySP(textSizeSp), Color.parseColor("#FF3B30"));
								textParser.append("分钟", getDensityBySP(textSizeSp), Color.BLACK);
								holder.tvQiangyueSelect.setClickable(true);
								holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
								textParser.parse(holder.tv_time_off);
								holder.tv_time_off.setVisibility(View.VISIBLE);
							} else {
								holder.tv_time_off.setVisibility(View.GONE);
							}
						}
					} else if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002") || data.getRoleCode().equals("011")) {//门诊、居家、体检
						// Age and sex are filled the same way as in the quote branch: blank when
						// missing, and "0" maps to 男.
						String age = "";
						String sex = "";
						if (!TextUtils.isEmpty(data.getUserAge()))
							age = data.getUserAge();
						if (!TextUtils.isEmpty(data.getUserSex())) {
							if (data.getUserSex().equals("0")) {
								sex = "男";
							} else {
								sex = "女";
							}
						}
						if (data.getRoleCode().equals("002")) {
							String discrip = "";
							// Role "002" includes relationship, sex and age only when relationship
							// is present and not "-"; otherwise only realName and the description
							// appear.
							if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
								discrip = TextUtils.isEmpty(data.getDescription()) ?
										data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息"
										: data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
							} else {
								discrip = TextUtils.isEmpty(data.getDescription()) ?
										data.getRealName() + "\n发来语音消息"
										: data.getRealName() + "\n" + data.getDescription();
							}

							holder.tvDescriptionContent.setText(discrip);

						} else if (data.getRoleCode().equals("011")) {//体检
							String discrip = "";
							if (!TextUtils.isEmpty(data.getRelationship()) && !data.getRelationship().equals("-")) {
								// For "011" the text is realName, plus relationship, sex and age
								// when relationship is present and not "-"; the description is not
								// included.
								discrip = TextUtils.isEmpty(data.getDescription()) ?
										data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)"
										: data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)";
							} else {
								discrip = TextUtils.isEmpty(data.getDescription()) ?
										data.getRealName() + ""
										: data.getRealName() + "";
							}
							holder.tvDescriptionContent.setText(discrip);
						} else {
							// Role "001" with serviceCode "004" hides the service-time title.
							if (data.getServiceCode().equals("004")) {
								holder.serviceTimeTitleTv.setVisibility(View.GONE);
							}
							String discrip = TextUtils.isEmpty(data.getDescription()) ?
									data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n发来语音消息" :
									data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" + "\n" + data.getDescription();
							holder.tvDescriptionContent.setText(discrip);
						}
					} else if (data.getRoleCode().equals("006")) {
						//海外会诊
						holder.tvDescriptionContent.setText(TextUtils.isEmpty(data.getAddress()) ? "" : "服务地点 " + data.getAddress());
						// Role "006" shows only the address, prefixed with "服务地点 ", or nothing
						// when the address is empty.
						holder.tvDescriptionContent.setVisibility(View.VISIBLE);
					} else if (data.getRoleCode().equals("007")) {
						//海外就医
						holder.timeStartEndDistanceLl.setVisibility(View.GONE);
						// Role "007" hides the time and distance block and shows the patient line
						// followed by the description, or "发来语音消息" when it is empty.
						String age = "";
						String sex = "";
						if (!TextUtils.isEmpty(data.getUserAge()))
							age = data.getUserAge();
						if (!TextUtils.isEmpty(data.getUserSex())) {
							if (data.getUserSex().equals("0")) {
								sex = "男";
							} else {
								sex = "女";
							}
						}

						String discrip = data.getRealName() + "(为" + data.getRelationship() + "预约," + sex + "," + age + "岁)" +
								(TextUtils.isEmpty(data.getDescription()) ? "\n发来语音消息" : "\n" + data.getDescription());
						holder.tvDescriptionContent.setText(discrip);
					} else if (data.getRoleCode().equals("008") || data.getRoleCode().equals("009")) {
						//配药
						holder.timeStartEndDistanceLl.setVisibility(View.GONE);
						// Roles "008" and "009" have no time, distance or ignore button; the
						// button reads "抢约" for "008" and "配药" for "009".
						holder.tvQiangyueSelect.setBackgroundResource(R.drawable.green_pressandnormal);
						holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.text_green_pressandnormal));
						holder.tvHulveSelect.setVisibility(View.GONE);

						holder.serviceTimeTitleTv.setVisibility(View.GONE);
						//没有距离
						holder.tvDistance.setVisibility(View.GONE);

						if (data.getRoleCode().equals("008")) {
							holder.tvQiangyueSelect.setText("抢约");
						} else if (data.getRoleCode().equals("009")) {
							holder.tvQiangyueSelect.setText("配药");
						}


					}
				}

			}
		}

		@Override
		public int getItemCount() {
			// The row count is the open orders plus the taken orders; inquiryList is not counted.
			return makeappointList.size() + donemakeappointList.size();
		}

		/**
		 * Holds both layouts of one row and forwards taps on the whole row to the fragment's
		 * listener, passing the position at tap time, so routing reads the current lists.
		 */
		class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

			@Bind(R.id.img_maked_logo)
			ImageView img_maked_logo;//已抢的logo
			@Bind(R.id.img_maked_logo_nurse)
			ImageView img_maked_logo_nurse;//护士已抢的logo

			@Bind(R.id.rl_item)
			RelativeLayout rl_item;//非护士的item布局
			@Bind(R.id.right_arrow)
			ImageView right_arrow;//非护士的地址箭头
			@Bind(R.id.tv_distance)
			TextView tvDistance;//非护士的距离
			@Bind(R.id.tv_qiangyue_select)
			TextView tvQiangyueSelect;//抢约
			@Bind(R.id.tv_hulve_select)
			TextView tvHulveSelect;//忽略
			@Bind(R.id.tv_time_off)
			TextView tv_time_off;

			//护士版本的view
			@Bind(R.id.rl_item_nurse)
			RelativeLayout rl_item_nurse;//护士的item布局
			@Bind(R.id.right_arrow_nurse)
			ImageView right_arrow_nurse;//护士的地址箭头
			@Bind(R.id.service_type_tv_nurse)
			TextView serviceTypeTv_nurse;//护士服务类型
			@Bind(R.id.tv_distance_nurse)
			TextView tvDistance_nurse;//护士的定位
			@Bind(R.id.tv_address_nurse)
			TextView tvAddress_nurse;//护士的地址
			@Bind(R.id.service_special_tip_nurse)
			TextView special_tip_nurse;//护士的特派显示
			@Bind(R.id.tv_qiangyue_select_nurse)
			TextView tvQiangyueSelect_nurse;//护士的抢约
			@Bind(R.id.tv_hulve_select_nurse)
			TextView tvHulveSelect_nurse;//护士的忽略
			@Bind(R.id.tv_time_off_nurse)
			TextView tv_time_off_nurse;
			@Bind(R.id.tv_service_time_start_nurse)
			TextView tvServiceTimeStart_nurse;//服务时间
			@Bind(R.id.tv_description_nurse)
			TextView tv_description_nurse;//描述文字
			@Bind(R.id.tv_description_content_nurse)
			TextView tvDescriptionContent_nurse;//描述文字
			@Bind(R.id.time_start_end_distance_ll_nurse)
			LinearLayout timeStartEndDistanceLl_nurse;
			@Bind(R.id.ll_title)
			LinearLayout llTitle;//title
			@Bind(R.id.ll_line)
			ImageView llLine;
			@Bind(R.id.ll_title_nurse)
			LinearLayout llTitle_nurse;//title
			@Bind(R.id.ll_line_nurse)
			ImageView llLine_nurse;
			@Bind(R.id.service_price_title_tv_nurse)
			TextView servicePriceTitleTv_nurse;//订单金额title
			@Bind(R.id.service_price_tv_nurse)
			TextView servicePriceTv_nurse;//订单金额

			@Bind(R.id.service_type_tv)
			TextView serviceTypeTv;//服务类型
			@Bind(R.id.service_time_tv)
			TextView serviceTimeTv;//下单时间
			@Bind(R.id.service_price_tv)
			TextView servicePriceTv;//订单金额
			@Bind(R.id.service_special_tip)
			TextView special_tip;//特派显示
			@Bind(R.id.service_get_money_tv)
			TextView tvServiceGetMoney;//收入的取值

			@Bind(R.id.service_get_money_tv_nurse)
			TextView tvNurseServiceGetMoney;//护士收入的取值

			@Bind(R.id.service_time_tip_tv)
			TextView serviceTimeTitleTv;//服务时间title
			@Bind(R.id.tv_service_time_start)
			TextView tvServiceTimeStart;//服务时间
			@Bind(R.id.tv_description_content)
			TextView tvDescriptionContent;//服务描述文字显示

			@Bind(R.id.time_start_end_distance_ll)
			LinearLayout timeStartEndDistanceLl;//时间、距离显示容器
			@Bind(R.id.tv_koudian)
			TextView45 koudian_tv;
			@Bind(R.id.tv_koudian_nurse)
			TextView45 koudian_tv_nurse;

			@Bind(R.id.service_price_title_tv)
			TextView servicePriceTitleTv;

			//护士的科室容器
			@Bind(R.id.department_ll)
			LinearLayout departmentLl;
			//护士是否陪诊，是陪诊 ，则显示科室 ，否 ： 则 显示服务地址
			@Bind(R.id.distance_start_end_address_ll_nurse)
			LinearLayout nurseDistanceLl;
			//护士的科室内容
			@Bind(R.id.tv_department_nurse)
			TextView departmentNurseTv;
			//护士描述上的服务标题
			@Bind(R.id.service_title_nurse_tv)
			TextView serviceTitleNurseTv;

			@Bind(R.id.description_img)
			ImageView descriptionImg;

			private MyClickListener vhClickListener;

			public ViewHolder(View view, MyClickListener vhClickListener) {
				super(view);
				ButterKnife.bind(this, view);
				this.vhClickListener = vhClickListener;
				view.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				if (vhClickListener != null) {
					// getPosition gives the row's position when the tap happens, not when the row
					// was bound.
					vhClickListener.myOnclick(v, getPosition());
				}
			}
		}

		/**
		 * Binds a row with adver_view, title, time, remarks and icon, and forwards whole-row taps
		 * the same way ViewHolder does.
		 */
		class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

			@Bind(R.id.adver_view)
			View indexview;
			@Bind(R.id.tv_title)
			TextView tv_title;
			@Bind(R.id.tv_time)
			TextView tv_time;
			@Bind(R.id.tv_remarks)
			TextView tv_remarks;
			@Bind(R.id.img_icon)
			ImageView img_icon;

			private MyClickListener myClickListener;

			public ViewHolders(View view, MyClickListener myClickListener) {
				super(view);
				ButterKnife.bind(this, view);
				this.myClickListener = myClickListener;
				view.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				if (myClickListener != null) {
					myClickListener.myOnclick(v, getPosition());
				}
			}
		}
	}

	@Override
	public void freash() {
		// The first call stores a stamp, and it does not return early. Later calls within
		// 3000 ms of the last stored stamp return; otherwise the stamp moves on.
		// SystemClock.elapsedRealtime counts wall-clock time since boot.
		if (lastFreshTime == 0) {
			lastFreshTime = SystemClock.elapsedRealtime();
		} else {
			long curTime = SystemClock.elapsedRealtime();
			if (curTime - lastFreshTime < 3000) return;
			lastFreshTime = curTime;
		}
		// After the throttle, only accounts with userStatus "2" fetch the carousel and both order
		// lists.
		if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
			initHomeAppointmentCarousel();
			initHomeAppointmentList();
			initHomeDoneAppointmentList();
		}
	}

	/**
	 * Sends a grab or ignore for a consultation order. On "0000" it reloads the open list and, for
	 * status "0", checks the host's appointment tab; any other code shows the server message and
	 * also reloads.
	 */
	private void initInquiryGrabOrIgnore(String orderId, String status) {
		showDialog("正在加载，请稍后...");
		bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, status), new Action1<InquiryGrabOrIgnoreData>() {
			@Override
			public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
				closeDialog();
				Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());

				if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {
					initHomeAppointmentList();
					if ("0".equals(status)) {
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
		// This refresh runs as soon as the request is subscribed, before any response; the reload
		// in the callback refreshes the list again.
		allRecyclerAdapter.notifyDataSetChanged();
	}

	AlarmDialog alarmDialog;

	/**
	 * Shows an AlarmDialog with the server message and schedules its dismissal 3000 ms later
	 * through handlerHushi.
	 */
	public void showHushiDialog(String str) {
		alarmDialog = new AlarmDialog(getActivity(), 2, new IRespCallBack() {
			@Override
			public boolean callback(int callCode, Object... param) {
				return true;
			}
		}, "", str);
		alarmDialog.show();
		handlerHushi.sendEmptyMessageDelayed(1, 3000);
	}

	/**
	 * Dismisses the dialog from the latest showHushiDialog call, since each call replaces
	 * alarmDialog.
	 */
	Handler handlerHushi = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					//隐藏护士对话框
					alarmDialog.dismiss();
					break;
			}
		}
	};

	/**
	 * Grab or ignore for an appointment: callers send "0" from grab buttons, "1" from ignore
	 * buttons and "2" from the grab button of a "009" order. On "0000" the open list reloads, and
	 * the response message goes into the dialog only for status "0" with checkBy "1" in the data;
	 * other codes show a toast and reload.
	 */
	private void initOrderGrabOrIgnore(String orderId, String status) {
		showDialog("正在加载，请稍后...");
		bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
			@Override
			public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
				closeDialog();
				Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());

				if (orderGrabOrIgnoreData.getCode().equals("0000")) {
					initHomeAppointmentList();
					if (!"2".equals(status)) {
						if ("0".equals(status)) {
							if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
								showHushiDialog(orderGrabOrIgnoreData.getMessage());
							}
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
		// The list refreshes before the response only if a dialog has been created at least once.
		if (alarmDialog != null) {
			allRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Grab for "003" nurse rows through the offer-price request, with the last three arguments
	 * empty. The userId parameter shadows the field, and the caller passes the field's value.
	 * Success always shows the dialog and reloads the open list.
	 */
	private void initOrderGrabOrIgnore(String orderId, String userId, String checkBy) {
		showDialog("正在加载，请稍后...");
		bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, userId, checkBy, "", "", ""), new Action1<OfferPrice>() {
			@Override
			public void call(OfferPrice orderGrabOrIgnoreData) {
				closeDialog();
				Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());

				if (orderGrabOrIgnoreData.getCode().equals("0000")) {
					initHomeAppointmentList();
					showHushiDialog(orderGrabOrIgnoreData.getMessage());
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
		if (alarmDialog != null) {
			allRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
	 */
	private int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Truncates rather than rounds: 16 sp at scaledDensity 2.6 gives 41.6, which becomes 41.
	 */
	private int sp2px(Context context, float spValue) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (int) (displayMetrics.scaledDensity * spValue);
	}

	/**
	 * 把时间字符串转换成时间毫秒数
	 *
	 * @param strTime
	 * @param formatType
	 * @return
	 * @throws ParseException
	 */
	public static long stringToLong(String strTime, String formatType)
			throws ParseException {
		// Returns milliseconds since the epoch for a string in formatType, read in the device's
		// default time zone; this class only subtracts two such values, so the zone cancels out.
		Date date = null;

		date = stringToDate(strTime, formatType); // 将给定的字符串中的日期提取出来

		if (date == null) {
			return 0;
		} else {
			long currentTime = dateToLong(date);
			return currentTime;
		}
	}

	/**
	 * 把符合日期格式的字符串转换成日期类型
	 *
	 * @param strTime
	 * @param formatType
	 * @return
	 * @throws ParseException
	 */
	public static Date stringToDate(String strTime, String formatType)
			throws ParseException {
		// A new formatter is built on each call; parse reads from the start of the string, can
		// leave trailing text unused, and throws ParseException when the start does not match
		// formatType.
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		return formatter.parse(strTime);
	}

	/**
	 * 把日期转换为长整型类型
	 *
	 * @param date
	 * @return
	 */
	public static long dateToLong(Date date) {
		return date.getTime();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails for any host that is not a MainActivity, and later code depends on its
		// rbtn_appointment and mGroup.
		this.activity = (MainActivity) activity;
	}

	@Override
	public void onDestroyView() {
		// After unbind the bound views are null, which is why delayed callbacks check
		// myHomePtrFrameLayout and homeVp for null.
		super.onDestroyView();
		//解绑
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Ads load on every resume, whatever the account status.
		initHomeAdList();

		if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
			initHomeAppointmentCarousel();
			ll_review.setVisibility(View.GONE);
			// timers may be null after onPause, and a cancelled Timer cannot schedule, so a new
			// one is always made.
			if (timers != null) {
				timers.cancel();
			}
			timers = new Timer();
			// Fires at once and then every 60000 ms; the task only posts to handlers, which
			// reloads both order lists on the main thread.
			timers.schedule(new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 1;
					handlers.sendMessage(message);
				}
			}, 0, 60000);

		} else if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
			// Status "1" shows the under-review banner; for userPartId "002" it also shows the
			// "预约功能介绍" link text.
			ll_review.setVisibility(View.VISIBLE);
			iv_review.setImageResource(R.drawable.icon_reviewing);
			tv_review_tab.setText("您的资料正在审核中");
			if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("002")) {
				tv_review.setText("预约功能介绍");
				tv_review.setVisibility(View.VISIBLE);
			} else {
				tv_review.setVisibility(View.GONE);
			}
		} else if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
			// Status "-1" shows the rejected banner with a "去修改" link.
			ll_review.setVisibility(View.VISIBLE);
			iv_review.setImageResource(R.drawable.icon_review_failed);
			tv_review_tab.setText("您的审核未通过，请修改认证资料");
			tv_review.setText("去修改");
			tv_review.setVisibility(View.VISIBLE);
		} else {
			ll_review.setVisibility(View.GONE);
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
		super.onPause();
		// Both timers stop while the fragment is not resumed; setting them to null lets
		// initHomeAppointmentCarousel and onResume rebuild them.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the detail screens started with request code 9999 reach this tab switch, and only
		// when they return RESULT_OK.
		if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
			activity.mGroup.check(R.id.maintab_rbtn_appointment);
		}
	}


	@OnClick(R.id.review_ll)
	public void queryOrderFunction() {
		// A tap on the review banner opens the introduction page for status "1" and
		// CompleteInfoActivity for status "-1"; any other status does nothing.
		if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
			Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
			intent.putExtra("projectUrl", "http://m.provider.example/Services/help/shuoming.shtml");
			startActivity(intent);
		} else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
			Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
			startActivity(intent);
		}
	}

}
