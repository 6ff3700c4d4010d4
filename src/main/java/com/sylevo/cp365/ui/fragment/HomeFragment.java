/*
 * Shows the home screen for the signed-in account: a list of open appointment orders and online
 * inquiries that can be grabbed or ignored, and a one-line notice that cycles through recent
 * grabs. initHomeAppointmentList refills onLineAppointUnhandleList in place, and
 * OnLineAppointAdapter renders that same list. The adapter treats an item as an inquiry when its
 * price, service time, distance and role code are all null. initHomeAppointmentCarousel fills list
 * and drives handler from a Timer every 2000 ms, onResume starts a second Timer that reloads the
 * order list every 60000 ms, and onPause cancels both. Grab and ignore requests send status 0 or 1
 * and reload the list when the server replies.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Must be attached to a MainActivity, since onAttach casts to it. It registers itself with the
 * host BaseActivity as its refresh target, and freash reloads both the notice and the list.
 */
public class HomeFragment extends BaseFragment implements BaseActivity.Freash {

    public static final String TAG = LogUtils.makeLogTag(HomeFragment.class);
    public static String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Matches the pattern literal passed to stringToLong for sysDate and createTime, and the
     * layout of scrambleTime that the carousel handler splits.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    @Bind(R.id.fragment_main_recycleView)
    RecyclerView fragmentMainRecycleView;
    @Bind(R.id.main_notice_ll)
    LinearLayout mainNoticeLl;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private View rootView;
    HtmlFontUtil mFontUtil;
    RecyclerViewUtil recyclerViewUtil;

