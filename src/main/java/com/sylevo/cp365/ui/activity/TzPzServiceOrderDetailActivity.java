/*
 * Shows one service order to the user who grabs and serves it, and moves that order through its
 * states. initDatas reads the order id from the launch intent, and getOrderDetails fetches the
 * order, fills the bound views and picks the banner, buttons and timers from the order status.
 * User actions post a request: grabbing the order, starting or ending service, calling or
 * messaging the patient, or opening the map. On success each action either re-fetches the details
 * or finishes the activity. onResume and pull-to-refresh both reload, while fields such as
 * orderid, patientId, lat/lon and the elapsed-seconds counter carry state between the fetch and
 * the click handlers.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * The view fields below are assigned by the binder when the layout is bound and cleared on unbind,
 * so they can only be used between those two points.
 */
public class TzPzServiceOrderDetailActivity extends BaseActivity {

    @Bind(R.id.nursepz_alarm_img)
    ImageView nursepzAlarmImg;
    @Bind(R.id.nursepz_title_top)
    TextView nursepzTitleTop;
    @Bind(R.id.nursepz_title_top_big)
    TextView nursepzTitleTopBig;
    @Bind(R.id.nursepz_title_below)
    TextView nursepzTitleBelow;
    @Bind(R.id.nursepz_title_ll)
    LinearLayout nursepzTitleLl;
    @Bind(R.id.nursepz_notice_tv)
    TextView nursepzNoticeTv;
    @Bind(R.id.nursepz_getmonry_type)
    TextView nursepzGetmonryType;
    @Bind(R.id.nursepz_getmonry_type_tv)
    TextView nursepzGetmonryTypeTv;
    @Bind(R.id.nursepz_service_name_tv)
    TextView nursepzServiceNameTv;
    @Bind(R.id.nursepz_service_type_tv)
    TextView nursepzServiceTypeTv;
    @Bind(R.id.nursepz_state_tv)
    TextView nursepzStateTv;
    @Bind(R.id.nursepz_time_tv)
    TextView nursepzTimeTv;
    @Bind(R.id.nursepz_hospital_tv)
    TextView nursepzHospitalTv;
    @Bind(R.id.nursepz_order_remark_tv)
    TextView nursepzOrderRemarkTv;
    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;
    @Bind(R.id.nursepz_order_detail_info_rl)
    RelativeLayout nursepzOrderDetailInfoRl;
    @Bind(R.id.nursepz_patient_phone_tv)
    TextView nursepzPatientPhoneTv;
    @Bind(R.id.nursepz_patient_name_tv)
    TextView nursepzPatientNameTv;
    @Bind(R.id.nursepz_patient_card_tv)
    TextView nursepzPatientCardTv;
    @Bind(R.id.nursepz_order_detail_patient_info_ll)
    LinearLayout nursepzOrderDetailPatientInfoLl;
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView orderDetailSixinNumTv;
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout orderDetailSixinFl;
    @Bind(R.id.nursepz_order_detail_sixin_ll)
    LinearLayout nursepzOrderDetailSixinLl;
    @Bind(R.id.img_dial)
    ImageView imgDial;
    @Bind(R.id.nursepz_pingzheng_img)
    ImageView nursepzPingzhengImg;
    @Bind(R.id.nursepz_order_detail_pingzheng_ll)
    LinearLayout nursepzOrderDetailPingzhengLl;
    @Bind(R.id.nursepz_create_time_tv)
    TextView nursepzCreateTimeTv;
    @Bind(R.id.nursepz_orderid_tv)
    TextView nursepzOrderidTv;
    @Bind(R.id.nursepz_qiangyue_tv)
    TextView nursepzQiangyueTv;
    @Bind(R.id.nursepz_servicein_tv)
    TextView nursepzServiceInTv;
    @Bind(R.id.nursepz_bottom_rl)
    RelativeLayout nursepzBottomRl;
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;
    @Bind(R.id.remark_et)
    EditText remarkEt;
    @Bind(R.id.nursepz_hospital_map_tv)
    TextView nursepzHospitalMapTv;
    /**
     * Coordinates and hospital name copied from each detail response. lat and lon decide whether
     * the map link shows and are passed to the map screen as "lon_lat".
     */
    private String lat;
    private String lon;
    private String address;
    private CallGuideDialog callGuideDialog;
    /**
     * Sent as the service action, where "0" starts service and "1" ends it. It is set from the
     * action button's text just before the confirmation dialog.
     */
    private String serverType = "0";
    /**
     * Stores the chat partner's details and this order, with order type "4", through CaiboSetting,
     * then opens the chat. The patient fields come from the last successful detail fetch and are
     * empty strings before one arrives.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin(){
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderid);
        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this, chatRongYunData);
        startTimChat(patientId,patientName,patientHeadUrl);
    }
    
    /**
     * Intent extra key under which callers pass the order id.
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * The value "1" shows the call guide dialog before dialing, and any other value goes straight
     * to getSaveCall.
     */
    private String isFirstCallStr = "";
    /**
     * Set to true when the in-service ticker starts. Once it is true, later reloads skip
     * re-seeding nowSeconds from server time and the running task keeps counting instead.
     */
    private boolean hasGetServerTime = false;
    private String systemTime;
    private String startTimes;
    private String endTimes;
    /**
     * Elapsed seconds shown by the running ticker. It is seeded as server time minus start time,
     * then incremented once per tick on the UI thread.
     */
    long nowSeconds = 0;
    /**
     * Length of a finished service in seconds, computed as end time minus start time.
     */
    long totalSeconds = 0;
    private Context mContext = this;
    private String orderid = "";
    /**
     * Read once when the activity is constructed, so it reflects the account that was current at
     * that moment. It is sent as the grabber's id.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String mroletype;
    private String aPrice = "";//价格
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    private String confirmTime = "";
    /**
     * Holds the last response's added services. It is cleared and refilled before
     * AddNewServiceView rebuilds the rows from it.
     */
    private ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addService = new ArrayList<>();
    /**
     * spdf is the display pattern with Chinese date labels and minute precision. spd matches the
     * server's "yyyy-MM-dd HH:mm:ss" strings, so spd parses and spdf formats.
     */
    SimpleDateFormat spdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    SimpleDateFormat spd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * A single Timer is created lazily and reused, and each start only swaps its TimerTask.
     * onDestroy cancels it.
     */
    private Timer serverTimer;
    TimerTask serverTimerTask;
    /**
     * Set to 1 when a grab request is sent, so further taps are ignored. It is reset to 0 only
     * when the request fails, since a successful grab finishes the activity.
     */
    private int clickedFlag = 0;       // 1--抢约中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pzservice);
        // A pull-to-refresh only starts when the content is scrolled to its top, and it reuses the
        // same initDatas path as onResume. getOrderDetails calls refreshComplete in both its
        // success and error callbacks to close the header.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_kefu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.my_kefu_btn:
                // The customer-service menu item dials directly with ACTION_CALL instead of
                // opening the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-000-000"));
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the order is fetched again every time the screen returns to the
        // foreground, including after the map or chat screens close.
        initDatas();
    }

    /**
     * Re-reads the intent on each call, so a refresh always targets the order id the activity was
     * launched with, then shows the loading dialog that getOrderDetails closes.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Strips ".0" from ids that arrived as a formatted number, so "12345.0" becomes
            // "12345". replace removes every occurrence, not only a trailing one.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
        }
        showDialog("正在加载，请稍后...");
        getOrderDetails();
    }

    /**
     * Requests the details with the fixed second argument "1" and does all rendering in the
     * success callback. Rendering requires code "0000" and non-null data. Null data shows the
     * message as a toast, and any other code only closes the refresh header and the loading
     * dialog.
     */
    private void getOrderDetails() {
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                // Closes the refresh header and the loading dialog before the result is checked,
                // so neither stays up when the code is not "0000".
                mPtrFrameLayout.refreshComplete();
                closeDialog();

                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        aPrice = makeAppointmentDetailData.getData().getIncomePrice();
                        lat = makeAppointmentDetailData.getData().getLatitude();
                        lon = makeAppointmentDetailData.getData().getLongitude();
                        address = makeAppointmentDetailData.getData().getPzGhHospital();
                        systemTime = makeAppointmentDetailData.getData().getSysDate();
                        startTimes = makeAppointmentDetailData.getData().getServiceTimeStart1();
                        isFirstCallStr = makeAppointmentDetailData.getData().getIsFirstCall();
                        endTimes = makeAppointmentDetailData.getData().getServiceTimeEnd1();
                        //未开始或不在服务中时停止计时
                        if ((TextUtils.isEmpty(startTimes) || !data.getOrderStatus().equals("1")) && serverTimerTask != null) {
                            // Stops the elapsed-time ticker when the order has no start time or is
                            // no longer in status "1". The Timer itself stays alive for reuse.
                            serverTimerTask.cancel();
                        }

                        //获取订单详情
                        String time = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        // The publish time shows the first ten characters of createTime, which is
                        // the date part when it has the "yyyy-MM-dd HH:mm:ss" shape.
                        nursepzCreateTimeTv.setText("发布时间 " + time);
                        nursepzNoticeTv.setText(data.getGhHospitalRegFlow());
                        // orderid was already stripped in initDatas, and this branch repeats that
                        // step for the label.
                        if (orderid.contains(".0")) {
                            nursepzOrderidTv.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            nursepzOrderidTv.setText("预约号 " + orderid);
                        }
                        if (!TextUtils.isEmpty(aPrice)) {
                            nursepzGetmonryTypeTv.setText(aPrice + "元");
                        }

                        nursepzServiceNameTv.setText(makeAppointmentDetailData.getData().getService());

                        // The banner parts, bottom bar, action buttons and map link are hidden and
                        // the banner colour is reset first. Each status branch below then turns on
                        // only what it needs, so nothing from a previous render carries over.
                        nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_34));
                        nursepzTitleTop.setVisibility(View.GONE);
                        nursepzTitleTopBig.setVisibility(View.GONE);
                        nursepzBottomRl.setVisibility(View.GONE);
                        nursepzQiangyueTv.setVisibility(View.GONE);
                        nursepzServiceInTv.setVisibility(View.GONE);
                        nursepzTitleLl.setVisibility(View.GONE);
                        nursepzTitleBelow.setVisibility(View.GONE);
                        nursepzHospitalMapTv.setVisibility(View.GONE);
                        // The map link shows only when both coordinates are non-empty.
                        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                            nursepzHospitalMapTv.setVisibility(View.VISIBLE);
                        } else {
                            nursepzHospitalMapTv.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())){
                            String sid = makeAppointmentDetailData.getData().getPzUserIdcard();
                            // Masks the id card to its first and last four characters with ten
                            // asterisks between them, so an 18-character id still shows 18
                            // characters. In status "1" the full value later overwrites this.
                            String sidDisp = sid.substring(0,4) + "**********" + sid.substring(sid.length()-4);
                            nursepzPatientCardTv.setText(sidDisp);
                        }
                        // Status "0" means the order is waiting to be grabbed, and only the grab
                        // button shows in the bottom bar.
                        if ("0".equals(data.getOrderStatus())) {
                            nursepzStateTv.setText("待抢约");
                            nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                            nursepzTitleTop.setText("正在等待抢约...");
                            nursepzTitleTop.setVisibility(View.VISIBLE);
                            nursepzBottomRl.setVisibility(View.VISIBLE);
                            nursepzQiangyueTv.setVisibility(View.VISIBLE);
                        } else if ("1".equals(data.getOrderStatus())) {
                            nursepzServiceInTv.setVisibility(View.VISIBLE);
                            nursepzBottomRl.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(data.getServiceTimeStart1())) {
                                nursepzServiceInTv.setText("开始服务");
                                nursepzStateTv.setText("待服务");
                                nursepzAlarmImg.setImageResource(R.drawable.icon_complete);
                                nursepzTitleTopBig.setText("恭喜您抢约成功!");
                                nursepzTitleTop.setVisibility(View.GONE);
                                nursepzTitleTopBig.setVisibility(View.VISIBLE);
                                nursepzTitleBelow.setText("请联系服务相关事宜");
                                nursepzTitleBelow.setVisibility(View.VISIBLE);
                                nursepzTitleLl.setVisibility(View.VISIBLE);
                            } else {
                                nursepzStateTv.setText("服务中");
                                nursepzTitleTopBig.setText("");
                                nursepzTitleTopBig.setVisibility(View.GONE);
                                nursepzTitleBelow.setText("");
                                nursepzTitleBelow.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(data.getServiceTimeEnd1())) {//不是结束状态
                                    nursepzServiceInTv.setText("结束服务");
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                                    nursepzTitleLl.setVisibility(View.VISIBLE);
                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                    // Seeds the ticker from the server clock only once per
                                    // activity instance. For example, a start of 10:00:00 and a
                                    // server time of 10:01:05 give nowSeconds = 65.
                                    if (!hasGetServerTime) {
                                        try {
                                            // A ParseException here skips the ticker and leaves
                                            // the banner text as it was.
                                            long startLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                            long curLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(systemTime).getTime();
                                            // If the server time is earlier than the start time,
                                            // no ticker is started.
                                            if (curLong >= startLong) {
                                                nowSeconds = (curLong - startLong) / 1000;
                                                startServerCountDown();
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {//结束状态
                                    nursepzServiceInTv.setVisibility(View.GONE);
                                    nursepzBottomRl.setVisibility(View.GONE);
                                    // Stops any ticker still running from an earlier in-service
                                    // render.
                                    if (serverTimerTask != null) {
                                        serverTimerTask.cancel();
                                    }
                                    try {
                                        long startLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                        long curLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimes).getTime();
                                        if (curLong >= startLong) {
                                            totalSeconds = (curLong - startLong) / 1000;
                                            StringBuffer serverTimeStr = new StringBuffer();
                                            serverTimeStr.append("总服务时间:");

                                            // Splits the seconds into hours, minutes and seconds.
                                            // For 3725 seconds: 3725/3600 = 1 hour, (3725%3600)/60
                                            // = 125/60 = 2 minutes, and 125%60 = 5 seconds.
                                            serverTimeStr.append(totalSeconds / 3600 + "小时");
                                            serverTimeStr.append((totalSeconds % 3600) / 60 + "分");
                                            serverTimeStr.append((totalSeconds % 3600) % 60 + "秒");
                                            nursepzTitleTop.setText(serverTimeStr.toString());
                                            nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                                            nursepzTitleTop.setVisibility(View.VISIBLE);
                                            nursepzTitleLl.setVisibility(View.VISIBLE);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // In status "1" the unmasked id card replaces the masked text set
                            // above.
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())){
                                String mSid = makeAppointmentDetailData.getData().getPzUserIdcard();
                                nursepzPatientCardTv.setText(mSid);
                            }
                        } else if ("2".equals(data.getOrderStatus())) {
                            nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                            nursepzStateTv.setText("已服务");
                            nursepzTitleTopBig.setText("");
                            nursepzTitleTopBig.setVisibility(View.GONE);
                            nursepzTitleBelow.setText("");
                            nursepzTitleBelow.setVisibility(View.GONE);
                            nursepzTitleLl.setVisibility(View.VISIBLE);
                            try {
                                long startLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                long curLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimes).getTime();
                                if (curLong >= startLong) {
                                    totalSeconds = (curLong - startLong) / 1000;
                                    StringBuffer serverTimeStr = new StringBuffer();
                                    serverTimeStr.append("总服务时间:");

                                    serverTimeStr.append(totalSeconds / 3600 + "小时");
                                    serverTimeStr.append((totalSeconds % 3600) / 60 + "分");
                                    serverTimeStr.append((totalSeconds % 3600) % 60 + "秒");
                                    nursepzTitleTop.setText(serverTimeStr.toString());
                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                    nursepzTitleLl.setVisibility(View.VISIBLE);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if ("3".equals(data.getOrderStatus()) || "7".equals(data.getOrderStatus())) {
                            nursepzStateTv.setText("已取消");
                            nursepzTitleTop.setVisibility(View.VISIBLE);
                            if ("7".equals(data.getOrderStatus())) {
                                nursepzStateTv.setText("人工取消");
                                nursepzTitleTop.setText("已人工取消预约");
                            } else {
                                nursepzTitleTop.setText("用户已取消预约");
                            }
                            nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_153));
                            nursepzTitleTop.setVisibility(View.VISIBLE);
                            nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                            nursepzTitleLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzStateTv.setText("");
                        }
                        // The colour is chosen from the label text set above. The three active
                        // labels turn red, and everything else, including an empty label, is grey.
                        String orderStatusStr = nursepzStateTv.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("服务中")){
                            nursepzStateTv.setTextColor(getResources().getColor(R.color.text_all_red));
                        }else {
                            nursepzStateTv.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        // The voucher image section shows only when a picture URL is present, and
                        // GlideUtil loads it with a default placeholder.
                        if (TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                            nursepzOrderDetailPingzhengLl.setVisibility(View.GONE);
                        } else {
                            GlideUtil.setNormalImage(TzPzServiceOrderDetailActivity.this, data.getInsuranceConsumPic(), nursepzPingzhengImg, R.drawable.ic_default_for_list1, -1);
                            nursepzOrderDetailPingzhengLl.setVisibility(View.VISIBLE);
                        }

                        //订单详情患者信息
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // The patient's number is masked through StringUtil before display.
                            String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            nursepzPatientPhoneTv.setText(hideMobile);
                            nursepzPatientPhoneTv.setVisibility(View.VISIBLE);
                            // A communicateFlag that is neither empty nor "0" enables the dial
                            // icon. The listener is replaced on every render and uses this
                            // response's numbers, but reads isFirstCallStr when tapped.
                            if (!TextUtils.isEmpty(data.getCommunicateFlag())
                                    && !data.getCommunicateFlag().equals("0")) {
                                imgDial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //弹出拨打电话提示框
                                        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                            callGuideDialog = new CallGuideDialog(TzPzServiceOrderDetailActivity.this, new IRespCallBack() {
                                                @Override
                                                public boolean callback(int callCode, Object... param) {
                                                    if (callCode == 0) {
                                                        // The dial dialog opens only on the guide's confirm
                                                        // code 0, and only then is the guide dismissed.
                                                        showDailDialog(data.getMobile(), data.getServerUserMobile(), orderid);
                                                        callGuideDialog.dismiss();
                                                    }
                                                    return true;
                                                }
                                            });
                                            callGuideDialog.show();
                                        } else {
                                            // When the guide is skipped, this call passes the
                                            // server user's number first and the patient's second,
                                            // the reverse of the order passed to showDailDialog
                                            // above.
                                            getSaveCall(data.getServerUserMobile(), data.getMobile(), orderid);
                                        }
                                    }
                                });
                                imgDial.setVisibility(View.VISIBLE);
                            } else {
                                imgDial.setVisibility(View.GONE);
                            }
                            // The messaging row shows when messageFlag is neither empty nor "0",
                            // and only then is the unread count fetched. With no mobile number,
                            // neither the dial icon nor this row is updated.
                            if (TextUtils.isEmpty(data.getMessageFlag()) || data.getMessageFlag().equals("0")) {
                                nursepzOrderDetailSixinLl.setVisibility(View.GONE);
                            } else {
                                nursepzOrderDetailSixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }
                        } else {
                            nursepzPatientPhoneTv.setVisibility(View.GONE);
                        }
                        // Builds "name  sex  age岁  relation". Sex "0" shows male and any other
                        // value female, a missing age is left out, and a missing relationship
                        // shows as self.
                        nursepzPatientNameTv.setText(makeAppointmentDetailData.getData().getPatientName() + "  " + ("0".equals(data.getPatientSex()) ? "男" : "女") + "  " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁  ") + (TextUtils.isEmpty(data.getRelationship()) ? "自己" : data.getRelationship()));
                        nursepzPatientNameTv.setVisibility(View.VISIBLE);
                        try {
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart())) {
                                // Reformats the service start from the server pattern to the
                                // display pattern, dropping the seconds. A parse failure leaves
                                // the previous text in place.
                                nursepzTimeTv.setText(spdf.format(spd.parse(makeAppointmentDetailData.getData().getServiceTimeStart())));
                            } else {
                                nursepzTimeTv.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhHospital())) {
                            nursepzHospitalTv.setText(makeAppointmentDetailData.getData().getPzGhHospital());
                        } else {
                            nursepzHospitalTv.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getDesc())) {
                            nursepzOrderRemarkTv.setText(data.getDesc());
                        } else {
                            nursepzOrderRemarkTv.setText("无");
                        }
                        // The added-service rows are rebuilt only when the list is non-empty.
                        // Otherwise the whole section, including its click target, is hidden.
                        if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                            addService.clear();
                            addService.addAll(makeAppointmentDetailData.getData().getAddedService());
                            AddNewServiceView();//添加增值服务
                            nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzAddserviceTopLl.setVisibility(View.GONE);
                        }
                        //判断备注区域的显示隐藏
                        if (data.getOrderStatus().equals("1") || data.getOrderStatus().equals("2")) {
                            // The remark text is loaded for statuses "1" and "2", while the remark
                            // area is set hidden in both branches.
                            remarkEt.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
                            remarkRl.setVisibility(View.GONE);
                        } else {
                            remarkRl.setVisibility(View.GONE);
                        }
                    } else {//没有数据
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }
            }
        }, new ErrorAction(mContext) {
            // On a failed request the base error handling runs first, then the refresh header and
            // loading dialog are closed so the screen does not stay locked.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    //获取未读私信数
    public void getUnReadSixinNum() {
        // Asks for the unread message count between the current user and the patient for this
        // order, using the patientId from the latest detail response.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    // The count arrives as a string. It shows only when it parses to a value above
                    // zero and is displayed as received, so "3" shows as "3". A code other than
                    // "0000" leaves the badge unchanged.
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        orderDetailSixinNumTv.setText("" + unReadMsgNumData.getData());
                        orderDetailSixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        orderDetailSixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Clears the container first so repeated refreshes do not stack rows. It then inflates one row
     * per added service, showing its name and its price with the yuan suffix.
     */
    public void AddNewServiceView() {
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addService.size(); i++) {
            View view = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView serNameTv = (TextView) view.findViewById(R.id.nursepz_addservice_name_tv);
            TextView priceTv = (TextView) view.findViewById(R.id.nursepz_addservice_price_tv);
            serNameTv.setText(addService.get(i).getAddedServiceItem());
            priceTv.setText(addService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(view);
        }
    }

    /**
     * Shared handler for four views, told apart by id. The binder wraps it in a debouncing
     * listener.
     */
    @OnClick({R.id.nursepz_addservice_topll, R.id.nursepz_qiangyue_tv, R.id.nursepz_hospital_map_tv, R.id.nursepz_servicein_tv})
    void doClickMethod(View view){
        switch (view.getId()) {
            case R.id.nursepz_addservice_topll://跳转到增值服务介绍
                Intent intentIntroduction = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intentIntroduction.putExtra("projectUrl", "http://m.example/hzb/message/zengzhi.shtml");
                startActivity(intentIntroduction);
                break;
            case R.id.nursepz_qiangyue_tv:
                // clickedFlag blocks a second grab request while the first is still pending.
                if (clickedFlag == 0) {
                    clickedFlag = 1;
                    initOrderGrabOrIgnore(orderid, "0");  //0进行抢约
                }
                break;
            case R.id.nursepz_hospital_map_tv:
                // Passes longitude first, joined to latitude by an underscore, and sends the
                // hospital name as the address.
                if (!StringUtil.checkNull(lat)){
                    goToMap(lon + "_" + lat, address);
                }
                break;
            case R.id.nursepz_servicein_tv:
                // The action comes from the button's current label. If the label matches neither
                // text, serverType keeps its previous value, which starts as "0".
                if (nursepzServiceInTv.getText().toString().equals("开始服务")){
                    serverType = "0";
                }else if (nursepzServiceInTv.getText().toString().equals("结束服务")){
                    serverType = "1";
                }
                startAndEndService();
                break;
        }
    }

    AlarmDialog dialog;

    /**
     * Asks for confirmation before changing the service state. The dialog is kept in a field so
     * its own callback can dismiss it.
     */
    private void startAndEndService(){
        String messageStr ;
        if (serverType.equals("0")){
            messageStr = "确定开始服务？";
        }else {
            messageStr = "确定结束服务？";
        }
        dialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Code 0 confirms and sends the update, and -1 cancels. Other codes leave the
                // dialog as it is.
                if (callCode == 0) {//确定
                    //修改服务状态
                    upDateAccompanyTime();
                    dialog.dismiss();
                } else if (callCode == -1) {
                    dialog.dismiss();
                }
                return true;
            }
        }, "",messageStr );
        dialog.setStr_okbtn("确定");
        dialog.setStr_cancelbtn("取消");
        dialog.show();
    }

    private void upDateAccompanyTime() {
        // Sends serverType with empty strings for the other arguments. On code "0000" it fetches
        // the details again so the new status and buttons are drawn, and after ending a service it
        // also asks the user to have the patient confirm completion.
        bindObservable(mAppClient.checkUpdateAccompanyTime(orderid, "", "", serverType, ""), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    if (serverType.equals("1")){
                        showToast("服务已结束，请提示患者去确认完成服务");
                    }
                    getOrderDetails();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Sends the grab ("0") or ignore ("1") decision for this user. After a successful grab,
     * checkBy "1" keeps the screen open with a dialog that closes after three seconds. Otherwise,
     * and after an ignore, the activity finishes at once.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)) {
                        if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                            showHushiDialog(orderGrabOrIgnoreData.getMessage());
                            // This message and the one posted in showHushiDialog both dismiss
                            // alarmDialog and finish after three seconds, and onDestroy removes
                            // both.
                            handler.sendEmptyMessageDelayed(1,3000);
                        } else {
                            finish();
                        }
                    } else if ("1".equals(status)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    // A failure code or an error clears the flag so the grab button works again.
                    clickedFlag = 0;
                    showToast(orderGrabOrIgnoreData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                clickedFlag = 0;
                closeDialog();
            }
        });
    }

    /**
     * Message 1 dismisses alarmDialog and finishes the activity. The Handler is created during
     * construction on the main thread, so it runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    AlarmDialog alarmDialog;
    /**
     * Shows a type-2 dialog with the server's message. Confirming finishes the activity at once,
     * and otherwise handlerHushi closes it after three seconds.
     */
    public void showHushiDialog(String message){
        alarmDialog = new AlarmDialog(this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    finish();
                }
                return true;
            }
        },"",message);
        alarmDialog.show();
        handlerHushi.sendEmptyMessageDelayed(1,3000);
    }

    /**
     * Same close step as handler, posted by showHushiDialog, so alarmDialog must already be shown
     * when its message arrives.
     */
    Handler handlerHushi = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the map screen with the coordinate string and the hospital name as extras.
     */
    private void goToMap(final String p_latitude_longitude, final String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude",p_latitude_longitude);
        intent.putExtra("address",address);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending close messages so they do not act on a destroyed activity, and cancels
        // the Timer, which also stops its scheduled task.
        handler.removeMessages(1);
        handlerHushi.removeMessages(1);
        if (serverTimer != null) {
            serverTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Cancels any running task before scheduling a new one, so only one ticker updates the banner.
     * Setting hasGetServerTime here stops later reloads from re-seeding the counter.
     */
    private void startServerCountDown() {
        if (serverTimerTask != null) {
            serverTimerTask.cancel();
        }
        if (serverTimer == null) {
            serverTimer = new Timer();
        }
        hasGetServerTime = true;
        serverTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread and reads nowSeconds there, while the increment
                // happens on the UI thread. For example, 65 shows as 0 hours, 1 minute and 5
                // seconds.
                StringBuffer serverTimeStr = new StringBuffer();
                serverTimeStr.append("已服务时间:");

                serverTimeStr.append(nowSeconds / 3600 + "小时");
                serverTimeStr.append((nowSeconds % 3600) / 60 + "分");
                serverTimeStr.append((nowSeconds % 3600) % 60 + "秒");
                final String str = serverTimeStr.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nursepzTitleTop.setText(str);
                        // Incremented after the text is built, so the first tick shows the seeded
                        // value.
                        nowSeconds++;
                    }
                });
            }
        };
        // Fires immediately, then every 1000 ms.
        serverTimer.schedule(serverTimerTask, 0, 1000);
    }

}
