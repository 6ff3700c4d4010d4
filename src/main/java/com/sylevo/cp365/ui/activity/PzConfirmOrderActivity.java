/*
 * Shows one appointment order to the current account, lets the user change the visit time and the
 * registration type, and then either ignores the order or sends an offer for it. onCreate binds
 * the views, starts loading the profession list for role "003", and calls initDatas. initDatas
 * reads the order summary passed in under "info", requests the full detail to fill the screen, and
 * starts a countdown to the order's expiry. The time and type pickers report back through
 * onActivityResult, which stores modifyTimeStart, modifyTimeEnd and newProfessionCode. Submitting
 * first fetches a price breakdown for a confirmation dialog, and only its confirm path calls
 * submit with those stored values.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.OfferPriceRefreshEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The views below are filled by the matching binder when setContentView runs in onCreate. They
 * must not be touched before that call.
 */
public class PzConfirmOrderActivity extends BaseActivity {

    private static final String TAG = LogUtils.makeLogTag(PzConfirmOrderActivity.class);


    /**
     * Captured when the instance is created, and used as the context for error handlers inside
     * anonymous callbacks.
     */
    private Context mContext = this;


    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;    //服务费

    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;      //服务费

    @Bind(R.id.order_time_tv)
    TextView tv_order_time;  //过期时间

    @Bind(R.id.tv_user_pzhospital)
    TextView tv_user_pzhospital;    //医院

    @Bind(R.id.tv_user_pzdepartment)
    TextView tv_user_pzdepartment;    //科室

    @Bind(R.id.tv_user_pzdoctorname)
    TextView tv_user_pzdoctorname;    //医生

    /**
     * This row holds both the current visit date and the modify_time tap target; isChangeDate from
     * the server decides whether it is visible.
     */
    @Bind(R.id.modify_time_rl)
    RelativeLayout tv_user_date_rl;    //就诊日期RL
    /**
     * This row is visible only after the user picks a time that differs from the server's time,
     * and it then shows the earlier value.
     */
    @Bind(R.id.tv_user_date_old_rl)
    RelativeLayout tvUserDateOldRl;    //就诊日期（编辑之前的时间）RL
    @Bind(R.id.tv_user_date_old)
    TextView tvUserDateOld;    //就诊日期（编辑之前的时间）
    @Bind(R.id.tv_user_date)
    TextView tv_user_date;    //就诊日期

    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;  //门诊人信息

    @Bind(R.id.tv_user_orderforwho)
    TextView tv_user_orderforwho;    //为谁预约

    @Bind(R.id.tv_patient_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_pzidcard)
    TextView tv_user_pzidcard;

    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;

    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type;

    @Bind(R.id.offer_pz_createtime)
    TextView createTimeTv;

    @Bind(R.id.offer_pz_orderid)
    TextView orderIdTv;

    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;

    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;

    @Bind(R.id.guahao_type_old_tv)
    TextView guahaoTypeOldTv;
    @Bind(R.id.guahao_type_new_tv)
    TextView guahaoTypeNewTv;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;

    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;
    @Bind(R.id.guahao_type_modify_tv)
    TextView guahaoTypeModifyTv;
    @Bind(R.id.hulue_btn)
    Button btn_hulue;
    @Bind(R.id.submit_btn)
    Button btn_submit;

    /**
     * Created anew for each successful price-rate response in submitData.
     */
    AlarmDialog alarmDialog;

