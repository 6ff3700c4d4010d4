/*
 * Shows one appointment order to a caregiver account and lets them act on it. initDatas reads the
 * order id from the launching intent, fetches the order detail behind a loading dialog, fills the
 * views, and copies order values into fields. Click handlers, getServiceRecordList and
 * setNurseGoView read those fields later, so they hold nothing useful until the first successful
 * response. Pull-to-refresh, a confirmed departure, a confirmed photo upload and an OK result for
 * request code 6666 all call initDatas again, which rebuilds the screen from the server. Grab and
 * ignore go through initOrderGrabOrIgnore. Photos pass from camera or album to the crop screen,
 * then to uploadPic and completeUserInfo, all routed through onActivityResult. Both voice playback
 * and duration measuring share one MediaPlayer.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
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
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.caibodata.BaseData;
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
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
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
* @ClassName: NurseMakeAppointmentDetailActivity
* @Description: 护士版预约详情
*/
public class NurseMakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LogUtils.makeLogTag(NurseMakeAppointmentDetailActivity.class);
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    /**
     * Underlined in onCreate; tapping it opens the insurance description page through
     * clickToBaoxianDesc.
     */
    @Bind(R.id.desc_toubao_tv)
    TextView tvBaoxianDesc;
    @Bind(R.id.disease_tip_tv)
    TextView tv_disease_tip;
    /**
     * Holds the voice slots in index order: child i is the clickable item for voice i+1, so
     * initDatas needs at least four children here.
     */
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.ll_medical_certificate)
    LinearLayout ll_medical_certificate;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.chufa_rl)
    RelativeLayout chufaRl;
    @Bind(R.id.id_reason)
    TextView reason;
    @Bind(R.id.id_waittips)
    TextView waitTips;
    /**
     * Service-record summary block. getServiceRecordList makes it visible only when at least one
     * record exists and the role type is not "006".
     */
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;


    @Bind(R.id.ll_consent_evaluation)
    LinearLayout ll_consent_evaluation;
    @Bind(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @Bind(R.id.nurse_haocaibao_tv)
    TextView nurse_haocaibao_tv;
    @Bind(R.id.nurse_haocaibao_ll)
    LinearLayout nurse_haocaibao_ll;

    /** 护士版上门护理患者部分 **/
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    /**
     * Shown, with a grey icon, only for role type "002" when the order is cancelled (status "3").
     */
    @Bind(R.id.order_detail_alarm_iv)
    ImageView iv_alarm;
    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout orderDetailWaittingforLl;
    @Bind(R.id.disease_ll)
    LinearLayout ll_disease;
    @Bind(R.id.disease_iv)
    ImageView iv_disease;
    @Bind(R.id.disease_tv)
    TextView tv_disease;
    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.no_tools_tips_tv)
    TextView tv_no_tools_tips;
    @Bind(R.id.go_to_map_tv)
    TextView tv_go_to_map;
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    private ExpandableAdapter adapter;
    @Bind(R.id.right_img)
    ImageView rightImg;
    /**
     * Filled by setRecordData with one row per service record. The right_img arrow toggles it
     * between visible and gone.
     */
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;

    @Bind(R.id.iv_cretificate_pic_one)
    ImageView cretificate_pic_one;
    @Bind(R.id.iv_cretificate_pic_tow)
    ImageView cretificate_pic_tow;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.iv_cretificate_pic_three)
    ImageView cretificate_pic_three;
    @Bind(R.id.iv_cretificate_pic_four)
    ImageView cretificate_pic_four;
    /**
     * Key of the extra that initDatas reads the order id from. initDatas uses the same literal
     * "orderid", so the two must stay equal.
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * h5_url and JIGOU_H5_URL are the two pages tv_dot_status can open; isInstitutionFlag decides
     * which one at click time.
     */
    public static final String h5_url = "http://m.health.example/yhb/project-dzsycklc.shtml";
    private static final String BAOXIAN_H5 = "http://m.health.example/message/hzb/baoxian.shtml";
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.health.example/hzb/baoxianshuoming.shtml";
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.health.example/hzb/message/bxsm.shtml";
    public static final String picc_h5_url = "http://m.health.example/hzb/baoxianshuoming.shtml";
    public static final String JIGOU_H5_URL = "http://m.health.example/yhb/cklc.shtml";

    /**
     * Order id used by every request on this screen. It is set from the intent in initDatas, with
     * any ".0" removed, and stays "" if the intent carries no id.
     */
    private String orderid = "";
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    private String isGo = "";
    /**
     * isGo, versionFlag and orderStatus are copied from each detail response and decide in
     * setNurseGoView whether the departure button shows and what it says.
     */
    private String goSize = "";
    private String versionFlag = "";
    private String orderStatus = "";
    /**
     * Consent-form image URL from the server. When it is empty, goConsentForm opens the fill-in
     * form; otherwise it only shows the existing image.
     */
    private String ZQTYH_URL = "";
    private String YHPGB_URL = "";
    private String zType = "";
    private String title = "";
    private String name = "";
    private String sex = "";
    private String age = "";
    /**
     * Patient health record id, taken from getPatientHealthId, and passed on to the evaluation
     * form and the report list.
     */
    private String archivesId = "";
    private String relationShip = "";
    private String serverName = "";
    public static final String INTENT_TYPE = "flag";
    /**
     * Patient id from getPatientId. It differs from patientId, which holds the order user's id
     * used for chat and unread counts.
     */
    private String nurseReportPatientId = "";
    private String docId = "";
    private String isFirstCallStr = "";//1表示首次打电话，弹出拨号引导框

    private String pkgId = "";//套餐id
    private String pkgName = "";//套餐名称

    @Bind(R.id.nursing_report_tv)
    TextView nursingReportTv;

    @Bind(R.id.nursing_report_view)
    View nursingReportVeiw;

    /**
     * Expanded state of the service-record list. It is flipped by showOrHideView and starts false,
     * so the first tap expands the list.
     */
    boolean down = false;

    @OnClick(R.id.nurse_haocaibao_ll)
    void goHaoCaiDetails() {
        // pkgId and pkgName come from the last detail response. This row is visible only when a
        // package id is present and isHasTool is "0".
        Intent intent = new Intent(this, HaoCaiDetailsActivity.class);
        intent.putExtra("pkgId", pkgId);
        intent.putExtra("pkgName", pkgName);
        startActivity(intent);
    }

    @OnClick(R.id.ll_medical_certificate)
    void goConsentForm() {
        // An empty URL means no form exists yet, so the editable consent screen opens with request
        // code 6666, and an OK result reloads this screen. Otherwise the stored form is only
        // viewed, with no reload.
        if (StringUtil.checkNull(ZQTYH_URL)) {
            Intent intent1 = new Intent(this, ConsentActivity.class);
            intent1.putExtra("zType", zType);
            intent1.putExtra("title", title);
            intent1.putExtra("orderid", orderid);
            startActivityForResult(intent1, 6666);
        } else {
            Intent intent1 = new Intent(this, ScrollPicActivity.class);
            intent1.putExtra("title", title + "知情同意书");
            intent1.putExtra("url", ZQTYH_URL);
            startActivity(intent1);
        }
    }

    @OnClick(R.id.ll_consent_evaluation)
    void goEvaluationForm() {
        // Uses request code 6666 like the consent screen, so an OK result refreshes the order. The
        // "patientId" extra carries nurseReportPatientId, not the order user's id.
        Intent intent2 = new Intent(this, HealthAssessmentArchiveActivity.class);
        intent2.putExtra("zType", zType);
        intent2.putExtra("title", title);
        intent2.putExtra("name", name);
        intent2.putExtra("age", age);
        intent2.putExtra("sex", sex);
        intent2.putExtra("orderid", orderid);
        intent2.putExtra("yhpgb_url", YHPGB_URL);
        intent2.putExtra("relationShip", relationShip);
        intent2.putExtra("archivesId", archivesId);
        intent2.putExtra("patientId", nurseReportPatientId);
        startActivityForResult(intent2, 6666);
    }

    //跳转到护理报告列表页面
    @OnClick(R.id.nursing_report_tv)
    public void goToNursingReport() {
        // Can only be reached while nursingReportTv is enabled; initDatas disables it when the
        // order status is "2".
        Intent intent1 = new Intent(this, NursingReportListActivity.class);
        intent1.putExtra("orderId", orderid);
        intent1.putExtra("archivesId", archivesId);
        intent1.putExtra("patientId", nurseReportPatientId);
        intent1.putExtra("patientName", name);
        intent1.putExtra("patientSex", sex);
        intent1.putExtra("patientAge", age);
        intent1.putExtra("signName", serverName);
        intent1.putExtra("docId", docId);
        startActivity(intent1);
    }


    @Bind(R.id.chufa_tv)
    TextView chufaTv;

    @OnClick(R.id.chufa_rl)
    void goDoor() {
        // setNurseGoView writes "等待确认" when isGo is not "0", so taps in that state do nothing. In
        // every other state, a warning dialog must be acknowledged before the departure request is
        // sent.
        if (!chufaTv.getText().equals("等待确认")) {
            alertDialog = new AlarmDialog(this, 2, new IRespCallBack() {

                @Override
                public boolean callback(int callCode, Object... param) {
                    if (callCode == 0) {//确定
                        alertDialog.dismiss();
                        showDialog("正在加载，请稍后...");
                        // The departure is reported with the signed-in account's user id. On code
                        // "0000" the whole screen reloads, so the button text and state come back
                        // from the server.
                        bindObservable(mAppClient.goToDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData s) {
                                closeDialog();
                                if (s.getCode().equals("0000")) {
                                    initDatas();
                                }
                            }
                        }, new ErrorAction(NurseMakeAppointmentDetailActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                closeDialog();
                                super.call(throwable);
                            }
                        });
                    }
                    // Returning true for every callCode means only code 0 starts the request;
                    // other codes just close the flow without sending anything.
                    return true;
                }
            }, "提醒！！！", getString(R.string.nurse_order_detail_alert));
            alertDialog.setStr_okbtn("我已阅读");
            alertDialog.show();
        }

    }

    /**
     * alarmDialog belongs to showHushiDialog and the delayed handler message; alertDialog belongs
     * to goDoor. They are kept apart so one flow does not dismiss the other's dialog.
     */
    AlarmDialog alarmDialog;
    AlarmDialog alertDialog;
    private CallGuideDialog callGuideDialog;

    @OnClick(R.id.tv_go_sixin)
    void jumpToSiXin() {
        // The chat target's data (order user id, avatar, name, order id, order type "4") is stored
        // through CaiboSetting.setObject before startTimChat opens the chat with the same user.
        ChatRongYunData data = new ChatRongYunData();
        data.setReciverUserId(patientId);
        data.setReciverUserHeadPic(patientHeadUrl);
        data.setOrderId(orderid);
        data.setReciverUserName(patientName);
        data.setOrderType("4");
        CaiboSetting.setObject(this, data);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    @OnClick(R.id.disease_ll)
    public void clickToShowDisease() {
        // The arrow's selected state doubles as the expanded flag. Selected means the disease text
        // is shown on several lines, and tapping again collapses it to one line.
        if (iv_disease.isSelected()) {
            tv_disease.setSingleLine(true);
            iv_disease.setSelected(false);
        } else {
            tv_disease.setSingleLine(false);
            iv_disease.setSelected(true);
        }
    }

    @OnClick(R.id.desc_toubao_tv)
    public void clickToBaoxianDesc() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_H5);
        startActivity(intent);
    }

    @OnClick(R.id.right_img)
    void showOrHideView() {
        // down == false means the list is hidden. The first tap shows it with the down arrow, and
        // the next tap hides it and shows the up arrow.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBaoxianDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The first load runs before the refresh handler is set. A pull-to-refresh repeats the
        // same two calls, and initDatas' callbacks call refreshComplete to end the pull animation.
        initDatas();
        initListview();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the library's default check reports that the
                // content can be pulled down.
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
        exlv.setAdapter(adapter);
    }

    /**
     * Read once when the activity object is built, so a current account must already exist. It is
     * the user id sent with grab and ignore requests.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    private String mroletype = "";
    private String flag = "";
    private Context mContext = this;
    /**
     * servicetimes holds the total visits and hasServiceTimes the visits already recorded. Both
     * are parsed with Integer.parseInt, so each must hold integer text; they default to "0" until
     * responses arrive.
     */
    String servicetimes = "0";
    String hasServiceTimes = "0";
    /**
     * Rebuilt on every load: index 0 overwrites the previous value, so a refresh does not append
     * the disease names again.
     */
    private String diseaseName = "";

    private void initDatas() {
        Intent intent = getIntent();
        // If the intent has no "orderid" extra, orderid keeps its previous value, which is "" on
        // the first load.
        if (intent.hasExtra("orderid")) {
            orderid = intent.getStringExtra("orderid");
            // Strips every ".0" in the id, for example "123.0" becomes "123".
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        showDialog("正在加载，请稍后...");
        // Every path of this callback and of the error action below calls closeDialog and
        // refreshComplete, so the loading dialog and the pull animation both end whatever happens.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                mPtrFrameLayout.refreshComplete();

                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        // An empty flag leaves isInstitutionFlag as it was ("" at first). Every
                        // later check compares it with "1", so only "1" selects the institution
                        // layout.
                        if(!StringUtil.checkNull(data.getIsInstitutionFlag())){
                            isInstitutionFlag = data.getIsInstitutionFlag();
                        }
                        // equals is called on getRoleType, so the response must carry a role type.
                        // "002" hides the user name row.
                        if (data.getRoleType().equals("002")) {
                            ll_user_name.setVisibility(View.GONE);
                        }
                        pkgId=makeAppointmentDetailData.getData().getPkgId();
                        pkgName=makeAppointmentDetailData.getData().getPkgName();
                        zType = data.getServiceCode();
                        ZQTYH_URL = data.getZQTYH_URL();
                        YHPGB_URL = data.getYHPGB_URL();
                        title = data.getService();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        name = data.getPatientName();
                        age = data.getPatientAge();
                        nurseReportPatientId = data.getPatientId();
                        docId = data.getServerUserId();
                        relationShip = data.getRelationship();
                        patientHeadUrl = data.getUserHeadPicUrl();

                        serverName = data.getServerUserName();
                        isGo = data.getIsGo();
                        versionFlag = data.getVersionFlag();
                        goSize = data.getGoSize();
                        orderStatus = data.getOrderStatus();

                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        servicetimes = makeAppointmentDetailData.getData().getTimes();

                        isFirstCallStr = makeAppointmentDetailData.getData().getIsFirstCall();
                        tvUserName.setText(data.getUserName());
                        archivesId = makeAppointmentDetailData.getData().getPatientHealthId();
                        // Keeps the first 10 characters of the creation time, so that string must
                        // be at least 10 characters long.
                        String time = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        tvCreateTime.setText("发布时间 " + time);
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        // Appends "元" only when it is missing: "50" is shown as "50元", and "50元"
                        // stays as it is. StringUtil.showDiffSizeString formats the result.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元")?data.getIncomePrice():(data.getIncomePrice()+"元")));

                        //获取疾病/类型数据
                        if (makeAppointmentDetailData.getData().getDiseaseList() != null && makeAppointmentDetailData.getData().getDiseaseList().size() > 0) {
                            // Names are joined with three spaces, for example ["A","B","C"] gives
                            // "A   B   C".
                            for (int i = 0; i < makeAppointmentDetailData.getData().getDiseaseList().size(); i++) {
                                if (i == 0) {
                                    diseaseName = makeAppointmentDetailData.getData().getDiseaseList().get(i).getDiseaseName();
                                } else {
                                    diseaseName = diseaseName + "   " + makeAppointmentDetailData.getData().getDiseaseList().get(i).getDiseaseName();
                                }
                            }
                            // Service code "003" labels the row as a type; any other code labels
                            // it as a disease.
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceCode()) && "003".equals(makeAppointmentDetailData.getData().getServiceCode())) {
                                tv_disease_tip.setText("类 型");
                            } else {
                                tv_disease_tip.setText("疾 病");
                            }
                            tv_disease.setText(diseaseName);
                            //文字超出一行时显示展开箭头
                            if (isOverFlowed(tv_disease)) {
                                iv_disease.setVisibility(View.VISIBLE);
                            } else {
                                iv_disease.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ll_disease.setVisibility(View.GONE);
                        }
                        // Status codes map to labels here and also decide the consent/evaluation
                        // row. setNurseGoView runs after getServiceRecordList and may change that
                        // row's visibility again for status "1".
                        if ("0".equals(data.getOrderStatus())) {//0待抢单
                            tvFeeStatus.setText("待抢约");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("1".equals(data.getOrderStatus())) {//1已抢单待服务
                            if(data.getRoleType().equals("002")){
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                waitTips.setText("接单成功，请联系用户相关服务事宜");
                            }
                            tvFeeStatus.setText("待服务");
                        } else if ("2".equals(data.getOrderStatus())) {//2已服务
                            if (!mroletype.equals("006")) {
                                ll_consent_evaluation.setVisibility(View.VISIBLE);
                            } else {
                                ll_consent_evaluation.setVisibility(View.GONE);
                            }
                            // For status "2" the report link is greyed and disabled, so
                            // goToNursingReport cannot be triggered from it.
                            nursingReportTv.setEnabled(false);
                            nursingReportTv.setTextColor(getResources().getColor(R.color.text_203));
                            if(data.getRoleType().equals("002")){
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                waitTips.setText("恭喜您，完成上门服务");
                            }
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {//3已取消
                            if(data.getRoleType().equals("002")){
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                iv_alarm.setVisibility(View.VISIBLE);
                                waitTips.setText("用户已取消预约");
                                iv_alarm.setImageResource(R.drawable.order_detail_alarm_grey);
                            }
                            tvFeeStatus.setText("已取消");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("-1".equals(data.getOrderStatus())) {//-1已过期
                            tvFeeStatus.setText("已过期");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {//人工取消
                            tvFeeStatus.setText("人工取消");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else {
                            tvFeeStatus.setText("");
                        }
                        // The colour is chosen from the label just written rather than the status
                        // code, so renaming a label above also changes which colour it gets.
                        String orderStatusStr = tvFeeStatus.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        // Starts a second request for the visit records. Its callback fills the
                        // counters and then calls setNurseGoView, which needs servicetimes, isGo,
                        // versionFlag and orderStatus already set above.
                        getServiceRecordList();

                        tvUserDiseaseExplain.setText(data.getDesc());
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // Only the display text goes through StringUtil.getReplaceString with
                            // 2 and 4. The dial handlers below still use the full number from
                            // data.
                            String number = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(number);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            // A missing communicate flag, or "0", hides the dial icon. Otherwise a
                            // new listener is attached on each load, holding this response's data.
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Institution orders open a plain dial dialog for the
                                        // patient's number. Otherwise, a first call
                                        // (isFirstCallStr "1") shows the guide dialog and then
                                        // showDailDialog(patient, server, order). Later calls go
                                        // straight to getSaveCall(server, patient, order). Keep
                                        // this argument order: the two helpers take the numbers in
                                        // opposite positions.
                                        if(isInstitutionFlag.equals("1")){//机构版本
                                            Util.showDailDialog(NurseMakeAppointmentDetailActivity.this, "是否拨打患者电话？", new String[]{data.getMobile(), "取消"});
                                        }else{
                                            if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                callGuideDialog = new CallGuideDialog(NurseMakeAppointmentDetailActivity.this, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int callCode, Object... param) {
                                                        if (callCode == 0) {
                                                            showDailDialog(data.getMobile(), data.getServerUserMobile(), orderid);
                                                            callGuideDialog.dismiss();
                                                        }
                                                        return true;
                                                    }
                                                });
                                                callGuideDialog.show();
                                            } else {
                                                getSaveCall(data.getServerUserMobile(), data.getMobile(), orderid);
                                            }
                                        }
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_dial.setVisibility(View.GONE);
                            }
                            // The chat entry and its unread count appear only for non-institution
                            // orders whose message flag is set and not "0". The count request
                            // itself is getUnReadSixinNum.
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                if(isInstitutionFlag.equals("1")){//机构版本
                                    sixinLl.setVisibility(View.GONE);
                                }else {
                                    sixinLl.setVisibility(View.VISIBLE);
                                    getUnReadSixinNum();
                                }
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        // The map link becomes visible only with an address, but its listener is
                        // attached regardless and does nothing unless the order has coordinates.
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText(data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            tv_go_to_map.setVisibility(View.VISIBLE);
                        }
                        tv_go_to_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                    goToMap(data.getP_latitude_longitude(), data.getAddress());
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            // "0" gives 男 and any other value, null included, gives 女. For example
                            // name "N", sex "0", age "30", relationship "R" shows "N男30岁 R". An
                            // empty age drops the age part.
                            if ("0".equals(data.getPatientSex())) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                            tv_user_relationship.setText(data.getPatientName() + sex + (TextUtils.isEmpty(data.getPatientAge()) ? ""
                                    : (data.getPatientAge() + "岁")) + " " + data.getRelationship());
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }
						// Filled only when the service name contains a space. The tool remarks
						// further down use it instead of the full service name.
						String start = "";
                        if(isInstitutionFlag.equals("1")){//机构版本
                            if (data.getService().contains(" ")) {
                                String[] times = data.getService().split(" ");
                                start = times[0];
                                // Institution service names lose the first two characters of their
                                // second word: "X YZW" with times "3" shows "X W3次【机构】", and only
                                // the "W3次【机构】" part is passed as the styled part. A name without
                                // a space leaves the type text unchanged.
                                String end = times[1].substring(2);
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(start + " "
                                        + end + data.getTimes() + "次【机构】", end + data.getTimes() + "次【机构】", "#DF000000", 12));
                            }
                        }else{
                            if (data.getService().contains(" ")) {
                                String[] times = data.getService().split(" ");
                                start = times[0];
                                // "X Y" with times "3" shows "X Y3次", styling "Y3次". A name
                                // without a space, "X", shows "X 3次".
                                String end = times[1];
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(start + " "
                                        + end + data.getTimes() + "次", end + data.getTimes() + "次", "#DF000000", 12));
                            } else {
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(data.getService() + " "
                                        + data.getTimes() + "次", data.getTimes() + "次", "#DF000000", 12));
                            }
                        }

                        // The package row needs isHasTool to be "0" and a package id. Its text is
                        // name×count (¥price元), with the price formatted to two decimals by
                        // StringUtil.getKeeTwoDecimalplaces.
                        if (!TextUtils.isEmpty(data.getIsHasTool()) && "0".equals(data.getIsHasTool()) && !StringUtil.checkNull(makeAppointmentDetailData.getData().getPkgId())) {
                            nurse_haocaibao_ll.setVisibility(View.VISIBLE);
                            nurse_haocaibao_tv.setText(makeAppointmentDetailData.getData().getPkgName()+"×"+makeAppointmentDetailData.getData().getPkgNum()+" (¥"+StringUtil.getKeeTwoDecimalplaces(makeAppointmentDetailData.getData().getPkgPrice())+"元)");
                        } else {
                            nurse_haocaibao_ll.setVisibility(View.GONE);
                        }
                        // Role "002" only. For example isHasTool "0", start "S" and isHasMedicina
                        // "1" give "没有S工具" then a new line with "有必备药品". With both flags empty the
                        // text is "" and the remarks view is hidden.
                        if (mroletype.equals("002")) {
                            StringBuffer serviceremarkstr = new StringBuffer();
                            serviceremarkstr.append("");
                            if (!StringUtil.checkNull(data.getIsHasTool())) {
                                tv_no_tools_tips.setVisibility(View.GONE);
                                if (data.getIsHasTool().equals("0")) {
                                    if (!TextUtils.isEmpty(start)) {
                                        serviceremarkstr.append(String.format("没有%s工具", start));
                                    } else {
                                        serviceremarkstr.append(String.format("没有%s工具", data.getService()));
                                    }
                                    if (!data.getOrderStatus().equals("0")) {
                                        // The no-tools tip is hidden first and then shown only
                                        // when the order is not in status "0", so an order still
                                        // open for grabbing does not show it.
                                        tv_no_tools_tips.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(start)) {
                                        serviceremarkstr.append(String.format("有%s工具", start));
                                    } else {
                                        serviceremarkstr.append(String.format("有%s工具", data.getService()));
                                    }
                                }
                            }
                            if (!StringUtil.checkNull(data.getIsHasMedicina())) {
                                if (data.getIsHasMedicina().equals("0")) {
                                    serviceremarkstr.append("\n没有必备药品");
                                } else {
                                    serviceremarkstr.append("\n有必备药品");
                                }
                            }
                            tv_user_remarks.setText(serviceremarkstr.toString());
                            tv_user_remarks.setVisibility(TextUtils.isEmpty(serviceremarkstr.toString()) ? View.GONE : View.VISIBLE);
                        }

                        //时间的显示优化
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            String date_start = makeAppointmentDetailData.getData().getServiceTimeStart();
                            String date_end = makeAppointmentDetailData.getData().getServiceTimeEnd();
                            // Equal start and end: userPartId "001" or "002" sees the full value,
                            // while other parts see only the text before the first space (the date
                            // part).
                            if (date_start.equals(date_end)) {
                                if (date_start.contains(" ")) {
                                    if (userPartId.equals("001") || userPartId.equals("002")) {
                                        tvUserDate.setText(date_start);
                                    } else {
                                        String[] strings = date_start.split(" ");
                                        tvUserDate.setText(strings[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                } else {
                                    tvUserDate.setText(date_start);
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            } else if (!date_start.equals(date_end)) {
                                // Different start and end: on the same day, "D 08:00:00" and "D
                                // 10:00:00" become "D 08:00--10:00", because the last three
                                // characters of each time are dropped. On different days only
                                // "D1至D2" is shown. If either value has no space, the date view is
                                // left untouched.
                                String[] starttime = date_start.split(" ");
                                String[] endtime = date_end.split(" ");
                                if (starttime.length > 1 && endtime.length > 1 &&
                                        starttime[0].equals(endtime[0])) {
                                    tvUserDate.setText(starttime[0] + " " + starttime[1].substring(0, starttime[1].length() - 3)
                                            + "--" + endtime[1].substring(0, endtime[1].length() - 3));
                                    tvUserDate.setVisibility(View.VISIBLE);
                                } else if (starttime.length > 1 && endtime.length > 1 &&
                                        !starttime[0].equals(endtime[0])) {
                                    tvUserDate.setText(starttime[0] + "至" + endtime[0]);
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The listeners below capture this array. Slot i plays voice[i] and is
                        // bound to child i of ll_voice.
                        String[] voice = new String[]{data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // getMediaTime returns seconds rounded to one decimal. Values under 60
                            // are shown as they are, for example 12.3 gives "12.3'", and anything
                            // from 60 up shows "60'". A clip that fails to load shows "0.0'".
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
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
                            ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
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
                            ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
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
                            ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[3]);
                                }
                            });
                        }

                        // Action buttons exist only for status "0". Order type "0" offers 接单 plus
                        // 忽略, types "1" and "2" offer only 抢约, and institution orders hide both.
                        if ("0".equals(data.getOrderStatus())) {

                            if ("0".equals(data.getOrderType())) {
                                if(isInstitutionFlag.equals("1")){//机构版本
                                    tv_user_chat.setVisibility(View.GONE);
                                    tv_hulue.setVisibility(View.GONE);
                                }else{
                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_hulue.setVisibility(View.VISIBLE);
                                    tv_user_chat.setText("接单");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // clickedFlag blocks repeat grab requests while one is
                                            // pending. initOrderGrabOrIgnore sets it back to 0 on
                                            // a failure code or a network error, so the user can
                                            // retry.
                                            if(clickedFlag==0){
                                                clickedFlag=1;
                                                initOrderGrabOrIgnore(data.getOrderId(), "0");
                                            }
                                        }
                                    });
                                    tv_hulue.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initOrderGrabOrIgnore(data.getOrderId(), "1");
                                        }
                                    });
                                }
                            } else if ("1".equals(data.getOrderType()) || "2".equals(data.getOrderType())) {
                                if(isInstitutionFlag.equals("1")){//机构版本
                                    tv_user_chat.setVisibility(View.GONE);
                                    tv_hulue.setVisibility(View.GONE);
                                }else{
                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_hulue.setVisibility(View.GONE);
                                    tv_user_chat.setText("抢约");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(clickedFlag==0){
                                                clickedFlag=1;
                                                initOrderGrabOrIgnore(data.getOrderId(), "0");
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                            tv_hulue.setVisibility(View.GONE);
                        }


                        // The insurance row shows only for role "002" with insurance status "0" or
                        // "1". Every other role hides both the status and insurance rows.
                        if ("002".equals(data.getRoleType())) {
                            ll_user_status.setVisibility(View.VISIBLE);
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

                        String prescriptionPic = makeAppointmentDetailData.getData().getPrescriptionPic();
                        String medicinePic = makeAppointmentDetailData.getData().getMedicinePic();
                        String casePic = makeAppointmentDetailData.getData().getCasePic();
                        String liveCondPic = makeAppointmentDetailData.getData().getLiveCondPic();

                        // The certificate section is hidden only when all four picture URLs are
                        // empty. Otherwise each picture that has a URL is loaded, and tapping it
                        // opens ShowPicActivity with that URL.
                        if (StringUtil.checkNull(prescriptionPic)
                                && StringUtil.checkNull(medicinePic)
                                && StringUtil.checkNull(casePic)
                                && StringUtil.checkNull(liveCondPic)) {
                            ll_medical_certificate.setVisibility(View.GONE);
                        } else {
                            ll_medical_certificate.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtil.checkNull(prescriptionPic)) {
                            GlideUtil.setNormalImage(getApplicationContext(), prescriptionPic, cretificate_pic_one, -1, -1);
                            cretificate_pic_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", prescriptionPic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_one.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(medicinePic)) {
                            GlideUtil.setNormalImage(getApplicationContext(), medicinePic, cretificate_pic_tow, -1, -1);
                            cretificate_pic_tow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", medicinePic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_tow.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(casePic)) {
                            GlideUtil.setNormalImage(getApplicationContext(), casePic, cretificate_pic_three, -1, -1);
                            cretificate_pic_three.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", casePic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_three.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(liveCondPic)) {
                            GlideUtil.setNormalImage(getApplicationContext(), liveCondPic, cretificate_pic_four, -1, -1);
                            cretificate_pic_four.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", liveCondPic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_four.setVisibility(View.GONE);
                        }
                    }
                    // Reached for any "0000" response, including one with null data, where nothing
                    // on screen changes but the dialog still closes.
                    closeDialog();
                } else {
                    showToast(makeAppointmentDetailData.getMessage());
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
        // The listener is set again on every load and reads isInstitutionFlag when tapped, so it
        // uses the flag from the latest response.
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this,CompleteInfoProjectIntroductionActivity.class);
                if(isInstitutionFlag.equals("1")){
                    intent.putExtra("projectUrl",JIGOU_H5_URL);
                }else{
                    intent.putExtra("projectUrl", h5_url);
                }
                startActivity(intent);
            }
        });
    }

    private void getServiceRecordList() {
        // Only role types "002", "001" and "006" load visit records. For other roles the counters
        // and the departure button are never updated by this method.
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        // With 2 records and servicetimes "5" the screen shows 3 remaining and 2
                        // used. An empty list leaves hasServiceTimes and the counters at their
                        // previous values.
                        if (nurseServiceRecordData.getList().size() > 0) {
                            hasServiceTimes = nurseServiceRecordData.getList().size() + "";
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30"
                                    , getDensityBySP(16), (Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size()) + "")
                                    + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30"
                                    , getDensityBySP(16), nurseServiceRecordData.getList().size() + "")
                                    + "次"));
                            setRecordData(nurseServiceRecordData);
                            if (!mroletype.equals("006")) {
                                baseLl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every "0000" response, even with no records, so the departure
                        // button reflects the fields set by the latest detail load.
                        setNurseGoView();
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

    private void setNurseGoView() {

        // The departure row exists only for status "1" with versionFlag "1". Any other versionFlag
        // also hides the consent/evaluation row, and any other status leaves that row as initDatas
        // set it.
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("1")) {//已抢单待服务
            if (!TextUtils.isEmpty(versionFlag) && versionFlag.equals("1")) {

                chufaRl.setVisibility(View.VISIBLE);
                // Worked cases with isGo "0": total 1 gives "出发上门"; total 5 with 0 done gives
                // "第1次出发"; 2 done gives "第3次出发"; 4 done gives "出发上门", because 4+1 is not below 5.
                if (!TextUtils.isEmpty(isGo) && isGo.equals("0")) {//isGo 0表示未出发，1表示已经出发
                    int totalTimes = Integer.parseInt(servicetimes);
                    int hasSerTimes = Integer.parseInt(hasServiceTimes);
                    if (totalTimes <= 1) {
                        chufaTv.setText("出发上门");
                        ll_consent_evaluation.setVisibility(View.GONE);
                    } else {
                        if (!mroletype.equals("006")) {
                            ll_consent_evaluation.setVisibility(View.VISIBLE);
                        }else{
                            ll_consent_evaluation.setVisibility(View.GONE);
                        }
                        if (hasSerTimes <= 0) {
                            chufaTv.setText("第1次出发");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else {
                            if (hasSerTimes + 1 < totalTimes) {
                                int tempTimes = hasSerTimes + 1;
                                chufaTv.setText("第" + tempTimes + "次出发");
                            } else {
                                chufaTv.setText("出发上门");
                            }
                        }
                    }
                    chufaTv.setBackgroundResource(R.drawable.green_kuang);
                    chufaTv.setTextColor(getResources().getColor(R.color.white));
                } else {//未到达
                    // Any isGo other than "0", including empty, shows the waiting text in grey.
                    // goDoor recognises this text and refuses to send another departure.
                    chufaTv.setText("等待确认");
                    chufaTv.setBackgroundResource(R.drawable.green_kuang);
                    chufaTv.setTextColor(getResources().getColor(R.color.bg_all_page_grey));
                    if (!mroletype.equals("006")) {
                        ll_consent_evaluation.setVisibility(View.VISIBLE);
                    }else{
                        ll_consent_evaluation.setVisibility(View.GONE);
                    }
                }

            } else {
                chufaRl.setVisibility(View.GONE);
                ll_consent_evaluation.setVisibility(View.GONE);
            }
        } else {
            chufaRl.setVisibility(View.GONE);
        }
    }


    private void setRecordData(NurseServiceRecordData nurseServiceRecordData) {
        // Clears earlier rows so a refresh does not duplicate them. Rows are numbered from 1 in
        // list order, each with the record's operate time.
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

    private void setCommentTag(String tag, FlowLayout flowLayout) {

        if (flowLayout.getChildCount() > 0 || StringUtil.checkNull(tag)) {
            return;
        }

        if (tag.contains(",")) {
            String[] tags = tag.split(",");
            for (int i = 0; i < tags.length; i++) {
                final TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv_tag.setText(tags[i]);
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }

        } else {
            final TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
            tv_tag.setText(tag);
            flowLayout.addView(tv_tag);
            flowLayout.requestLayout();
        }


    }

    private void goToMap(String latlon, String address) {
        Intent intent2 = new Intent(this, NewMapViewActivity.class);
        intent2.putExtra("p_latitude_longitude", latlon);
        intent2.putExtra("address", address);
        startActivity(intent2);
    }


    /**
     * One player serves both measuring and playback. getMediaTime resets it, so measuring a clip
     * stops any voice that is playing, and onDestroy sets it to null after release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * 通过MediaPlayer获取音频长度
     */
    private double getMediaTime(String audioPath) {
        double recordTime_new = 0.0;
        // Recreates the player if it is null, so measuring after a release does not fail on a null
        // player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String musicUrl = audioPath;
            if (!musicUrl.startsWith("http://"))
                musicUrl = "http://file.media.example/" + audioPath;
            mediaPlayer.setDataSource(musicUrl);
            mediaPlayer.prepare();
            recordTime_new = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Converts milliseconds to seconds and rounds half-up to one decimal, for example 12345 ms
        // gives 12.3. On any caught exception the duration stays 0, which gives 0.0.
        recordTime_new = recordTime_new / 1000;
        BigDecimal b = new BigDecimal(recordTime_new);
        recordTime_new = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return recordTime_new;
    }

    /**
     * reset() stops whatever clip was playing, so starting one voice cuts off another. prepare()
     * loads the clip before start().
     */
    final void play(String path) {
        if (mediaPlayer == null) {

            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();

            String musicUrl = path;
            if (!musicUrl.startsWith("http://"))
                musicUrl = "http://file.media.example/" + path;
            mediaPlayer.setDataSource(musicUrl);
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
     * Part id of the current account, read when the activity object is built. "001" and "002" get
     * the full service start time in initDatas.
     */
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    //机构版本
    private String isInstitutionFlag = "";
    /**
     * Goes to 1 when a grab is sent and back to 0 when it fails; after a successful grab the
     * screen finishes.
     */
    private int clickedFlag = 0;

    /**
     * Confirming (callCode 0) closes the screen. The same dialog is also closed by handler message
     * 1, three seconds after a grab that needs checking.
     */
    public void showHushiDialog(String message) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {

            @Override
            public boolean callback(int callCode, Object... param) {

                if (callCode == 0) {//确定
                    finish();
                }

                return true;
            }
        }, "", message);
        alarmDialog.show();

    }

    /**
     * OperateType "0" grabs and "1" ignores. A successful grab whose data has checkBy "1" shows
     * the server message and closes the screen after 3000 ms. Any other successful grab or ignore
     * closes it at once. A failure code resets clickedFlag and shows the message.
     */
    private void initOrderGrabOrIgnore(String orderId, String OperateType) {
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, OperateType), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(final OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(OperateType)) {
                        if("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())){
                            showHushiDialog(orderGrabOrIgnoreData.getMessage());
                            handler.sendEmptyMessageDelayed(1, 3000);
                        }else{
                            finish();
                        }
                    } else if ("1".equals(OperateType)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    clickedFlag=0;
                    showToast(orderGrabOrIgnoreData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                clickedFlag=0;
                closeDialog();
            }
        });
    }

    /**
     * Message 1 is posted only by initOrderGrabOrIgnore. It dismisses alarmDialog and finishes the
     * screen, so showHushiDialog must already have set alarmDialog.
     */
    Handler handler = new Handler() {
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

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    AlertDialog photoDialog;

    /**
     * Photo source chooser with no arguments. showDialog(String), used elsewhere for loading text,
     * is a different method. The three buttons send clicks to this activity's onClick.
     */
    public void showDialog() {

        // The custom layout goes into the dialog window after show(), once the window exists. The
        // buttons are then looked up in that layout.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
        super.onDestroy();
        // Removes a pending message 1 so the delayed dismiss-and-finish cannot run on a destroyed
        // screen.
        handler.removeMessages(1);
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The path must have at least five "/" segments. "a/b/c/d/e.mp3" maps to external storage
     * under WQQ/a/b/c/d/e.mp3, and segments after the fifth are ignored.
     */
    public String downLoadMusic(String path) throws IOException {
        String[] paths = path.split("/");
        String sdpath = "WQQ/" + paths[0] + "/" + paths[1] + "/" + paths[2] + "/" + paths[3];
        String name = paths[4];
        URL url = new URL("http://file.media.example/" + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        String sdstr = Environment.getExternalStorageDirectory() + "";
        String filePath = sdstr + "/" + sdpath + "/" + name;
        File mp3 = new File(filePath);
        InputStream is = conn.getInputStream();
        if (mp3.exists()) {
            OutputStream os = new FileOutputStream(mp3);
            // 构造一个缓冲区
            byte[] buf = new byte[4096];
            int len;
            // 通过输入流把文件中的数据读入到缓冲区，然后把数据从缓冲区写入到输出流
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            return filePath;
        }
        System.out.println("exits");
        String dirName = sdstr + "/" + sdpath;
        File file = new File(dirName);
        file.mkdirs();

        mp3.createNewFile();

        return filePath;
    }

    /**
     * Last photo path picked or cropped, updated by onActivityResult before an upload.
     */
    String filePaths = "";

    /**
     * Buttons are matched by identity against the chooser's views. Album uses ACTION_PICK on
     * external images (REQEST_CODE_ALBUM), camera uses CameraUtil's intent (REQEST_CODE_CAMERA),
     * and each choice closes the chooser.
     */
    @Override
    public void onClick(View v) {
        Uri uri;
        if (v.equals(mGalleryButton)) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
            photoDialog.dismiss();
        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }

    /**
     * Request codes for the photo chain: camera or album leads to crop (103), then upload. Code
     * 6666 is used separately for the consent and evaluation screens.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    /**
     * 补全个人信息 - 上传照片
     *
     * @param imgurl
     */
    public void completeUserInfo(String imgurl) {
        // Sends the uploaded image URL as the order's confirm picture. On "0000" the order is
        // reloaded and a success toast shows; otherwise the server message is shown.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, imgurl), new Action1<OrderConfirmPic>() {
            @Override
            public void call(final OrderConfirmPic orderConfirmPic) {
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

    public void uploadPic(String filePath) {
        // Uploads the cropped file under the UPLOADJIANCHAZILIAO name and id. completeUserInfo
        // runs only when the response carries a non-empty URL.
        bindObservable(mAppClient.uploadPicNew(filePath
                        , UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName()
                        , UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId())
                , new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadImgData) {
                        if (!TextUtils.isEmpty(uploadImgData.getUrl())) {
                            completeUserInfo(uploadImgData.getUrl());
                        }
                    }
                }, new ErrorAction(this) {
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 下载语音文件后绑定到对应的播放项
        class MyTask extends AsyncTask<String, String, String> {
            int no = 0;

            public MyTask(Context mContext, int no) {
                this.no = no;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String url = "";
                try {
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
                ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(s);
                    }
                });
            }
        }
        // Results are handled in the order of the photo chain: camera or album, then crop, then
        // upload. Each step starts the next one only when its file or path is present.
        super.onActivityResult(requestCode, resultCode, data);
        String fileName = null;
        switch (requestCode) {
            case REQEST_CODE_CAMERA: {

                // Decides by whether CameraUtil's file exists rather than by resultCode. An
                // existing file goes to the crop screen.
                fileName = CameraUtil.getRealFilePath();
                final File file = new File(fileName);
                if (file.exists()) {
                    filePaths = fileName;
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", fileName);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                }
                break;
            }
            case REQEST_CODE_ALBUM: {
                if (data != null) {
                    Uri originalUri = data.getData();
                    ContentResolver cr = getContentResolver();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Looks up the file path of the picked image. If the query returns several
                    // rows the last one wins, and a null cursor only shows a toast.
                    Cursor cursor = cr.query(originalUri, proj, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        break;
                    }
                    if (cursor.moveToFirst()) {
                        do {
                            fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (!StringUtil.checkNull(fileName)) {
                        Intent intent = new Intent(this, ClipHeadImgActivity.class);
                        intent.putExtra("PATH", fileName);
                        startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                        filePaths = fileName;
                    }
                }
                break;
            }
            case REQEST_CODE_CROP_RESULT: {

                // The crop screen writes to a fixed path, and an upload happens only if it returned
                // RESULT_OK and that file exists.
                fileName = CropUtil.getRealFilePath();
                File file = new File(fileName);
                if (resultCode == RESULT_OK && file.exists()) {
                    Hashtable<String, Object> bookImg = new Hashtable<String, Object>();

                    String filePath;
                    if (fileName != null) {
                        bookImg.put("sma_image", fileName);
                        filePath = fileName;
                    } else {
                        bookImg.put("sma_image", "");
                        filePath = "";
                    }
                    filePaths = filePath;
                    uploadPic(filePaths);

                }
                break;
            }
            // Any OK result from the consent or evaluation screens reloads the order. Other result
            // codes leave the screen unchanged.
            case 6666:
                if (resultCode == Activity.RESULT_OK) {
                    // 刷新
                    initDatas();
                    initListview();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the badge only when the response data parses as a number above 0, for example "3"
     * shows "3" while "0" or empty hides it. Data that is not numeric throws inside the callback.
     */
    public void getUnReadSixinNum() {
        bindObservable(
                mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId,patientId,orderid), new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData resultLogin) {
                        if (resultLogin.getCode().equals("0000")) {
                            if (!TextUtils.isEmpty(resultLogin.getData()) && Float.parseFloat(resultLogin.getData()) > 0) {
                                sixinNumTv.setText("" + resultLogin.getData());
                                sixinNumTv.setVisibility(View.VISIBLE);
                            }else{
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorAction(this));
    }

    /**
     * Asks the server for the unread count again whenever an UpdateMessageEvent arrives, instead
     * of using the event's own number.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // patientId is empty until the first detail load succeeds, so the first resume skips this.
        // Later resumes refresh the badge, for example after returning from chat.
        if (!TextUtils.isEmpty(patientId))
            getUnReadSixinNum();
    }

    /**
     * Compares the full text width with the content width, padding excluded. Because it measures a
     * single line, it reports whether the text would need more than one line at the current width.
     */
    public static boolean isOverFlowed(TextView tv) {
        int availableWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        Paint textViewPaint = tv.getPaint();
        float textWidth = textViewPaint.measureText(tv.getText().toString());
        return textWidth > availableWidth;
    }
}
