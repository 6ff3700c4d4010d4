/*
 * Shows one physical-exam appointment order to a service provider and drives its workflow:
 * grabbing the order, setting out, and handing collected samples over at a chosen drop-off point.
 * initDatas reads the order id from the launching intent and loads the detail. It fills the views
 * and, from the order status plus the stored isGo and PHYSICAL_SEND_STATUS values, chooses the
 * status banner and the text of the JiaoJieTv button. That button's handler branches on the same
 * text, so the labels written in initDatas and the labels compared in jumpToJiaoJie must stay
 * identical. Successful actions and pull-to-refresh call initDatas again. Side requests fill the
 * service record list and the unread message badge, and a photo pick, crop and upload chain ends
 * in completeUserInfo.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.JinYuPointData;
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
 * 体检预约订单详情
 */
public class MedicallyExamOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by the Log.i calls in initDatas and initOrderGrabOrIgnore.
     */
    public static final String TAG = LogUtils.makeLogTag(MedicallyExamOrderDetailActivity.class);
    //订单ID。
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Optional intent key read into flag. flag is only used as a prefix in the detail log line.
     */
    public static final String INTENT_TYPE = "flag";
    /**
     * The insurance row is shown only when the role type is "011" and InsuranceStatus1 is "0" or
     * "1"; otherwise it is hidden.
     */
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    /**
     * Page address passed as "projectUrl" by clickRenbao.
     */
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.app.example/hzb/baoxianshuoming.shtml";
    /**
     * Page address passed as "projectUrl" by clickPingan.
     */
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.app.example/hzb/message/bxsm.shtml";
    public static final String picc_h5_url = "http://m.app.example/hzb/baoxianshuoming.shtml";
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;//订单名称
    @Bind(R.id.tv_order_content)
    TextView tvOrderContent;//预约内容
    @Bind(R.id.coupons_tv)
    TextView couponsTv;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;//发布时间
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;//预约订单编号

    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;//预约订单状态
    /**
     * Receives the income price, with the unit appended when missing and then styled by
     * StringUtil.showDiffSizeString.
     */
    @Bind(R.id.service_fee_tv)
    TextView tvFeeNumber;//体检费用
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;//预约类型
    /**
     * Receives the unit price followed by the per-visit suffix.
     */
    @Bind(R.id.order_payment_status)
    TextView payTv;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;//用户手机或电话
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;//用户地址
    @Bind(R.id.iv_position)
    ImageView ivPosition;//地址定位
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;//用户说明
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;//用户状态
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;//音频
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;//就医人关系
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;//抢约按钮
    @Bind(R.id.img_dial)
    ImageView img_dial;//拨打电话按钮
    /**
     * The binder looks these up as optional, except sixinFl, which it requires because the chat
     * click handler is attached to it.
     */
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;//点我查看体检流程
    @Bind(R.id.tv_user_dangan)
    TextView tvDangan;                //体检档案
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;                //检查项目列表
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;                    //服务记录
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;                    //服务记录列表
    /**
     * Both counters are written only by getServiceRecordList, as HTML strings with the number
     * highlighted.
     */
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;                //剩余次数tag
    @Bind(R.id.myused_times_tv)
    TextView usedTv;                //已服务次数tag
    /**
     * The arrow icon flips between down and up each time showOrHideView toggles the record list.
     */
    @Bind(R.id.right_img)
    ImageView rightImg;

    /**
     * This drop-off point section is shown while the order is status "1". For status "2" it is
     * shown only until the samples are marked handed over.
     */
    @Bind(R.id.medically_orderdetail_post_top_ll)
    LinearLayout medicallyExamPostTopLl;
    @Bind(R.id.medically_orderdetail_post_ll)
    LinearLayout medicallyExamPostLl;
    @Bind(R.id.medically_orderdetail_post_tv)
    TextView meciallyExamPostTv;


    /**
     * The text of this button is state: initDatas writes one of several labels, and both
     * jumpToJiaoJie and jumpToSelectPostPlace decide their action by comparing against those
     * labels.
     */
    @Bind(R.id.tv_jiaojie_btn)
    TextView JiaoJieTv;
    @Bind(R.id.tv_wait_confirm)
    TextView waitConfirmTv;
    @Bind(R.id.medically_bottom_ll)
    LinearLayout medicallyBottomLl;
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    /**
     * The status banner: alarmImg holds its icon and tipsTv its message. initDatas hides it first
     * and then shows it only for some statuses.
     */
    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout statusLl;
    @Bind(R.id.order_detail_alarm_iv)
    ImageView alarmImg;
    @Bind(R.id.id_waittips)
    TextView tipsTv;
    @Bind(R.id.medically_exam_notice_tv)
    TextView NoticeTv;//预约公告

    private ExpandableAdapter adapter;                //检查项目adapter
    /**
     * These fields are filled by each detail load in initDatas. archivesId, subServiceCode and
     * patientUserId go to the dossier screen. isGo, versionFlag and PHYSICAL_SEND_STATUS choose
     * the button label.
     */
    private String archivesId;//档案id
    private String subServiceCode;
    private String patientUserId;
    private String goSize;
    private String PHYSICAL_SEND_STATUS;//物理交接的状态
    private String PHYSICAL_SEND_ADDRESS;//物理交接地址
    private String isGo;
    private String versionFlag;

    /**
     * Starts empty and is replaced by the intent's order id on every initDatas call, with ".0"
     * stripped, e.g. "12345.0" becomes "12345".
     */
    private String orderid = "";
    /**
     * Empty until a drop-off point is chosen in onActivityResult. The handover confirmation
     * refuses to proceed while it is empty.
     */
    private String addressId = "";
    /**
     * Patient identity from the last detail load, used for the chat and the unread count. onResume
     * only queries the count once patientId is non-empty, i.e. after a load has succeeded.
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * Holds the full mobile number for dialing; the view shows only a masked copy.
     */
    String userPhone = "";
    /**
     * Tracks whether the service record list is expanded. The first tap in showOrHideView makes
     * the list visible.
     */
    boolean down = false;
    /**
     * Read by getServiceRecordList. initDatas assigns it before calling that method, and this
     * ordering is required.
     */
    private String mroletype; //用户登陆角色类型；
    private String flag = "";
    private Context mContext = this;
    /**
     * One player is shared by getMediaTime and play, each of which resets it before use. It is
     * stopped and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Read once when the activity is constructed, so these keep the account that was current then.
     * goToDoor and the unread query instead read the account at call time.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * Default count of purchased visits. It is overwritten from the detail and must parse as an
     * integer for the remaining-count arithmetic in getServiceRecordList.
     */
    String servicetimes = "0";

    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        // Builds the chat target from the patient fields loaded by initDatas, using order type
        // "4", and stores it with CaiboSetting.setObject before opening the chat. Before any load,
        // all these fields are empty strings.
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
        // Passes the full number from the detail, not the masked text shown on screen, together
        // with the cancel label.
        Util.showDailDialog(this, "是否拨打患者电话？", new String[]{userPhone, "取消"});
    }

    /**
     * 人保保险说明
     */
    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_H5);
        startActivity(intent);
    }


    /**
     * 平安服务说明
     */
    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(intent);
    }

    @OnClick(R.id.tv_jiaojie_btn)
    void jumpToJiaoJie() {
        // The label decides the action. "出发上门" (written when isGo is "0") confirms and calls
        // goToDoor. "交接检验品" requires a chosen drop-off point and calls physicalTestHandle. Any
        // other label does nothing. A "0000" reply reloads the detail so the button moves on to
        // its next label.
        if (JiaoJieTv.getText().toString().equals("出发上门")) {
            new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("现在出发上门服务？").setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bindObservable(mAppClient.goToDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            if (baseData.getCode().equals("0000")) {
                                initDatas();
                            }
                        }
                    }, new ErrorAction(MedicallyExamOrderDetailActivity.this));
                }
            }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        } else if (JiaoJieTv.getText().toString().equals("交接检验品")) {
            // addressId is only set when the point picker returns RESULT_OK, so this branch can
            // proceed only after the user has picked a point.
            if (!TextUtils.isEmpty(addressId)) {
                new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("").setMessage("已将样品配送至定点中心，并当面交接完毕？").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindObservable(mAppClient.physicalTestHandle(orderid, addressId), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {
                                if (baseData.getCode().equals("0000")) {
                                    initDatas();
                                }
                            }
                        }, new ErrorAction(MedicallyExamOrderDetailActivity.this));
                    }
                }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            } else {
                showToast("请选择配送定点!");
            }
        }
    }

    @OnClick(R.id.medically_orderdetail_post_ll)
    void jumpToSelectPostPlace() {
        // Point selection is only offered while handover is pending. The choice returns through
        // onActivityResult under REQEST_CODE_SELECTPOINT_RESULT.
        if (JiaoJieTv.getText().equals("交接检验品")) {
            Intent intent = new Intent(this, MedicallyExamPlaceActivity.class);
            startActivityForResult(intent, REQEST_CODE_SELECTPOINT_RESULT);
        }
    }

    @OnClick(R.id.tv_dot_status)
    void jumpToJieshao() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", h5_liucheng);
        startActivity(intent);
    }

    //体检流程说明
    public static final String h5_liucheng = "http://m.app.example/Services/jinyu/lc.shtml";

    @OnClick(R.id.tv_user_dangan)
    void jumpToDangan() {
        // The dossier screen receives the archive id, service code, patient user id and order id
        // stored by the last detail load. They are null if no load has completed.
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("homeCarePatientId", archivesId);
        intent.putExtra("serviceCode", subServiceCode);
        intent.putExtra("userId", patientUserId);
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
        // Flips the expanded state. Expanding shows the list with the down arrow; collapsing hides
        // it with GONE and shows the up arrow.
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

    @OnClick(R.id.tv_kefu)
    void callKefu() {
        String[] strings = {"4000-000-000", "取消"};
        Util.showDailDialog(this, "是否拨打客服电话？", strings);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is used right after setContentView, so the bound views must be
        // available once the layout is set.
        setContentView(R.layout.activity_medicallyexam_orderdetail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the detail before the refresh handler is installed. The same two calls then rerun
        // on each pull.
        initDatas();
        initListview();
        // checkCanDoRefresh delegates to PtrDefaultHandler, which allows a pull only when the
        // content can be pulled down (scrolled to its top). Each detail callback calls
        // refreshComplete to stop the pull indicator.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
                initListview();
            }
        });
    }

    private void initListview() {
        //检查项目列表adatper
        exlv.setAdapter(adapter);
    }

    /**
     * 获取上个列表页面传递过来的 订单号  详情类型
     * 获取预约详情接口
     */
    private void initDatas() {
        // The intent is re-read on every call, so refreshes and reloads after actions always use
        // the id the screen was opened with.
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // Every path of the request (data handled, error code, or exception) closes this progress
        // dialog again.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData nephAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + nephAppointmentDetailData.toString());
                // The refresh indicator stops as soon as any reply arrives, before its code is
                // checked.
                mPtrFrameLayout.refreshComplete();
                if (nephAppointmentDetailData.getCode().equals("0000")) {
                    if (nephAppointmentDetailData.getData() != null) {
                        // Declared final because the map and grab click listeners created below
                        // capture it and read it when tapped.
                        final MakeAppointmentDetailData.DataEntity data = nephAppointmentDetailData.getData();
                        userPhone = data.getMobile();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        // These values are kept in fields because click handlers and
                        // getServiceRecordList read them after this callback has returned.
                        mroletype = nephAppointmentDetailData.getData().getRoleType();
                        archivesId = nephAppointmentDetailData.getData().getHealthArchivesId();
                        subServiceCode = nephAppointmentDetailData.getData().getSubServiceCode();
                        patientUserId = nephAppointmentDetailData.getData().getUserId();
                        servicetimes = nephAppointmentDetailData.getData().getTimes();
                        isGo = nephAppointmentDetailData.getData().getIsGo();
                        versionFlag = nephAppointmentDetailData.getData().getVersionFlag();
                        goSize = nephAppointmentDetailData.getData().getGoSize();
                        PHYSICAL_SEND_ADDRESS = nephAppointmentDetailData.getData().getPHYSICAL_SEND_ADDRESS();
                        PHYSICAL_SEND_STATUS = nephAppointmentDetailData.getData().getPHYSICAL_SEND_STATUS();
                        if (!TextUtils.isEmpty(nephAppointmentDetailData.getData().getGhHospitalRegFlow())) {
                            NoticeTv.setText(nephAppointmentDetailData.getData().getGhHospitalRegFlow());
                        }
                        // The price gets "元" appended unless it already ends with it, so "80" and
                        // "80元" both show as "80元/次". An empty price leaves only "/次".
                        String priceStr = "";
                        //费用
                        if (!TextUtils.isEmpty(nephAppointmentDetailData.getData().getPrice())) {
                            // The unit is appended only when missing, so "80" and "80元" both
                            // become "80元". An empty price leaves only the per-visit suffix on
                            // payTv.
                            if (!nephAppointmentDetailData.getData().getPrice().endsWith("元")) {
                                priceStr = nephAppointmentDetailData.getData().getPrice() + "元";
                            } else {
                                priceStr = nephAppointmentDetailData.getData().getPrice();
                            }
                        }
                        tvMakeAppointmentType.setText(nephAppointmentDetailData.getData().getService());
                        payTv.setText(priceStr + "/次");
                        //预约名称
                        tvOrderName.setText(nephAppointmentDetailData.getData().getSubService());

                        //服务记录列表
                        getServiceRecordList();

                        //发布时间
                        String time = nephAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        // Keeps the first ten characters, the date part of a "yyyy-MM-dd HH:mm:ss"
                        // value.
                        tvCreateTime.setText("发布时间 " + time);
                        //预约订单编号
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        // Appends the unit when absent, e.g. "120" becomes "120元" while "120元" is
                        // kept, before the size styling is applied.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));

                        // Every status-dependent view is hidden first. This way a reload after a
                        // status change does not leave buttons or banners from the previous status
                        // visible.
                        tvDangan.setVisibility(View.GONE);
                        statusLl.setVisibility(View.GONE);
                        JiaoJieTv.setVisibility(View.GONE);
                        waitConfirmTv.setVisibility(View.GONE);
                        medicallyBottomLl.setVisibility(View.GONE);
                        //配置订单状态
                        if ("0".equals(data.getOrderStatus())) {
                            // Status "0" means the order is waiting to be grabbed: the bottom
                            // area, the banner with the alarm icon and the waiting tip are shown.
                            // The grab button itself is handled further down.
                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            tvFeeStatus.setText("待抢约");
                            statusLl.setVisibility(View.VISIBLE);//状态栏
                            JiaoJieTv.setVisibility(View.GONE);//交接按钮
                            alarmImg.setImageResource(R.drawable.order_detail_alarm);
                            tipsTv.setText("正在等待抢约...");
                        } else if ("1".equals(data.getOrderStatus())) {
                            // Status "1" means the order was grabbed and awaits service. The
                            // banner tip enlarges its second line using the colour and size given
                            // to showDiffSizeString.
                            tvFeeStatus.setText("待服务");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            String sourceStr = "抢约成功!请联系用户相关事宜\n上门后采集完样品，请送往定点中心";
                            String showStr = "上门后采集完样品，请送往定点中心";
                            tipsTv.setText(StringUtil.showDiffSizeString(sourceStr, showStr, "#89000000",11));
                            tvDangan.setVisibility(View.GONE);
                            medicallyExamPostTopLl.setVisibility(View.VISIBLE);

                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            //根据出发上门与交接状态显示按钮
                            if (!TextUtils.isEmpty(versionFlag) && !TextUtils.isEmpty(isGo)) {
                                // isGo "0" offers the depart action. isGo "1" then looks at
                                // PHYSICAL_SEND_STATUS: empty or "0" offers handover, "1" shows
                                // the stored drop-off address and hides the button, and any other
                                // value hides it. If versionFlag or isGo is empty, no button is
                                // shown.
                                if (isGo.equals("0")) {
                                    JiaoJieTv.setText("出发上门");
                                    JiaoJieTv.setVisibility(View.VISIBLE);
                                } else if (isGo.equals("1")) {
                                    if (TextUtils.isEmpty(PHYSICAL_SEND_STATUS) || PHYSICAL_SEND_STATUS.equals("0")) {
                                        waitConfirmTv.setVisibility(View.VISIBLE);
                                        JiaoJieTv.setText("交接检验品");
                                        JiaoJieTv.setVisibility(View.VISIBLE);
                                    } else if(PHYSICAL_SEND_STATUS.equals("1")){
                                        waitConfirmTv.setVisibility(View.VISIBLE);
                                        meciallyExamPostTv.setText(PHYSICAL_SEND_ADDRESS);

                                        JiaoJieTv.setText("已交接检验品");
                                        JiaoJieTv.setVisibility(View.GONE);
                                    }else{
                                        JiaoJieTv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                JiaoJieTv.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(data.getOrderStatus())) {
                            // Status "2" means the service is done. The handover button and the
                            // point section stay visible unless PHYSICAL_SEND_STATUS is non-empty
                            // and not "0", i.e. until the samples are recorded as handed over.
                            tvFeeStatus.setText("已服务");
                            tvDangan.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(PHYSICAL_SEND_STATUS) && !PHYSICAL_SEND_STATUS.equals("0")) {
                                JiaoJieTv.setVisibility(View.GONE);
                                medicallyExamPostTopLl.setVisibility(View.GONE);
                                medicallyBottomLl.setVisibility(View.GONE);
                            } else {
                                JiaoJieTv.setText("交接检验品");
                                JiaoJieTv.setVisibility(View.VISIBLE);

                                medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                                medicallyBottomLl.setVisibility(View.VISIBLE);
                            }

                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            String srouceStringTwo = "恭喜您，完成检验服务\n请妥善保存检验底联以备日后查阅使用";
                            String sourceStingTwo_Show = "请妥善保存检验底联以备日后查阅使用";
                            tipsTv.setText(StringUtil.showDiffSizeString(srouceStringTwo, sourceStingTwo_Show, "#89000000",11));
                        } else if ("3".equals(data.getOrderStatus())) {
                            // These statuses only set the label. The banner and buttons stay
                            // hidden from the reset above, except status "7", which shows a grey
                            // banner.
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                            statusLl.setVisibility(View.VISIBLE);//状态栏
                            alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                            tipsTv.setText("该预约已取消");
                        } else {
                            // Any unrecognised status clears the label, which then gets the grey
                            // colour below.
                            tvFeeStatus.setText("");
                        }

                        String orderStatusStr = tvFeeStatus.getText().toString();
                        // The colour follows the label text that was just written: active labels
                        // are red, all others grey.
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }

                        //用户说明
                        tvUserDiseaseExplain.setText(data.getDesc());
                        // The description text is always set, but the view is shown only when the
                        // description is non-empty.
                        if (TextUtils.isEmpty(data.getDesc())) {
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                        } else {
                            tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                        }
                        //手机或电话
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // Shows a masked copy made by StringUtil.getReplaceString. The phone
                            // row, dial icon and chat row are only updated when a mobile number
                            // exists.
                            String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(hideMobile);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            //电话按钮是否显示
                            if (TextUtils.isEmpty(data.getCommunicateFlag()) || data.getCommunicateFlag().equals("0")) {
                                // The dial icon is shown only when CommunicateFlag is present and
                                // not "0". The archive label is hidden in both cases.
                                img_dial.setVisibility(View.GONE);
                                tvDangan.setVisibility(View.GONE);
                            } else {
                                img_dial.setVisibility(View.VISIBLE);
                                tvDangan.setVisibility(View.GONE);
                            }
                            //聊天按钮是否显示
                            if (TextUtils.isEmpty(data.getMessageFlag()) || data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.GONE);
                            } else {
                                // The unread count is fetched only when messaging is allowed for
                                // this order.
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }
                        }
                        //用户地址
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText(data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                            // The map opens only when the order carries coordinates that
                            // StringUtil.checkNull accepts; otherwise the tap does nothing.
                            ivPosition.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                        goToMap(data.getP_latitude_longitude(), data.getAddress());
                                    }
                                }
                            });
                        }

                        //就医人
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            // Sex "0" produces the male label and any other value the female one.
                            // The age gets its unit only when present, e.g. name A, age "30",
                            // relation R gives "A 男 30岁 R".
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getPatientName() + " 男 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁") + " " + data.getRelationship());
                            } else {
                                tv_user_relationship.setText(data.getPatientName() + " 女 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁") + " " + data.getRelationship());
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        //待抢约时显示抢约按钮
                        if ("0".equals(data.getOrderStatus())) {
                            // Only a status "0" order shows the grab button. Its click sends
                            // status "0" to initOrderGrabOrIgnore for this order.
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }
                        //就医人状态
                        if ("011".equals(data.getRoleType())) {
                            // Role "011" shows the patient status row and may show insurance;
                            // every other role hides both.
                            ll_user_status.setVisibility(View.VISIBLE);
                            //保险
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
                        //服务时间
                        if (!TextUtils.isEmpty(nephAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(nephAppointmentDetailData.getData().getServiceTimeEnd())) {
                            // The last three characters (":ss") are cut from each time. Equal
                            // start and end "D 09:30:00" gives "D 09:30". Same day "D 09:30:00" to
                            // "D 11:00:00" gives "D 09:30--11:00". Different days give the two
                            // dates joined by "至". Values without a space set nothing.
                            String date_start = nephAppointmentDetailData.getData().getServiceTimeStart();
                            String date_end = nephAppointmentDetailData.getData().getServiceTimeEnd();
                            if (date_start.equals(date_end)) {
                                if (date_start.contains(" ")) {
                                    String[] strings = date_start.split(" ");
                                    tvOrderContent.setText(strings[0] + " " + strings[1].substring(0, strings[1].length() - 3));
                                }
                            } else if (!date_start.equals(date_end)) {
                                String[] starttime = date_start.split(" ");
                                String[] endtime = date_end.split(" ");
                                if (starttime.length > 1 && endtime.length > 1 && starttime[0].equals(endtime[0])) {
                                    tvOrderContent.setText(starttime[0] + " " + starttime[1].substring(0, starttime[1].length() - 3) + "--" + endtime[1].substring(0, endtime[1].length() - 3));
                                } else if (starttime.length > 1 && endtime.length > 1 && !starttime[0].equals(endtime[0])) {
                                    tvOrderContent.setText(starttime[0] + "至" + endtime[0]);
                                }
                            }
                        }
                    }
                    closeDialog();
                } else {
                    // On a non-"0000" code the server message is shown and the views keep what
                    // they had.
                    showToast(nephAppointmentDetailData.getMessage());
                    mPtrFrameLayout.refreshComplete();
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
    }

    private void getServiceRecordList() {
        // Records are fetched only for role types "002", "001" and "006". With times "5" and 2
        // records, the header reads remaining 3 and served 2. The header and list row appear only
        // when at least one record exists.
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        //设置头部数据
                        if (nurseServiceRecordData.getList().size() > 0) {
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

    private void setRecordData(NurseServiceRecordData data) {
        // Old rows are removed first so that reloads do not append duplicates. Rows are numbered
        // from 1 in list order.
        recordLl.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(data.getList().get(i).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    private void setCommentTag(String tag, FlowLayout flowLayout) {
        // Tags are added only once per layout, and nothing is added for a tag that
        // StringUtil.checkNull rejects. "a,b" yields two tag views; a tag without a comma yields
        // one.
        if (flowLayout.getChildCount() > 0 || StringUtil.checkNull(tag)) {
            return;
        }
        if (tag.contains(",")) {
            String[] tags = tag.split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv_tag.setText(tags[i]);
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }
        } else {
            TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
            tv_tag.setText(tag);
            flowLayout.addView(tv_tag);
            flowLayout.requestLayout();
        }
    }

    private void goToMap(String p_latitude_longitude, String address) {
        // Hands the raw coordinate string and the address text to the map screen.
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    private double getMediaTime(String urlPath) {
        // Returns the duration in seconds rounded half-up to one decimal, e.g. 12345 ms gives
        // 12.3. Any listed exception leaves 0. prepare() blocks while the remote file loads, and
        // relative paths get the media host prefixed.
        double sec = 0;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String url = urlPath;
            if (!urlPath.startsWith("http://")) {
                url = "http://file.media.example/" + urlPath;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            sec = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        sec = sec / 1000;

        BigDecimal bigDecimal = new BigDecimal(sec);
        sec = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();


        return sec;
    }

    /**
     * Same URL rule as getMediaTime, except that an absolute local path is played as is.
     * prepare() blocks until the media is ready, then playback
     * starts; errors are only logged.
     */
    final void play(String urlPath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String url = urlPath;
            if (!urlPath.startsWith("http://") && !urlPath.startsWith("/")) {
                url = "http://file.media.example/" + urlPath;
            }
            mediaPlayer.setDataSource(url);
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

    /**
     * Set by showHushiDialog and dismissed by the handler's message 1, which is only queued after
     * the dialog has been created.
     */
    AlarmDialog alarmDialog;

    /**
     * 抢约成功弹出框
     *
     * @param message
     */
    public void showHushiDialog(String message) {
        // A callback with code 0 closes the screen. Returning true reports the callback as
        // handled.
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        if (callCode == 0) {
                            finish();
                        }
                        return true;
                    }
                }
                , "", message);
        alarmDialog.show();
    }

    //点击抢约和忽略请求接口
    private void initOrderGrabOrIgnore(final String orderId, final String status) {
        // Status "0" is the grab request sent by the grab button. Only a successful grab whose
        // reply has checkBy "1" shows the success dialog and schedules message 1 three seconds
        // later, which closes the dialog and the screen.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status) && "1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                        showHushiDialog(orderGrabOrIgnoreData.getMessage());
                        handler.sendEmptyMessageDelayed(1, 3000);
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

    /**
     * Created with the activity, so messages run on the main thread. onDestroy removes a pending
     * message 1 so that finish is not called after destruction.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Request codes that onActivityResult uses to route each returning screen to its step.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;
    private static final int REQEST_CODE_SELECTPOINT_RESULT = 104;
    AlertDialog photoDialog;

    public void showDialog() {
        // The dialog is shown first and its window content is then replaced with the photo layout.
        // All three buttons report to this activity's onClick.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        android.view.WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();
        p.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(p);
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
        // Any pending close message is dropped before the player is stopped, released and cleared.
        super.onDestroy();
        handler.removeMessages(1);
        mediaPlayer.stop();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public String downLoadMusic(String url) throws IOException {
        // The relative url must have at least five '/' parts, e.g. "a/b/c/d/f" is saved as f under
        // a fixed folder then a/b/c/d on external storage. Directories are created when needed,
        // the body is copied in 4 KB blocks, and the local path is returned. The nested finally
        // blocks close the output, the input and the connection.
        String[] array = url.split("/");
        String path = "WQQ/" + array[0] + "/" + array[1] + "/" + array[2] + "/" + array[3];
        String fileName = array[4];

        URL httpurl = new URL("http://file.media.example/" + url);
        HttpURLConnection conn = (HttpURLConnection) httpurl.openConnection();


        String SDCard = Environment.getExternalStorageDirectory() + "";
        String pathName = SDCard + "/" + path + "/" + fileName;//文件存储路径

        File file = new File(pathName);
        try {
            InputStream input = conn.getInputStream();
            try {
                if (!file.exists()) {
                    System.out.println("exits");
                    String fileDir = SDCard + "/" + path;
                    File dirfile = new File(fileDir);
                    dirfile.mkdirs();
                    file.createNewFile();
                }
                OutputStream output = new FileOutputStream(file);
                try {
                    //读取大文件
                    byte[] buffer = new byte[4 * 1024];
                    int temp;
                    while ((temp = input.read(buffer)) != -1) {
                        output.write(buffer, 0, temp);
                    }
                    output.flush();
                } finally {
                    output.close();
                }
                return pathName;
            } finally {
                input.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void onClick(View v) {
        // Gallery opens a pick on external images, camera uses CameraUtil's intent, and cancel
        // only dismisses. Each branch closes the photo dialog.
        if (v.equals(mGalleryButton)) {
            //相册
            Uri selectedImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent1 = new Intent(Intent.ACTION_PICK, selectedImage);
            startActivityForResult(intent1, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            //拍照
            Intent intent = CameraUtil.getCameraIntent();
            startActivityForResult(intent, REQEST_CODE_CAMERA);
            photoDialog.dismiss();
        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }

    }

    //上传检验资料图片
    public void completeUserInfo(String imgurl) {
        // Sends the uploaded image URL for this order. A "0000" reply reloads the whole detail.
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
     * Downloads one audio file off the main thread, then makes child number no of ll_voice visible
     * and plays the local file when it is tapped. s is empty when the download threw.
     */
    class MyTask extends AsyncTask<String, String, String> {
        int no = 0;

        public MyTask(Context mContext, int index) {
            no = index;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String s = "";
            try {
                s = downLoadMusic(params[0]);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return s;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
            ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(s);
                }
            });
        }
    }
    /**
     * Holds the path last chosen or cropped. The parameter of uploadPic shadows it.
     */
    String filePaths="";
    public void uploadPic(final String filePaths) {
        bindObservable(mAppClient.uploadPicNew(filePaths, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(),UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadImgData) {
                        // The order confirmation step runs only when the upload reply carries a
                        // non-empty URL.
                        if (!TextUtils.isEmpty(uploadImgData.getUrl())) {
                            completeUserInfo(uploadImgData.getUrl());
                        }
                    }
                }, new ErrorAction(this) {

                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and album results both lead to the crop screen, the crop result leads to upload,
        // and the point picker sets the drop-off point.
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // The camera result is judged by whether the capture file exists, not by
                // resultCode, so a cancelled capture with no file does nothing.
                String fileName3 = CameraUtil.getRealFilePath();
                if (new File(fileName3).exists()) {
                    filePaths=fileName3;

                    // 裁剪
                    Intent outIntent = new Intent(this, ClipHeadImgActivity.class);
                    outIntent.putExtra("PATH", fileName3);
                    startActivityForResult(outIntent, REQEST_CODE_CROP_RESULT);
                }
                break;
            case REQEST_CODE_ALBUM:
                if (data != null) {

                    String fileName2 = null;
                    Uri originalUri = data.getData();
                    ContentResolver cr = getContentResolver();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The file path is read from the "_data" column. The loop keeps the last row's
                    // value, which is the only one for a single picked image.
                    Cursor cursor = cr.query(originalUri, proj, null,
                            null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        do {
                            fileName2 = cursor.getString(cursor
                                    .getColumnIndex("_data"));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (!StringUtil.checkNull(fileName2)) {
                        // 裁剪
                        Intent outIntent = new Intent(this, ClipHeadImgActivity.class);
                        outIntent.putExtra("PATH", fileName2);
                        startActivityForResult(outIntent, REQEST_CODE_CROP_RESULT);
                        filePaths = fileName2;
                    }
                }
                break;
            case REQEST_CODE_CROP_RESULT:
                {
                    // The crop screen writes to the path CropUtil reports, and that file is what
                    // gets uploaded.
                    String fileName4 = CropUtil.getRealFilePath();
                    // The upload runs only if the crop screen returned RESULT_OK and wrote its file.
                    if (resultCode == RESULT_OK && new File(fileName4).exists()) {
                        Hashtable<String, String> mHashMap = new Hashtable<String, String>();
                        if (fileName4 != null) {
                            mHashMap.put("sma_image", fileName4);
                            filePaths = fileName4;
                        } else {
                            mHashMap.put("sma_image", "");
                            filePaths = "";
                        }
                        uploadPic(filePaths);
                    }
                }
                break;
            case REQEST_CODE_SELECTPOINT_RESULT:
                if (resultCode == RESULT_OK) {
                    // The picked point supplies the displayed drop-off text and the addressId
                    // required for the handover confirmation.
                    JinYuPointData.DataBean myData = (JinYuPointData.DataBean) data.getSerializableExtra("pointinfo");
                    meciallyExamPostTv.setText(myData.getAccpet());
                    addressId=myData.getAcceptAddId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据订单和用户ID，获取未读私信数量
     */
    public void getUnReadSixinNum() {
        // The badge is shown only when the reply's count parses above zero, e.g. "3" shows 3 and
        // "0" or empty hides it. Non-"0000" replies leave the badge as it was.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        sixinNumTv.setText("" + unReadMsgNumData.getData());
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * 接收私信-更新消息数量
     *
     * @param event
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        // The count carried by the event is read but not used. The badge is refreshed from the
        // server instead.
        event.getMsgsNum();
        getUnReadSixinNum();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on each return to the screen, but only after a detail load has set
        // patientId.
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }

}