    /**
     * Read once when the activity is constructed, so an account switch while the screen is open
     * does not change the id used in requests.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Copied from the "info" extra at the start of initDatas. It is then used by the detail,
     * price-rate, ignore and offer requests.
     */
    private String orderId = "";
    private String phoneNo = "";
    private String idCard = "";
    /**
     * Taken from the detail response and passed to getOfferPrice; it stays empty if the detail
     * never loads.
     */
    private String sendUserId = "";
    private String p_latitude_longitude = "";
    /**
     * Stays empty until the detail response succeeds, and onActivityResult ignores time results
     * while it is empty.
     */
    private String mrolecode = "";
    /**
     * timeStart and timeEnd keep the server's original visit window, while the modify fields hold
     * what will be submitted. The two pairs start equal and differ only after a time is picked.
     */
    private String timeStart = "";
    private String modifyTimeStart = "";
    private String timeEnd = "";
    private String modifyTimeEnd = "";
    /**
     * The order price as a string, possibly ending in the yuan sign; submitData strips that sign
     * before sending it.
     */
    private String aPrice = "";
    /**
     * guahaoTypeOld is the server's type, and guahaoTypeNew is the picked type or empty when the
     * pick matches the original.
     */
    private String guahaoTypeOld = "";
    private String guahaoTypeNew = "";
    /**
     * This is sent with the offer. It holds a profession id from proList only while the picked
     * type differs from the original, and is empty otherwise.
     */
    private String newProfessionCode = "";
    private String isChangeDate = "1";
    /**
     * Kept raw, with underscores intact, so that the "old date" label can show it after the time
     * changes.
     */
    private String ghServiceTime;

    /**
     * 新增服务集合
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();
    /**
     * 职称
     */
    private List<RoleData.RoleListEntity.ProListEntity> proList = new ArrayList<>();


    /**
     * Bound through the layout's nursepz_addservice_topll row, which is visible only when the
     * order has added services.
     */
    @OnClick(R.id.nursepz_addservice_topll)
    void jumpToSHuoMing() {
        Intent intentIntroduction = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        // The target page address travels to the introduction activity as the "projectUrl" extra.
        intentIntroduction.putExtra("projectUrl", "http://m.appdomain.example/hzb/message/zengzhi.shtml");
        startActivity(intentIntroduction);
    }

    /**
     * Rebuilds newAddserviceLl from addedService: a divider, one row per service with its midline
     * hidden on the last row, then a closing divider. With three services that makes five
     * children; with none the container is emptied but still made visible.
     */
    public void AddNewServiceView() {
        // Clearing first keeps repeated calls from stacking rows.
        newAddserviceLl.removeAllViews();
        // The dividers are inflated fresh on each call, because a view can only have one parent at
        // a time.
        View viewTop = View.inflate(this, R.layout.include_divider, null);
        View viewBottom = View.inflate(this, R.layout.include_divider, null);
        for (int i = 0; i < addedService.size(); i++) {
            if (i == 0) {
                newAddserviceLl.addView(viewTop);
            }
            View serviceView = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView serNameTv = (TextView) serviceView.findViewById(R.id.newservice_name_tv);
            TextView priceTv = (TextView) serviceView.findViewById(R.id.newservice_price_tv);
            View lineView = serviceView.findViewById(R.id.midline);
            serNameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");
            // The last row hides its own midline because the bottom divider follows it directly.
            if (i == addedService.size() - 1) {
                lineView.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(serviceView);
            if (i == addedService.size() - 1) {
                newAddserviceLl.addView(viewBottom);
            }
        }
        newAddserviceLl.setVisibility(View.VISIBLE);

    }

    /**
     * Binding happens inside setContentView, so every view access must come after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_pz);
        // Starts hidden so that the type cannot be changed before the detail response says whether
        // it may be.
        guahaoTypeModifyTv.setVisibility(View.GONE);
        // This request and the detail request in initDatas run in parallel; nothing orders them.
        getProfessionList();
        initDatas();

    }

    //忽略订单
    @OnClick(R.id.hulue_btn)
    public void hulueData() {
        // Uses the orderId loaded in initDatas. If the button is tapped before that, the id comes
        // from the intent anyway, because initDatas sets it synchronously.
        initOrderGrabOrIgnore(orderId, "1");
    }

    /**
     * status "1" is the value passed when ignoring. Once the server has taken it the screen closes;
     * otherwise its message is shown.
     */
    private void initOrderGrabOrIgnore(String orderId, String status) {
        // The loading dialog is closed on every path: success, a server error code, and a thrown
        // error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        // Only code "0000" closes the screen. Any other code keeps it open and
                        // shows the server's message.
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            closeDialog();
                            finish();
                        } else {
                            showToast(orderGrabOrIgnoreData.getMessage());
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    //    提交接口
    @OnClick(R.id.submit_btn)
    public void submitData() {
        // Example: an aPrice of "120元" becomes "120", while "120" passes through unchanged. An
        // empty aPrice, before the detail has loaded, is sent as an empty string.
        String offerPrice = aPrice;
        if (aPrice.endsWith("元")) {
            offerPrice = aPrice.substring(0, aPrice.length() - 1);
        }
        // No loading dialog is shown here, and a response whose code is not "0000" produces no
        // dialog and no message.
        bindObservable(mAppClient.getPriceRate(offerPrice, orderId),
                new Action1<PriceRateData>() {
                    @Override
                    public void call(PriceRateData priceRateData) {
                        // The dialog text joins the offer price and the technical service fee,
                        // both taken from this response and not from the screen.
                        if ("0000".equals(priceRateData.getCode())) {
                            float price = priceRateData.getTcblNum();
                            int i = (int) (price * 100);
                            alarmDialog = new AlarmDialog(PzConfirmOrderActivity.this, 1, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    // Only callCode 0 sends the offer; any other code just closes
                                    // the dialog, because the callback returns true either way.
                                    if (callCode == 0) {
                                        submit();
                                    }
                                    return true;
                                }
                            }, "提示", "完成本次服务您将获得用户支付的全额费用" + priceRateData.getOfferPrice() + "元，平台将收取固定技术服务费" + priceRateData.getTechServiceFee() + "元，请确认您可以准时为用户提供服务，否则会降低您的派单数量。");
                            alarmDialog.show();
                        }
                    }
                }, new ErrorAction(PzConfirmOrderActivity.this));
    }


