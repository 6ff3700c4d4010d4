/*
 * Shows one appointment order's details for the current account and lets the user act on it.
 * initDatas reads the order id from the launch intent and requests the detail. On success it fills
 * the bound views and stores patient and service values that later handlers (chat, dial, dossier,
 * map, grab) read, then starts the service-record and unread-message requests. Pull-to-refresh and
 * a successful photo update rerun that same load. Voice clips share one MediaPlayer for measuring
 * length and for playback, and onDestroy releases it. A photo chain runs camera or album, then
 * crop, upload and an order update that reloads the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

import rx.functions.Action1;

/**
 * Also its own OnClickListener: onClick handles the three buttons of the photo dialog built in
 * showDialog().
 */
public class HomeetMakeAppointmentDetailActivity extends BaseActivity implements OnClickListener {
    /**
     * Log tag used by the Log.i calls that dump the detail and grab responses.
     */
    public static final String TAG = LogUtils.makeLogTag(HomeetMakeAppointmentDetailActivity
            .class);

    @Bind(R.id.service_fee_tv)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.order_payment_status)
    TextView payTv;

    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone; // 病人电话
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress; // 病人地址
    @Bind(R.id.iv_position)
    ImageView ivPosition; // 地址图片
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain; // 病人信息，描述
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status; // 病人信息
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;

    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.img_dial)
    ImageView img_dial;

    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;

    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1; // 医疗保险
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance; // 医保

    @Bind(R.id.tv_order_name)
    TextView tvOrderName; // 委托项目
    @Bind(R.id.tv_order_content)
    TextView tvOrderContent; // 项目内容
    @Bind(R.id.coupons_tv)
    TextView couponsTv;

    @Bind(R.id.tv_create_time)
    TextView tvCreateTime; // 发布时间
    @Bind(R.id.tv_order_id)
    TextView tvOrderId; // 预约平台号

    @Bind(R.id.voice_1)
    TextView voice_1; // 语音1
    @Bind(R.id.voice_2)
    TextView voice_2; // 语音2
    @Bind(R.id.voice_3)
    TextView voice_3; // 语音3
    @Bind(R.id.voice_4)
    TextView voice_4; // 语音4

    @Bind(R.id.voice_1_time)
    TextView voice_1_time; // 语音1 时长
    @Bind(R.id.voice_2_time)
    TextView voice_2_time; // 语音2 时长
    @Bind(R.id.voice_3_time)
    TextView voice_3_time; // 语音3 时长
    @Bind(R.id.voice_4_time)
    TextView voice_4_time; // 语音4 时长

    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    @Bind(R.id.tv_user_dangan)
    TextView tvDangan;

    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;

    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.right_img)
    ImageView rightImg;

    /**
     * Holds the order id after any ".0" is removed; it starts empty, so requests made before the
     * intent is read send an empty id.
     */
    private String orderid = "";
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * Set from the detail's mobile number and read by callPhone, so dialing before a successful
     * load offers an empty number.
     */
    String userPhone = "";
    /**
     * State of the service-record list for showOrHideView: false means the list is hidden, and the
     * first tap shows it.
     */
    boolean down = false;
    private ExpandableAdapter adapter;
    /**
     * Read from the intent only when an order id extra is also present; used only in the detail
     * log line.
     */
    private String flag = "";
    private Context mContext = this;
    /**
     * The one player shared by getMediaTime and play. Each call resets it, so measuring or
     * starting a clip stops whatever was playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Role code from the detail; getServiceRecordList compares it, so that method has to run after
     * this is set.
     */
    private String mroletype;
    /**
     * Both account ids are read once, when the activity object is created; userId is the one sent
     * with grab requests.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout statusLl;
    @Bind(R.id.order_detail_alarm_iv)
    ImageView alarmImg;
    @Bind(R.id.id_waittips)
    TextView tipsTv;

    /**
     * These four values are set only by a successful detail load and are passed to the dossier
     * screen and the dot-status listener; before that they are null, and servicetimes keeps "0".
     */
    private String archivesId;
    private String subServiceCode;
    private String patientUserId;
    /**
     * Total number of service visits as a numeric string; the remaining count is this number minus
     * the number of records.
     */
    String servicetimes = "0";

    /**
     * Intent extra keys; a caller puts the order id under "orderid" and may add "flag".
     */
    public static final String INTENT_ORDERID = "orderid";
    public static final String INTENT_TYPE = "flag";

    /**
     * Pages opened by the tv_dot_status tap for sub-service codes "001" and "002" respectively.
     */
    public static final String h5_url_bloodsugar = "http://m.homecare.example/jujia/jujia_4.shtml";//血糖仪拜访
    public static final String h5_url_heartblood = "http://m.homecare.example/jujia/jujia_6.shtml";//心脑血压拜访

    /**
     * Stores the chat partner (patient id, name, head image, this order, order type "4") through
     * CaiboSetting before opening the chat. The patient values stay empty until a detail load
     * succeeds.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {

        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderid);
        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this, chatRongYunData);
        startTimChat(patientId, patientName, patientHeadUrl);

    }

    @OnClick(R.id.img_dial)
    void callPhone() {
        // Offers two choices: the patient number stored by the last detail load, and cancel.
        Util.showDailDialog(this, "是否拨打患者电话？", new String[]{userPhone, "取消"});
    }

    public static final String picc_h5_url = "http://m.homecare.example/hzb/baoxianshuoming.shtml";

    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        // Opens the shared introduction screen, which receives the page to show in the
        // "projectUrl" extra; clickPingan does the same with a different page.
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", picc_h5_url);
        startActivity(intent);

    }

    private static final String baoxian_h5_url = "http://m.homecare.example/hzb/message/bxsm.shtml";

    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", baoxian_h5_url);
        startActivity(intent);

    }

    @OnClick(R.id.tv_user_dangan)
    void jumpToDangan() {
        // Passes the dossier id, sub-service code, patient user id and order id from the last
        // detail load; each is null or empty if no load has succeeded.
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("homeCarePatientId", archivesId);
        intent.putExtra("serviceCode", subServiceCode);
        intent.putExtra("userId", patientUserId);
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
        // Each tap flips down and the list's visibility together, with the arrow image chosen to
        // match.
        if (!down) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            down = true;
            recordLl.setVisibility(View.VISIBLE);
        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            down = false;
            recordLl.setVisibility(View.GONE);
        }
    }

    //客服电话
    @OnClick(R.id.tv_kefu)
    void callKefu() {
        Util.showDailDialog(this, "是否拨打客服电话？", new String[]{"4000-000-000", "取消"});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after setContentView, so this order has to stay.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeet_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDatas();
        initListview();
        // A pull gesture reruns the same load as onCreate. The detail callbacks call
        // refreshComplete on success and on error, which ends the pull.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the content is scrolled to its top, as the library's
                // default check decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
                initListview();
            }
        });
    }

    /**
     * Runs right after each detail request is issued, before its response arrives.
     */
    private void initListview() {
        exlv.setAdapter(adapter);
    }

    private void initDatas() {
        Intent intent = getIntent();

        // For example, an order id extra of "12345.0" becomes "12345". replace removes every ".0",
        // not just a trailing one.
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // The loading dialog is closed in every outcome of the request: success with data, success
        // without data, an error code, or a thrown error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                mPtrFrameLayout.refreshComplete();
                // Any code other than "0000" shows the server message as a toast and leaves the
                // views as they were.
                if (makeAppointmentDetailData.getCode().equals("0000")) {

                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();

                        userPhone = data.getMobile();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();

                        // These assignments come before getServiceRecordList below, which reads
                        // mroletype and servicetimes.
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        archivesId = makeAppointmentDetailData.getData().getHealthArchivesId();
                        subServiceCode = makeAppointmentDetailData.getData().getSubServiceCode();
                        patientUserId = makeAppointmentDetailData.getData().getUserId();
                        servicetimes = makeAppointmentDetailData.getData().getTimes();

                        // Adds the yuan unit only when it is not already there. For example, price
                        // "300" and month "3" give "300元/3个月", "300元" stays unchanged, and an
                        // empty price gives "/3个月".
                        String priceStr = "";
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPrice()) && !makeAppointmentDetailData.getData().getPrice().endsWith("元")) {
                            priceStr = makeAppointmentDetailData.getData().getPrice() + "元";
                        } else if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPrice())) {
                            priceStr = makeAppointmentDetailData.getData().getPrice();
                        }

                        tvMakeAppointmentType.setText(makeAppointmentDetailData.getData().getService());
                        payTv.setText(priceStr + "/" + makeAppointmentDetailData.getData().getMonth() + "个月");
                        tvOrderName.setText(makeAppointmentDetailData.getData().getSubService());
                        tvOrderContent.setText(makeAppointmentDetailData.getData().getServiceDescrip() == null ? "" : makeAppointmentDetailData.getData().getServiceDescrip());
                        getServiceRecordList();
                        // Keeps the first 10 characters of the creation time; a shorter string
                        // throws StringIndexOutOfBoundsException inside this callback.
                        String time = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        tvCreateTime.setText("发布时间 " + time);
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        // Adds the unit when the income price lacks it, then passes the text to
                        // showDiffSizeString.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));

                        // Both views start hidden on every load; only the status branches below
                        // show them again, so a reload does not keep stale state.
                        tvDangan.setVisibility(View.GONE);
                        statusLl.setVisibility(View.GONE);
                        // Order status codes: "0" awaiting a grab (alarm banner), "1" grabbed
                        // (success banner and dossier link), "2" served (dossier link), "3"
                        // cancelled, "-1" expired, "5" quoted, "7" manually cancelled (grey
                        // banner). Any other code clears the label.
                        if ("0".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待抢约");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm);
                            tipsTv.setText("正在等待抢约...");
                        } else if ("1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            tipsTv.setText(StringUtil.showDiffSizeString("恭喜您抢约成功\n请联系用户相关事宜", "请联系用户相关事宜", "#89000000", 11));

                            tvDangan.setVisibility(View.VISIBLE);
                        } else if ("2".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");

                            tvDangan.setVisibility(View.VISIBLE);
                        } else if ("3".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                            tipsTv.setText("该预约已取消");

                        } else {
                            tvFeeStatus.setText("");
                        }
                        // The color comes from the label just written: the labels listed get
                        // text_all_red, and every other label, the empty one included, gets
                        // text_153.
                        String orderStatusStr = tvFeeStatus.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        tvUserDiseaseExplain.setText(data.getDesc());
                        if (TextUtils.isEmpty(data.getDesc())) {
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                        } else {
                            tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                        }

                        // The dial and dossier choices below run after the status branch, so when
                        // a mobile number exists they override the dossier visibility set there.
                        // With no mobile, the phone, dial and chat views keep whatever state they
                        // had.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // Shows a partly masked number through getReplaceString(mobile, 2, 4);
                            // the full number stays in userPhone for dialing.
                            String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(hideMobile);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(data.getCommunicateFlag()) || data.getCommunicateFlag().equals("0")) {
                                img_dial.setVisibility(View.GONE);
                                tvDangan.setVisibility(View.GONE);
                            } else {
                                img_dial.setVisibility(View.VISIBLE);
                                tvDangan.setVisibility(View.VISIBLE);
                            }
                            // A message flag that is empty or "0" hides the chat entry; any other
                            // value shows it and fetches the unread count.
                            if (TextUtils.isEmpty(data.getMessageFlag()) || data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.GONE);
                            } else {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }
                        }
                        // The address and its map icon are only ever shown here, never hidden, so
                        // they keep their previous or layout visibility when the address is empty.
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText(data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                        }
                        // The map opens only when the coordinates pass checkNull; otherwise the
                        // tap does nothing.
                        ivPosition.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                    goToMap(data.getP_latitude_longitude(), data.getAddress());
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            // Sex "0" is written as male and any other value as female; the age
                            // gets its unit only when present.
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 男 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 女 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        // Children 0 to 3 of ll_voice are the rows for clips 1 to 4. ll_voice
                        // itself is made visible only in the first clip's branch.
                        final String[] voice = {data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // getMediaTime is called twice for clips under 60 seconds, and each
                            // call prepares the clip again. For example, 12.3 shows as "12.3'",
                            // while 75.0 is capped to "60'".
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[0]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice2())) {
                            voice_2_time.setText((getMediaTime(voice[1]) < 60 ? getMediaTime(voice[1]) : "60") + "'");
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[1]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice3())) {
                            voice_3_time.setText((getMediaTime(voice[2]) < 60 ? getMediaTime(voice[2]) : "60") + "'");
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[2]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice4())) {
                            voice_4_time.setText((getMediaTime(voice[3]) < 60 ? getMediaTime(voice[3]) : "60") + "'");
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[3]);
                                }
                            });
                        }

                        // Only an order awaiting a grab shows the grab button. A tap sends status
                        // "0" for this order through initOrderGrabOrIgnore.
                        if ("0".equals(data.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }

                        // For role "001" the insurance row shows when insurance status is "0" or
                        // "1". Both branches hide ll_user_status.
                        if ("001".equals(data.getRoleType())) {
                            ll_user_status.setVisibility(View.GONE);
                            if ("0".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else if ("1".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else {
                                ll_order_insurance.setVisibility(View.GONE);
                            }
                        } else {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                        }
                    }
                    closeDialog();
                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    closeDialog();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
        // The listener reads subServiceCode, which only a successful detail load sets. Codes other
        // than "001" and "002", and no code yet, open nothing.
        tv_dot_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeetMakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                if ("001".equals(subServiceCode)) {
                    intent.putExtra("projectUrl", h5_url_bloodsugar);
                    startActivity(intent);
                } else if ("002".equals(subServiceCode)) {
                    intent.putExtra("projectUrl", h5_url_heartblood);
                    startActivity(intent);
                }
            }
        });
    }

    private void getServiceRecordList() {
        // Records are fetched only for roles "002", "001" and "006".
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        // An empty record list changes nothing, so the counters and baseLl keep
                        // their layout state.
                        if (nurseServiceRecordData.getList().size() > 0) {
                            // Remaining = servicetimes minus the record count. For example, times
                            // "10" with 3 records shows 7 remaining and 3 used. A non-numeric
                            // servicetimes makes parseInt throw here.
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), "" + (Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size())) + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), "" + nurseServiceRecordData.getList().size()) + "次"));
                            setRecordData(nurseServiceRecordData);
                            baseLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(nurseServiceRecordData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    /**
     * Rebuilds the list from scratch, one row per record in list order, numbered from 1, with that
     * record's operate time.
     */
    private void setRecordData(NurseServiceRecordData nurseServiceRecordData) {
        recordLl.removeAllViews();
        for (int i = 0; i < nurseServiceRecordData.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);

            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(nurseServiceRecordData.getList().get(i).getOPERATETIME());

            recordLl.addView(view);
        }
    }

    /**
     * 设置订单标签
     * */
    private void setCommentTag(String tag, FlowLayout flowLayout) {

        // Returns at once if the layout already holds tags, so tags are added only once, or if
        // checkNull rejects the tag.
        if (flowLayout.getChildCount() > 0 || StringUtil.checkNull(tag))
            return;
        if (tag.contains(",")) {
            // String.split drops trailing empty strings, so "a,b," adds two tags, "a" and "b".
            String[] tags = tag.split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tv_tag = (TextView)LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv,flowLayout,false);
                tv_tag.setText(tags[i]);
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }
        } else {
            TextView tv_tag = (TextView)LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv,flowLayout,false);
            tv_tag.setText(tag);
            flowLayout.addView(tv_tag);
            flowLayout.requestLayout();
        }
    }

    /**
     * 进入地图页
     */
    private void goToMap(String p_latitude_longitude, String address) {
        // The map screen gets the raw coordinate string and the address text as extras.
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    // 语音时长，单位秒，保留一位小数
    private double getMediaTime(String url) {
        // Recreates the player if onDestroy already released it.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        double time = 0D;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")) {
                url = "http://file.media.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            // Prepares synchronously, so the caller waits for the clip to load. Any of the caught
            // failures leaves time at 0 and the result is 0.0.
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Converts milliseconds to seconds rounded half-up to one decimal, for example 12345 ms to
        // 12.3. new BigDecimal(double) takes the exact binary value, so a quotient that looks like
        // x.x5 can round down.
        time = time / 1000;
        BigDecimal b = new BigDecimal(time);
        time = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return time;
    }


    /**
     * Uses the same base-host rule as getMediaTime; reset stops any clip already playing before
     * the new one is prepared and started.
     */
    final void play(final String url) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            String str = url;
            if (!str.startsWith("http://")) {
                str = "http://file.media.example/" + str;
            }
            mediaPlayer.setDataSource(str);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showHushiDialog(String mess) {
        // Kept in alarmDialog so the handler can dismiss it later; a callback with code 0 closes
        // the activity.
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    finish();
                }
                return true;
            }
        }, "", mess);
        alarmDialog.show();
    }

    /**
     * status is sent unchanged to the grab-or-ignore request; the grab button passes "0".
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)) {
                        // Only a successful grab whose data has checkBy "1" shows the dialog; 3000
                        // ms later handler message 1 dismisses it and finishes the activity. Other
                        // successes only close the loading dialog.
                        if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                            showHushiDialog(orderGrabOrIgnoreData.getMessage());
                            handler.sendEmptyMessageDelayed(1, 3000);
                        }
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    AlarmDialog alarmDialog;
    /**
     * Message 1 is the delayed close after a grab; onDestroy removes it so it cannot fire after
     * the activity is gone. Message 2 does nothing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
                case 2:

                    break;
            }
        }
    };

    AlertDialog photoDialog;
    private TextView mGalleryButton;
    private TextView mTakePicButton;
    private TextView photodialog_cancle_btn;

    /**
     * Photo-source chooser, separate from the loading dialog showDialog(String). The dialog is
     * shown first and then its window content is replaced, so the three buttons are found in
     * photodialog_layout and routed to onClick.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(layoutParams);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending close message is removed before the player is stopped and released; the
        // player field is set to null so later clip calls build a new one.
        handler.removeMessages(1);
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Needs at least five "/"-separated parts. For example, "a/b/c/d/e.amr" maps to external
     * storage + "/WQQ/a/b/c/d/e.amr", and fewer parts throw ArrayIndexOutOfBoundsException.
     */
    public String downLoadMusic(String url) throws IOException {
        String[] array = url.split("/");
        String path = "WQQ/" + array[0] + "/" + array[1] + "/" + array[2] + "/" + array[3];
        String filename = array[4];
        URL musicUrl = new URL("http://file.media.example/" + url);
        HttpURLConnection conn = (HttpURLConnection) musicUrl.openConnection();
        String SDCard = Environment.getExternalStorageDirectory() + "";
        String pathName = SDCard + "/" + path + "/" + filename;//文件存储路径
        File file = new File(pathName);
        // The connection is opened before the file check, whichever branch follows.
        InputStream input = conn.getInputStream();
        // The downloaded bytes are written, in 4096-byte chunks, only when the file already
        // exists. Otherwise the branch creates the directories and an empty file and returns that
        // path.
        if (file.exists()) {
            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
            return pathName;
        } else {
            System.out.println("exits");
            String dirName = SDCard + "/" + path;
            File dir = new File(dirName);
            dir.mkdirs();
            file.createNewFile();
            return pathName;
        }
    }

    @Override
    public void onClick(View v) {
        // Each button closes the photo dialog; gallery and camera first start their picker for a
        // result handled in onActivityResult.
        if (v.equals(mGalleryButton)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intents = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intents, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            Intent intent = CameraUtil.getCameraIntent();
            startActivityForResult(intent, REQEST_CODE_CAMERA);
            photoDialog.dismiss();

        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }

    /**
     * Second step of the photo chain: links the uploaded image URL to this order. Success reloads
     * the whole detail through initDatas.
     */
    public void completeUserInfo(String imgurl) {

        showDialog("正在联网，请稍后...");

        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, imgurl), new Action1<OrderConfirmPic>() {
            @Override
            public void call(OrderConfirmPic orderConfirmPic) {
                closeDialog();
                if (orderConfirmPic.getCode().equals("0000")) {
                    initDatas();
                    showToast("修改成功");
                } else {
                    showToast(orderConfirmPic.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Uploads the local file under the UPLOADJIANCHAZILIAO type. Only a non-empty returned URL
     * continues to completeUserInfo.
     */
    public void uploadPic(String url) {
        bindObservable(mAppClient.uploadPicNew(url,
                UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadImgData) {
                if (!TextUtils.isEmpty((uploadImgData.getUrl()))) {
                    completeUserInfo(uploadImgData.getUrl());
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
     * Request codes that route onActivityResult: camera and album both lead to the crop screen,
     * and crop leads to upload.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    String filePaths = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches go by request code. The camera step continues only if its output file exists,
        // the crop step only if the crop screen returned RESULT_OK and its file exists.
        switch (requestCode) {
            case REQEST_CODE_CAMERA:   // 拍照返回
                String fileNamePath = CameraUtil.getRealFilePath();
                File file = new File(fileNamePath);
                if (file.exists()) {
                    filePaths = fileNamePath;
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", fileNamePath);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                }
                break;

            case REQEST_CODE_ALBUM:    // 获取相册照片后返回
                // The album branch does not check resultCode; a cancelled pick arrives with null
                // data and stops here.
                if (data == null) {
                    return;
                }
                Uri originalUri = data.getData();
                ContentResolver cr = this.getContentResolver();
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = cr.query(originalUri, projection, null, null, null);
                String path = null;
                if (cursor == null) {
                    showToast("图片未找到");
                    return;
                }
                // If the query returns several rows, the loop keeps the path from the last one.
                if (cursor.moveToFirst()) {
                    do {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (StringUtil.checkNull(path))
                    return;
                else {
                    filePaths = path;
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", path);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                }
                break;

            case REQEST_CODE_CROP_RESULT:   // 裁剪照片后返回
                String cropImgPath = CropUtil.getRealFilePath();
                File cropImgFile = new File(cropImgPath);
                // Only a crop returned with RESULT_OK whose output file exists is uploaded;
                // filePaths then holds the cropped path.
                if (resultCode == RESULT_OK && cropImgFile.exists()) {
                    Hashtable hashTable = new Hashtable();
                    if (cropImgPath != null) {
                        hashTable.put("sma_image", cropImgPath);
                        filePaths = cropImgPath;
                    } else {
                        hashTable.put("sma_image", "");
                        filePaths = "";
                    }
                    //上传图片
                    uploadPic(filePaths);
                }
                break;
        }
    }

    /**
     * Downloads one clip in the background, then makes ll_voice child no visible and plays the
     * local path when it is tapped.
     */
    class MyTask extends AsyncTask<String, String, String> {

        int no = 0;

        public MyTask(Context mContext, int position) {
            no = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String url = "";
            try {
                // A failed download is logged and yields "", which play then treats as a path on
                // the media host.
                url = downLoadMusic(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return url;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
            ll_voice.getChildAt(no).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(s);
                }
            });
        }

    }

    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData unReadMsgNumData) {
                        if (unReadMsgNumData.getCode().equals("0000")) {
                            // The count is parsed as a float and shown only when above 0. For
                            // example, "3" shows the badge with "3", while "0" or empty hides it.
                            // Non-numeric text throws NumberFormatException.
                            if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                                sixinNumTv.setText("" + unReadMsgNumData.getData());
                                sixinNumTv.setVisibility(View.VISIBLE);
                            } else {
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorAction(this)
        );

    }

    /**
     * The badge is refreshed from a new server request, not from the count the event carries.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // patientId is set only by a successful detail load, so a resume before the first load
        // does not request the count.
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }
}