    DisplayMetrics dm;
    private OnLineAppointAdapter mOnLineAppointAdapter;
    private MainActivity activity;
    private boolean isOffered = false;
    /**
     * Shared with mOnLineAppointAdapter by reference. Reloads clear and refill this same object
     * and then notify the adapter, so assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointUnhandleList;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recyclerViewUtil.onLoadComplete(false);
                    break;
            }
        }
    };


    /**
     * Read once when the fragment object is constructed, so every request this instance makes uses
     * the account that was current at that moment.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * timer drives the notice carousel and timers drives the 60-second list reload. onPause
     * cancels both and sets them to null, and the carousel load and onResume build new ones,
     * because a cancelled java.util.Timer cannot accept new tasks.
     */
    Timer timer=new Timer();
    Timer timers=new Timer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills the @Bind fields, which
        // initRecycleView needs before it touches swiperefreshlayout or the RecyclerView.
        rootView = inflater.inflate(R.layout.fragment_home_layout, null);
        ButterKnife.bind(this, rootView);
        initRecycleView();
        // This is the first list load. onResume also loads the list and the carousel, and the
        // 60-second timer fires at once, so the list is requested more than once when the fragment
        // first appears.
        initHomeAppointmentList();
        return rootView;
    }

    /**
     * Called from onCreateViewHolder, so dm and mFontUtil are set again for every new row view the
     * adapter creates.
     */
    private void initDensity() {
        dm = getActivity().getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a MainActivity. The grab and ignore
        // callbacks use this reference to reach rbtn_appointment.
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private boolean isInquiryList = true;

    private void initRecycleView() {
        // Pull-to-refresh reloads only the list, not the notice carousel.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHomeAppointmentList();
            }
        });
        ((BaseActivity)getActivity()).setFresh(this);
        // Created here, before any carousel request can finish, because the carousel callback
        // calls list.clear() and the handler reads list.size() before it checks for null.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        onLineAppointUnhandleList = new ArrayList<>();

        // On a row click, an inquiry opens ConsultationDetailActivity. An order for 排队挂号 or 陪诊挂号
        // opens OfferActivity only while part of its 30-minute window remains, and otherwise the
        // click does nothing. Any other order opens MakeAppointmentDetailActivity. Both detail
        // screens receive the order id and the flag homepage.
        mOnLineAppointAdapter = new OnLineAppointAdapter(onLineAppointUnhandleList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                //判断是不是在线问诊的item，如果里面的字段都为空了，那就是在线问诊的
                if (onLineAppointUnhandleList.get(position).getPrice() == null && onLineAppointUnhandleList.get(position).getServiceTime() == null && onLineAppointUnhandleList.get(position).getDistance() == null && onLineAppointUnhandleList.get(position).getRoleCode() == null) {
                    Intent intent = new Intent(getActivity(), ConsultationDetailActivity.class);
                    intent.putExtra("orderid", onLineAppointUnhandleList.get(position).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);
                }
                else {
                    if (onLineAppointUnhandleList.get(position).getService().equals("排队挂号")||onLineAppointUnhandleList.get(position).getService().equals("陪诊挂号")) {
                        // A date that fails to parse leaves its value at 0. For example, an
                        // unparsable createTime with a valid sysDate gives a huge difference, so
                        // the window counts as over and the click is ignored.
                        long sysTime = 0;
                        try {
                            sysTime = stringToLong(onLineAppointUnhandleList.get(position).getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long createTime = 0;
                        try {
                            createTime = stringToLong(onLineAppointUnhandleList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Measured against the item's sysDate, not the device clock, in whole
                        // minutes that are truncated. If sysDate is 12 min 40 s after createTime,
                        // t3 is 12 and time is 18, so OfferActivity opens. At 30 minutes or more,
                        // time is 0 and nothing happens.
                        int t3 = (int) ((sysTime - createTime) / 1000 / 60);

                        String time = 30 - t3 <= 0 ? "0" : "" + (30 - t3);
                        if (!"0".equals(time)) {
                            Intent intent1 = new Intent(getActivity(), OfferActivity.class);
                            // The item is cast to Serializable for the extra, so
                            // HomeAppointmentListItemDetail must implement Serializable or this
                            // cast throws.
                            intent1.putExtra("info", (Serializable) onLineAppointUnhandleList.get(position));
                            startActivity(intent1);
                        }
                    }
                    else {
                    Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                    intent.putExtra("orderid", onLineAppointUnhandleList.get(position).getOrderId());
                    intent.putExtra("flag", "homepage");
                    startActivity(intent);
                    }

                }

            }
        });
        fragmentMainRecycleView.setAdapter(mOnLineAppointAdapter);
        fragmentMainRecycleView.setLayoutManager(manager);
        fragmentMainRecycleView.setHasFixedSize(true);  // 让RecyclerView避免重新计算大小
    }

    @Override
    public void freash() {
        // Calls within 3000 ms of the recorded time return without reloading. lastFreshTime is
        // updated on every reload, so later calls are measured from the last reload's time.
        // elapsedRealtime counts wall-clock time since boot.
        if(lastFreshTime==0){
            // The first call only records the time and then reloads. The 3000 ms check applies
            // from the second call on.
            lastFreshTime=SystemClock.elapsedRealtime();
        }else{
            long curTime=SystemClock.elapsedRealtime();
            long valTime=curTime-lastFreshTime;
            if (valTime < 3000) return;
            lastFreshTime=curTime;
        }
        // Unlike pull-to-refresh, this path also reloads the notice carousel.
        initHomeAppointmentCarousel();
        initHomeAppointmentList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind view references. The Timers have already been cancelled in onPause,
        // which runs before this method.
        ButterKnife.unbind(this);
    }


    /**
     * Renders one row layout for three kinds of item: online inquiries, role 003 quote orders and
     * other orders. Branches set visibilities and titles explicitly because a holder is reused for
     * any kind of item.
     */
    class OnLineAppointAdapter extends RecyclerView.Adapter<OnLineAppointAdapter.ViewHolder> {
        private CountDownTimer timer;
        private List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointList;
        private MyClickListener myClickListener;


        public OnLineAppointAdapter(List<HomeAppointmentListData.HomeAppointmentListItemDetail> onLineAppointList, MyClickListener myClickListener) {
            this.onLineAppointList = onLineAppointList;
            this.myClickListener = myClickListener;


        }

        @Override
        public OnLineAppointAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, so the row takes the RecyclerView's
            // layout parameters.
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_fragment_layout, parent, false);


            ViewHolder mHolder = new ViewHolder(view, myClickListener, timer);

            initDensity();
            return mHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Cycles the colour of the left stripe by position. For example, positions 0 and 3 are
            // green, 4 is blue and 5 is yellow.
            switch (position % 3) {
                case 0:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_green));
                    break;
                case 1:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_blue));
                    break;
                case 2:
                    holder.llLine.setBackgroundColor(getActivity().getResources().getColor(R.color.line_yellow));
                    break;
            }




            //设置项目中字段相关的内容
            final HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail = onLineAppointList.get(position);
            boolean isInquery = false;
            // Uses the same inquiry test as the row click listener: all four fields must be null.
            // If one test changes, the other must change with it, or rows would render as one kind
            // and open as another.
            if (homeAppointmentListItemDetail.getPrice() == null && homeAppointmentListItemDetail.getServiceTime() == null && homeAppointmentListItemDetail.getDistance() == null && homeAppointmentListItemDetail.getRoleCode() == null) {
                //说明是在线问诊
                isInquery = true;
            }
            final boolean finalIsInquery = isInquery;
            // Grab sends status 0 through the inquiry or order endpoint. A role 003 order sends
            // nothing here and opens OfferActivity with the item instead.
            holder.tvQiangyueSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //抢约点击事件
                    if (finalIsInquery) {
                        //在线问诊抢单
                        initInquiryGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "0");
                    } else {
                        //普通的预约抢单
                        if (homeAppointmentListItemDetail.getRoleCode().equals("003")) {//报价
                            Intent intent1 = new Intent(getActivity(), OfferActivity.class);
                            intent1.putExtra("info", homeAppointmentListItemDetail);
                            startActivity(intent1);
                        } else {
                            initOrderGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "0");
                        }
                    }

                }
            });
            // Ignore sends status 1 through the endpoint that matches the item's kind.
            holder.tvHulveSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //忽略点击事件
                    if (finalIsInquery) {
                        initInquiryGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "1");
                    } else {
                        initOrderGrabOrIgnore(homeAppointmentListItemDetail.getOrderId(), "1");
                    }
                }
            });
            if (finalIsInquery) {
                String age = "";
                String sex = "";
                if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                    age = homeAppointmentListItemDetail.getUserAge();
                }
                if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                    // A sex code of 0 shows 男, and any other non-empty code shows 女. Age and sex
                    // stay empty when absent, so the text then reads like
                    // name(relationship,岁,)description.
                    sex = homeAppointmentListItemDetail.getUserSex().equals("0") == true ? "男" : "女";
                }
                holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                holder.servicePriceTv.setVisibility(View.GONE);
                holder.professionTv.setVisibility(View.GONE);
                holder.servicedistance_ll.setVisibility(View.GONE);
                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                holder.tv_time_off.setVisibility(View.GONE);
                holder.servicePriceTitleTv.setVisibility(View.GONE);
                holder.tv_orderid.setVisibility(View.GONE);
                holder.tv_voice.setVisibility(View.VISIBLE);
                //在线问诊的条目
                holder.tvQiangyueSelect.setText("抢答");
                holder.serviceTypeTv.setText("在线问诊");
                holder.tvDescriptionContent.setText(homeAppointmentListItemDetail.getRealName() + "(" + homeAppointmentListItemDetail.getRelationship() + "," + age + "岁," + sex + ")" + homeAppointmentListItemDetail.getDescription() );
                if(homeAppointmentListItemDetail.getIsVoice()!=null){
                    holder.tv_voice.setText(homeAppointmentListItemDetail.getIsVoice().equals("0") ? "" : "发来语音消息");
                }

            } else {
                //预约的条目
                holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
                holder.tv_voice.setVisibility(View.VISIBLE);
                holder.tvQiangyueSelect.setText("抢约");
                holder.serviceTypeTv.setText(homeAppointmentListItemDetail.getService());
                holder.servicePriceTv.setVisibility(View.VISIBLE);
                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);

                if ("0".equals(homeAppointmentListItemDetail.getCheckStatus())) {
                }

                if (homeAppointmentListItemDetail.getRoleCode().equals("003")) {
                    //报价的预约挂号条目
                    holder.tv_voice.setVisibility(View.GONE);
                    holder.tvQiangyueSelect.setText("报价");
                    holder.serviceTimeTitleTv.setText("挂号时间");
                    holder.servicePriceTitleTv.setVisibility(View.GONE);
                    holder.servicePriceTv.setVisibility(View.GONE);
                    StringBuilder builder = new StringBuilder();
                    // Hospital, departments and doctor are each added only when non-empty. For
                    // example, hospital H, department D1 and doctor N give "H    D1 ", then a new
                    // line, then 医生:N.
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getHospital()))
                        builder.append(homeAppointmentListItemDetail.getHospital() + "    ");
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart1()))
                        builder.append(homeAppointmentListItemDetail.getDepart1() + " ");
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart2()))
                        builder.append(homeAppointmentListItemDetail.getDepart2() + "    ");
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDoctorName()))
                        builder.append("\n" + "医生:" + homeAppointmentListItemDetail.getDoctorName());
                    holder.tvDescriptionContent.setText(builder.toString());
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getProfessionName())) {

                        String profession =homeAppointmentListItemDetail.getProfessionName();
                        holder.professionTv.setText(profession );
                    }
                    holder.professionTv.setVisibility(View.VISIBLE);
                    //显示距离区域，但隐藏距离本身
                    holder.servicedistance_ll.setVisibility(View.VISIBLE);
                    holder.tvDistance.setVisibility(View.GONE);
                    holder.img_distance.setVisibility(View.GONE);


                    holder.tv_orderid.setText("预约号" + homeAppointmentListItemDetail.getOrderId());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    // Uses the same truncated-minute computation as the row click listener, and a
                    // failed parse likewise leaves the value at 0.
                    long sysTime = 0;
                    try {
                        sysTime = stringToLong(homeAppointmentListItemDetail.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long createTime = 0;
                    try {
                        createTime = stringToLong(homeAppointmentListItemDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    int t3 = (int) ((sysTime - createTime) / 1000 / 60);

                    // 报价有效期为创建后30分钟
                    String time = 30 - t3 <= 0 ? "0" : "" + (30 - t3);
                    if ("0".equals(time)) {
                        holder.tv_time_off.setVisibility(View.GONE);
                        holder.tvQiangyueSelect.setText("已过期");
                        // setOnClickListener above marks the button clickable again on every bind,
                        // so this call must stay after it. A holder that is reused for a row still
                        // in its window becomes clickable again.
                        holder.tvQiangyueSelect.setClickable(false);
                    } else {
                        // Builds text of mixed size: 报价剩余 and 分钟 in black at getDensityBySP(12),
                        // around the minutes at getDensityBySP(16) in their own colour, for
                        // example 报价剩余18分钟.
                        TextParser textParser = new TextParser();
                        textParser.append("报价剩余", getDensityBySP(12), Color.BLACK);
                        textParser.append(time + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                        textParser.append("分钟", getDensityBySP(12), Color.BLACK);

                        textParser.parse(holder.tv_time_off);

                        holder.tv_time_off.setVisibility(View.VISIBLE);

                    }
                } else {
                    //普通预约的条目
                    holder.servicePriceTitleTv.setText("服务费");
                    holder.serviceTimeTitleTv.setText("服务时间");
                    holder.professionTv.setVisibility(View.GONE);
                    holder.tv_time_off.setVisibility(View.GONE);
                    String age = "";
                    String sex = "";
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge()))
                        age = homeAppointmentListItemDetail.getUserAge();
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex()))
                        sex = "0".equals(homeAppointmentListItemDetail.getUserSex()) ? "男" : "女";
                    holder.tvDescriptionContent.setText(homeAppointmentListItemDetail.getRealName() + "(" + homeAppointmentListItemDetail.getRelationship() + "," + age + "岁," + sex + ")" + homeAppointmentListItemDetail.getDescription());
                    holder.tv_voice.setText(homeAppointmentListItemDetail.getIsVoice().equals("0") ? "" : "发来语音消息");
                    //显示距离
                    holder.servicedistance_ll.setVisibility(View.VISIBLE);
                    holder.tvDistance.setVisibility(View.VISIBLE);
                    holder.img_distance.setVisibility(View.VISIBLE);
                    holder.tv_orderid.setVisibility(View.GONE);

                }


            }

            // These four fields are set for every kind of row, hidden or not, and null or empty
            // values become an empty string. serviceTimeTv shows the creation time, while
            // tvServiceTimeStart shows the service time.
            holder.servicePriceTv.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getPrice()) ? homeAppointmentListItemDetail.getPrice() : "");

            holder.serviceTimeTv.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getCreateTime()) ? homeAppointmentListItemDetail.getCreateTime() : "");

            holder.tvServiceTimeStart.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getServiceTime()) ? homeAppointmentListItemDetail.getServiceTime() : "");

            holder.tvDistance.setText(!TextUtils.isEmpty(homeAppointmentListItemDetail.getDistance()) ? homeAppointmentListItemDetail.getDistance() : "");


        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list, so after notifyDataSetChanged it follows the
            // clear and addAll done in initHomeAppointmentList.
            return onLineAppointList.size();
        }

        /**
         * Binds the row's views with ButterKnife and sends a tap anywhere on the row to the
         * fragment's MyClickListener.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private MyClickListener vhClickListener;
            private CountDownTimer timer;
            @Bind(R.id.tv_profession)
            TextView professionTv;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.distance_ll)
            LinearLayout servicedistance_ll;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.ll_title)
            LinearLayout llTitle;
            @Bind(R.id.img_distance)ImageView img_distance;
            @Bind(R.id.tv_orderid)TextView tv_orderid;
            @Bind(R.id.tv_voice)TextView tv_voice;
            @Bind(R.id.tv_time_off)TextView tv_time_off;



            public ViewHolder(View view, MyClickListener vhClickListener, CountDownTimer timer) {
                super(view);
                ButterKnife.bind(this, view);
                this.vhClickListener = vhClickListener;
                this.timer = timer;
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

                if (vhClickListener != null) {
                    // The position is read when the row is tapped, not when it was bound, so it
                    // indexes the list as it stands at that moment.
                    vhClickListener.myOnclick(view, getPosition());
                }

            }
        }

    }


    /**
     * Parses with a new SimpleDateFormat in the default locale and time zone. Text that does not
     * match the pattern from its start throws ParseException, and any text left after the match is
     * ignored.
     */
    public static Date stringToDate(String strTime, String formatType)

            throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(formatType);

        Date date = null;

        date = formatter.parse(strTime);

        return date;

    }

    /**
     * Milliseconds since the Unix epoch.
     */
    public static long dateToLong(Date date) {

        return date.getTime();

    }

    // 直接将字符串转为时间戳

    public static long stringToLong(String strTime, String formatType)

            throws ParseException {

        // sysDate and createTime are both parsed in the same default time zone, so the difference
        // the callers take does not depend on that zone.
        Date date = stringToDate(strTime, formatType); // String类型转成date 类型

        if (date == null) {

            return 0;

        } else {

            long currentTime = dateToLong(date); // date类型转成long类型

            return currentTime;
        }
    }

    /**
     * Returns, as a string, the minutes by which st1 is later than st2, reading only the hour and
     * minute parts. For 10:45 and 09:20, y is 10.75 and u is about 9.3333, so (y - u) * 60 is
     * about 84.99999999999996, which rounds to 85. Each argument needs a colon with numbers on
     * both sides, or parsing throws.
     */
    public static String getTwoHour(String st1, String st2) {
        String[] kk = null;

        String[] jj = null;

        kk = st1.split(":");

        jj = st2.split(":");
        String s;
        // Hours are compared first as integers, so 09:59 against 10:00 returns 0 without the
        // fractional arithmetic.
        if (Integer.parseInt(kk[0]) < Integer.parseInt(jj[0]))

            s = "0";

        else {

            double y = Double.parseDouble(kk[0]) + Double.parseDouble(kk[1]) / 60;

            double u = Double.parseDouble(jj[0]) + Double.parseDouble(jj[1]) / 60;

            // Reached when the hours are equal or larger. A minute part that is not larger, as in
            // 10:20 against 10:20, gives 0.
            if ((y - u) > 0) {

                // The BigDecimal keeps the floating-point error of the double, so the half-up
                // rounding is what turns 84.99999999999996 into 85.
                BigDecimal b = new BigDecimal((y - u) * 60);

                double f1 = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

                int i = (int) f1;

                s = i + "";

            } else
                s = "0";
        }
        return s;
    }

    /**
     * Loads the open orders and inquiries for userId behind a loading dialog. The rows change only
     * when the reply's code is 0000 and its data is non-null.
     */
    private void initHomeAppointmentList() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentListData(userId), new Action1<HomeAppointmentListData>() {
            @Override
            public void call(HomeAppointmentListData homeAppointmentListData) {
                closeDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                Log.i(TAG, "查询医护版首页预约列表 = " + homeAppointmentListData.toString());

                if (homeAppointmentListData.getCode().equals("0000")) {
                    if (homeAppointmentListData.getData() != null) {
                        HomeAppointmentListData.HomeAppointmentListItem data = homeAppointmentListData.getData();
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = data.getOrderList();
                        List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = data.getInquiryList();
                        // The list is cleared and refilled in place, orders first and then
                        // inquiries, so inquiry rows always follow order rows.
                        onLineAppointUnhandleList.clear();
                        onLineAppointUnhandleList.addAll(orderList);
                        onLineAppointUnhandleList.addAll(inquiryList);
                        mOnLineAppointAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code shows the server's message and leaves the current rows on
                    // screen.
                    showToast(homeAppointmentListData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction handles the failure first, and only the loading dialog is closed
                // here.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * On each tick the list is reloaded.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                initHomeAppointmentList();
            }
        }
    };

    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list;
    int page = 0;
    /**
     * Runs on the Looper of the thread that constructed the fragment and shows one notice item per
     * message. The index arrives in arg1. With 3 items, arg1 = 2 shows item 2 and sets page to 0.
     * An arg1 past the end, left over from a longer earlier list, wraps to item 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int i = msg.arg1;

                if (i >= list.size()) {
                    i = 0;
                }
                if (list != null && i < list.size()) {
                    page = i + 1;
                    if (page == list.size()) {
                        page = 0;
                    }
                    if (list.size() > 0 && i < list.size()) {

                        // A scrambleTime in TIME_FORMAT splits at the space into date and time,
                        // and the first five characters of the time give HH:mm. The time part
                        // needs at least five characters, or substring throws.
                        String scrambleTime = list.get(i).getScrambleTime();
                        String[] time = new String[0];
                        if (!TextUtils.isEmpty(scrambleTime)) {
                            time = scrambleTime.split(" ");
                        }
                        String realTime = "";
                        if (time.length > 1 && !TextUtils.isEmpty(time[1])) {
                            realTime = time[1].substring(0, 5);
                        }

                        String professionName = list.get(i).getProfessionName();
                        String serverName = list.get(i).getServerName();
                        String roleName = list.get(i).getRoleName();
                        String service = list.get(i).getService();
                        String price = list.get(i).getPrice();
                        // The notice reads time, profession, server name and role name, then 抢到,
                        // service and price, then 预约. Null parts appear as the text null.
                        mainFragmentNoticeTv.setText(realTime + professionName + serverName + roleName + "抢到" + service + price + "预约");
                        mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in));

                    }
                }
            }
        }
    };

    /**
     * Loads recent grabs for the notice. Only a 0000 reply with at least one item replaces list
     * and schedules the carousel.
     */
    private void initHomeAppointmentCarousel() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(final HomeAppointmentCarouselData homeAppointmentCarouselData) {
                closeDialog();
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());

                if (homeAppointmentCarouselData.getCode().equals("0000")) {
                    if (homeAppointmentCarouselData.getData() != null) {
                        if (homeAppointmentCarouselData.getData().size() > 0) {
                            // Drops carousel messages still queued for the old list and restarts
                            // at item 0 before the list is swapped.
                            handler.removeCallbacksAndMessages(null);
                            page = 0;
                            list.clear();
                            list.addAll(homeAppointmentCarouselData.getData());
                            Log.i(TAG, list.size() + "");
                            // timer is null after onPause, so a load after resuming needs a new
                            // Timer.
                            if (timer == null) {
                                timer = new Timer();
                            }
                            if (list.size() > 0) {

                                // Ticks every 2000 ms, starting at once, on the Timer's own
                                // thread. The task only posts page to handler, which does all view
                                // work on its Looper thread.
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
                    }
                } else {
                    // The notice keeps its current list when the code is not 0000.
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
     * Status 0 grabs the inquiry and 1 ignores it. On 0000 the list is reloaded and, for a grab,
     * MainActivity's rbtn_appointment is checked. On any other code the message is shown and the
     * list is still reloaded, so the row follows the server's state either way.
     */
    private void initInquiryGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, status), new Action1<InquiryGrabOrIgnoreData>() {
            @Override
            public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());
                if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {


                     initHomeAppointmentList();

                    if ("0".equals(status))
                        activity.rbtn_appointment.setChecked(true);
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
        // Redraws the list as it stands when bindObservable returns. The server's result reaches
        // the rows only through the reload in the callback.
        mOnLineAppointAdapter.notifyDataSetChanged();

    }

    /**
     * Same flow as initInquiryGrabOrIgnore, through the order endpoint, with status 0 to grab and
     * 1 to ignore.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {

                    initHomeAppointmentList();

                    if ("0".equals(status))
                        activity.rbtn_appointment.setChecked(true);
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
        // As in the inquiry version, this redraws the current rows. The reply's effect comes
        // through the reload.
        mOnLineAppointAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both parts on every return to the foreground. Cancelling any existing reload
        // Timer before creating a new one keeps a single 60-second reload running.
        initHomeAppointmentCarousel();
        initHomeAppointmentList();
        if(timers!=null){
            timers.cancel();
        }
        timers=new Timer();
        // Every 60000 ms, starting at once, handlers reloads the list on the main thread.
        timers.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=1;
                handlers.sendMessage(message);
            }
        },0,60000);

        Log.i("WQQTEST","onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST","onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel and the periodic reload while the fragment is not in the foreground.
        // Setting them to null makes the null checks in initHomeAppointmentCarousel and onResume
        // pass over the cancelled Timers.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timers!=null){
            timers.cancel();
            timers=null;
        }
        Log.i("WQQTEST","onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("WQQTEST","onDestroy");
    }


    /**
     * 0 means freash has not run yet. Otherwise it holds the elapsedRealtime of the last reload
     * that freash started.
     */
    private long lastFreshTime=0;

}