    private void submit() {
        // The empty fourth argument is fixed. The time range and profession code are the values
        // last stored by onActivityResult, or the server's original times with an empty code if
        // nothing was changed.
        bindObservable(mAppClient.getOfferPrice(orderId, userId, sendUserId, "", modifyTimeStart, modifyTimeEnd, newProfessionCode),
                new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice data) {
                        // The refresh event is posted before finish, so subscribers, such as list
                        // screens, reload while this screen closes.
                        if (data.getCode().equals("0000")) {
                            EventBus.getDefault().post(new OfferPriceRefreshEvent());
                            closeDialog();
                            LogUtils.LOGD(TAG, "offerPrice_forOrder");
                            PzConfirmOrderActivity.this.finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
        // The activity closes on a "0000" response, after posting the refresh event; on another code
        // it stays open with the server's message.
    }

    /**
     * The result returns with REQEST_CODE_TIME and carries "startTime" and "endTime" extras.
     */
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        String titletv = "更改时间";
        // The mode argument 2 and the title are passed through to the time picker's own intent
        // factory.
        Intent intent = AppointmentTimeSelectActivity.getIntent(this, 2, titletv);
        startActivityForResult(intent, REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Fills proList with the professions of every role whose id is "003". If several roles match,
     * their lists are appended in order, and an error response leaves the list empty.
     */
    private void getProfessionList() {
        bindObservable(mAppClient.getProfessionList(""), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                if ("0000".equals(roleData.getCode())) {
                    ArrayList<RoleData.RoleListEntity> roleList = roleData.getRoleList();
                    for (int i = 0; i < roleList.size(); i++) {
                        RoleData.RoleListEntity roleListEntity = roleList.get(i);
                        // The type picker's index maps straight into proList, so the order in
                        // which items are added here must match the order of names built in
                        // clickToModifyType.
                        if ("003".equals(roleListEntity.getRoleId())) {
                            proList.addAll(roleListEntity.getProList());
                        }
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Builds the picker's name list from proList index by index, so the "firstIndex" returned
     * later can be looked up in proList again.
     */
    @OnClick(R.id.guahao_type_modify_tv)
    public void clickToModifyType() {
        // If the profession request has not finished yet, the picker receives an empty list.
        ArrayList<String> proListStr = new ArrayList<>();
        for (int i = 0; i < proList.size(); i++) {
            proListStr.add(proList.get(i).getProfessionName());
        }
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "选择类型", proListStr);
        // The result comes back with REQUEST_CODE_MODIFY_TYPE; onActivityResult reads "firstColum"
        // for the name and "firstIndex" for the position.
        startActivityForResult(intent, REQUEST_CODE_MODIFY_TYPE);
    }

    /**
     * Created and started at the end of initDatas, and cancelled in onDestroy.
     */
    CountDownTimer timer;

    /**
     * Two sources feed the screen: the detail response fills most fields, while the hospital,
     * doctor, department fallbacks and expiry countdown read the summary from the "info" extra.
     * The countdown starts right away and does not wait for the request.
     */
    private void initDatas() {
        // The "info" extra must be a HomeAppointmentListItemDetail; orderId and the countdown are
        // read from it unconditionally.
        HomeAppointmentListData.HomeAppointmentListItemDetail data = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = data.getOrderId();
        showDialog("正在加载，请稍后...");
        // The second argument is fixed at "1" for this detail request.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"), new Action1<MakeAppointmentDetailData>() {

            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        // Cleared before refilling so that a repeated load does not duplicate
                        // services.
                        addedService.clear();
                        // Only the nursepz list is rebuilt here, and its header row is shown only
                        // when at least one service exists.
                        if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                            addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                            AddServiceView();
                            nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzAddserviceTopLl.setVisibility(View.GONE);
                        }
                        MakeAppointmentDetailData.DataEntity datas = makeAppointmentDetailData.getData();
                        // An orderType of "0" shows both buttons, with one submit label. Any other
                        // value, including empty, hides the ignore button and uses the other
                        // label.
                        if (TextUtils.isEmpty(datas.getOrderType()) || !datas.getOrderType().equals("0")) {
                            btn_hulue.setVisibility(View.GONE);
                            btn_submit.setText("抢约");
                        } else {
                            btn_hulue.setVisibility(View.VISIBLE);
                            btn_submit.setText("接单");
                        }
                        phoneNo = datas.getMobile();
                        idCard = datas.getPzUserIdcard();
                        sendUserId = datas.getUserId();

                        // Example line: name, then "男" when the patient's sex is "0" and "女"
                        // otherwise, then the age with "岁" if present, then the relationship or
                        // "自己" when it is empty.
                        if (!TextUtils.isEmpty(datas.getPatientName())) {
                            tv_user_name.setText("姓    名    "
                                    + datas.getPatientName() + "  "
                                    + ("0".equals(datas.getPatientSex()) ? "男" : "女") + "  "
                                    + (TextUtils.isEmpty(datas.getPatientAge()) ? "" : datas.getPatientAge() + "岁  ")
                                    + "  " + (TextUtils.isEmpty(datas.getRelationship()) ? "自己" : datas.getRelationship()));
                            tv_user_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_name.setVisibility(View.GONE);
                        }
                        tv_user_phone.setText("手    机    "
                                + phoneNo);

                        createTimeTv.setText("发布时间 " + datas.getCreateTime());
                        orderIdTv.setText("预约号 " + datas.getOrderId());

                        // Both branches call StringUtil.getReplaceString with the card and
                        // computed numbers: an 18-character card gives (9, 4), and a 10-character
                        // card gives (2, 3).
                        if (!StringUtil.checkNull(idCard)) {
                            if (datas.getPzUserIdcard().length() > 14) {
                                tv_user_pzidcard.setText("身份证    " + StringUtil.getReplaceString(idCard, 9, idCard.length() - 14));
                            } else if (datas.getPzUserIdcard().length() > 7) {
                                tv_user_pzidcard.setText("身份证    " + StringUtil.getReplaceString(idCard, 2, idCard.length() - 7));
                            }
                            tv_user_pzidcard.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzidcard.setVisibility(View.GONE);
                        }

                        // Stored from the response but not read anywhere else on this screen.
                        p_latitude_longitude = datas.getP_latitude_longitude();

                        // Kept for submitData; the fee text shown comes from incomePrice instead,
                        // and only when that value is present.
                        aPrice = datas.getPrice();
                        if (!TextUtils.isEmpty(datas.getIncomePrice())) {
                            tv_service_fee_tab.setText(StringUtil.showDiffSizeString("所得收入(不含挂号费)", "(不含挂号费)", "#222222", 12));
                            tv_service_fee.setText(datas.getIncomePrice() + "元");

                        }
                        if (!TextUtils.isEmpty(datas.getDesc())) {
                            LLorderRemark.setVisibility(View.VISIBLE);
                            orderRemark.setText(datas.getDesc());
                        } else {
                            LLorderRemark.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getService())) {
                            tv_gh_type.setText(makeAppointmentDetailData.getData().getService());
                        }
                        // Only the exact string "1" allows changing the type; anything else,
                        // including null, keeps the label hidden.
                        if (TextUtils.equals("1", makeAppointmentDetailData.getData().getIsUpdateGhType())) {
                            guahaoTypeModifyTv.setVisibility(View.VISIBLE);
                        } else {
                            guahaoTypeModifyTv.setVisibility(View.GONE);
                        }
                        // The server's type becomes both the baseline for comparison and the
                        // initially shown new type, and the struck-through old label stays hidden
                        // until a different type is picked.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType())) {
                            guahaoTypeOld = makeAppointmentDetailData.getData().getPzGhType();
                            guahaoTypeNewTv.setText(makeAppointmentDetailData.getData().getPzGhType());
                        }
                        if (!TextUtils.isEmpty(datas.getPatientAge())) {
                            datas.getPatientAge();
                        }

                        if (!TextUtils.isEmpty(datas.getPatientSex()) && !datas.getPatientSex().equals("0")) {
                        }
                        //设置新就诊人信息
                        if (!TextUtils.isEmpty(datas.getRelationship())) {
                            tv_user_orderforwho.setText(datas.getRelationship() + "  "
                                    + datas.getPzGhUserName() + "  "
                                    + ("0".equals(datas.getPatientSex()) ? "男 " : "女 ") + (TextUtils.isEmpty(datas.getPatientAge()) ? "" : " " + datas.getPatientAge() + "岁"));
                        } else {
                            tv_user_orderforwho.setText("为自己预约");
                        }
                        tv_user_orderforwho.setVisibility(View.GONE);

                        // Setting the role code here is what lets onActivityResult accept time
                        // results, so time changes count only after a successful detail load.
                        mrolecode = "003";
                        // The font size is 12 times the scaled density; at a scaledDensity of 3
                        // this passes 36. The hospital name comes from the intent's summary.
                        tv_user_pzhospital.setText(new HtmlFontUtil().toHtmlFormat("医院" + "    "
                                + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getHospital())));


                        // Department order: the response's departName with "|" turned into spaces,
                        // then the summary's depart1 and depart2, then depart1 alone.
                        if (!TextUtils.isEmpty(datas.getDepartName())) {

                            tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室" + "    "
                                    + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), datas.getDepartName().replace("|", " "))));
                        } else if (!TextUtils.isEmpty(data.getDepart2())) {
                            tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室" + "    "
                                    + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDepart1() + " " + data.getDepart2())));
                        } else {
                            tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室" + "    "
                                    + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDepart1())));
                        }
                        //设置疾病
                        if (!TextUtils.isEmpty(datas.getDiseaseName())) {
                            tv_user_pzdisease.setText(new HtmlFontUtil().toHtmlFormat("疾病" + "    "
                                    + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), datas.getDiseaseName())));
                            tv_user_pzdisease.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdisease.setVisibility(View.GONE);
                        }
                        //设置医生名字
                        if (!TextUtils.isEmpty(data.getDoctorName())) {
                            // The doctor's name is read from the intent's summary, not from the
                            // detail response.
                            tv_user_pzdoctorname.setText(new HtmlFontUtil().toHtmlFormat("医生" + "    "
                                    + new HtmlFontUtil().getHtmlStr("#222222", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDoctorName())));
                            tv_user_pzdoctorname.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdoctorname.setVisibility(View.GONE);
                        }
                        // The server's window is stored both as the original and as the current
                        // value submitted, so an unchanged submit sends the original times.
                        timeStart = makeAppointmentDetailData.getData().getServiceTimeStart();
                        timeEnd = makeAppointmentDetailData.getData().getServiceTimeEnd();

                        modifyTimeStart = timeStart;
                        modifyTimeEnd = timeEnd;
                        ghServiceTime = datas.getGhServiceTime();
                        // A non-empty ghServiceTime wins, with underscores shown as spaces.
                        // Otherwise the date part before the first space is shown, once if start
                        // and end share it, or as "start至end" if not.
                        if (!TextUtils.isEmpty(datas.getGhServiceTime())) {

                            tv_user_date.setText(datas.getGhServiceTime().replace("_", " "));
                        } else if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            if (makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0].equals(makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0])) {
                                tv_user_date.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0]);
                            } else {
                                tv_user_date.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0] + "至" + makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0]);
                            }
                        }
                        // "0" hides the date row and "1" shows it; any other value leaves its
                        // current visibility.
                        isChangeDate = makeAppointmentDetailData.getData().getIsChangeDate();
                        if (isChangeDate.equals("0")) {
                            tv_user_date_rl.setVisibility(View.GONE);
                        } else if (isChangeDate.equals("1")) {
                            tv_user_date_rl.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Closes the dialog for every response, including a code other than "0000" or
                // missing data.
                closeDialog();
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

        //订单过期时间
        long sysTime = 0;
        // A missing or unparseable time leaves its value at 0.
        if (data.getSysDate() != null) {
            try {
                sysTime = TzHomeFragment.stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long createTime = 0;
        if (data.getCreateTime() != null) {
            try {
                createTime = TzHomeFragment.stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The expiry is 30 minutes after creation, measured against the server time from the
        // summary. For example, created 20 minutes before sysDate gives 600000 ms. If both times
        // are 0, the countdown runs the full 30:00, and a result of zero or less makes
        // CountDownTimer finish at once.
        long times = createTime + 30 * 60 * 1000 - sysTime;
        // It ticks every 1000 ms and overwrites tv_order_time each time.
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not capped at 59, and seconds are zero-padded: 65000 ms shows as
                // "1:05".
                long min = millisUntilFinished / 1000 / 60;
                long second = (millisUntilFinished / 1000) % 60;
                String secondStr = second + "";
                if (second < 10) {
                    secondStr = "0" + second;
                }

                TextParser textParser = new TextParser();
                // Each tick builds a fresh styled run, 14sp in red, and writes it into the view.
                textParser.append(min + ":" + secondStr, getDensityBySP(14), Color.parseColor("#FF3B30"));
                textParser.parse(tv_order_time);

            }

            @Override
            public void onFinish() {
                // Replaces the countdown with a fixed expired label once time runs out.
                tv_order_time.setText("已过期");
            }
        };
        // Starts even if the detail request later fails.
        timer.start();
    }

    /**
     * Unlike AddNewServiceView, this adds plain rows with no dividers into nursepzAddserviceLl,
     * clearing it first so that a reload does not stack rows.
     */
    public void AddServiceView() {
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addedService.size(); i++) {
            View serviceView = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView serNameTv = (TextView) serviceView.findViewById(R.id.nursepz_addservice_name_tv);
            TextView priceTv = (TextView) serviceView.findViewById(R.id.nursepz_addservice_price_tv);
            serNameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(serviceView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that onTick stops writing to views after the screen is
        // destroyed.
        timer.cancel();
        timer = null;
    }

    /**
     * The two request codes must stay distinct, because onActivityResult chooses its branch by
     * code alone.
     */
    private static final int REQEST_CODE_TIME = 1;
    private static final int REQUEST_CODE_MODIFY_TYPE = 1234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. The role code check means results that arrive
        // before the detail loads are dropped.
        if (requestCode == REQEST_CODE_TIME) {
            if (resultCode == -1 && !StringUtil.checkNull(mrolecode)) {
                if (mrolecode.equals("003")) {
                    String resultTimeStart = data.getStringExtra("startTime");
                    String resultTimeEnd = data.getStringExtra("endTime");
                    // If the picked range equals the server's, the old-date row is hidden and the
                    // original range is shown in the normal color.
                    if (DateUtil.isTimeEqual(resultTimeStart, timeStart) && DateUtil.isTimeEqual(resultTimeEnd, timeEnd)) {
                       tvUserDateOldRl.setVisibility(View.GONE);
                        if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                            tv_user_date.setText(timeStart.split(" ")[0]);
                        } else {
                            tv_user_date.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                        }
                        tv_user_date.setTextColor(Color.parseColor("#222222"));
                    } else {
                        // A different range shows the previous value in the old-date row:
                        // ghServiceTime when present, otherwise the original date parts. The new
                        // range is shown in red.
                        tvUserDateOldRl.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(ghServiceTime)) {
                            if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                                tvUserDateOld.setText(timeStart.split(" ")[0]);
                            } else {
                                tvUserDateOld.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                            }
                        } else {
                            tvUserDateOld.setText(ghServiceTime);
                        }
                        // The dates use the text before the first space, shown once when they
                        // match and joined with "至" when they differ.
                        if (TextUtils.equals(resultTimeStart.split(" ")[0], resultTimeEnd.split(" ")[0])) {
                            tv_user_date.setText(resultTimeStart.split(" ")[0]);
                        } else {
                            tv_user_date.setText(resultTimeStart.split(" ")[0] + "至" + resultTimeEnd.split(" ")[0]);
                        }
                        tv_user_date.setTextColor(Color.parseColor("#FF0000"));
                    }
                    // Whether or not the range changed, the picked values become what submit
                    // sends.
                    modifyTimeStart = resultTimeStart;
                    modifyTimeEnd = resultTimeEnd;

                    Log.e("StringTime", "===========================================开始时间=" + timeStart);
                    Log.e("StringTime", "===========================================截止时间=" + timeEnd);

                }
            }
        } else if (requestCode == REQUEST_CODE_MODIFY_TYPE && resultCode == RESULT_OK) {
            // The name from the picker is compared with the server's type to decide whether there
            // is a change to send.
            guahaoTypeNew = data.getStringExtra("firstColum");
            if (!guahaoTypeNew.equals(guahaoTypeOld)) {
                guahaoTypeNewTv.setText(guahaoTypeNew);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.red));
                guahaoTypeOldTv.setText(guahaoTypeOld);
                guahaoTypeOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                guahaoTypeOldTv.setVisibility(View.VISIBLE);
                // The index defaults to 0 and points into proList, so the name list and proList
                // must still match in order when the result arrives.
                int guahaoTypeNewCode = data.getIntExtra("firstIndex", 0);
                newProfessionCode = proList.get(guahaoTypeNewCode).getProfessionId();
            } else {
                // Picking the original type again clears any pending change, so submit sends an
                // empty profession code.
                guahaoTypeNew = "";
                guahaoTypeOldTv.setVisibility(View.GONE);
                guahaoTypeNewTv.setText(guahaoTypeOld);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.text_34));
                newProfessionCode = "";
            }
        }
    }


}
