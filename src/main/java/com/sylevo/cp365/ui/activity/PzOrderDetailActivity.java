/*
 * Loads one order by the ID passed in the launching Intent and fills the screen from the response:
 * patient, hospital, doctor, department, disease, dates, income, added services, status, remarks
 * and an uploaded picture. initDatas is the only loader. It runs on every onResume and on each
 * pull-to-refresh, and each run sets visibilities anew and refills shared fields such as
 * patientId, isFirstCallStr and addedService. Click handlers for calls, chat, upload and time
 * confirmation read those fields later, so before the first response they see the field
 * initialisers' values. A remark field saves through the keyboard's send action, and a touch
 * listener lets the scrollable remark text scroll inside its parent. Unread message counts are
 * fetched when the order allows messages and again on each UpdateMessageEvent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Extends BaseActivity, which supplies mPtrFrameLayout, mAppClient, bindObservable and the dialog,
 * toast and call helpers used below. The class acts as its own touch listener, for ghRemarkTv
 * only.
 */
public class PzOrderDetailActivity extends BaseActivity implements View.OnTouchListener {

    @Bind(R.id.tv_former_type)
    TextView tvFormerType;
    @Bind(R.id.line_surface_type)
    View lineSurfaceType;
    @Bind(R.id.tv_current_type)
    TextView tvCurrentType;
    @Bind(R.id.tv_user_old_date)
    TextView tvUserOldDate;
    @Bind(R.id.tv_new_date)
    TextView tvNewDate;
    @Bind(R.id.ll_modifydate)
    LinearLayout llModifydate;
    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;
    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;
    @Bind(R.id.tv_user_pzhospital)
    TextView tv_user_pzhospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tv_user_pzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tv_user_pzdoctorname;
    @Bind(R.id.tv_user_date)
    TextView tv_user_date;
    @Bind(R.id.tv_user_orderforwho)
    TextView tv_user_orderforwho;
    @Bind(R.id.tv_patient_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_pzidcard)
    TextView tv_user_pzidcard;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.order_state_tv)
    TextView tv_order_status;
    @Bind(R.id.img_dial)
    ImageView iv_dial;
    /**
     * Marked nullable; the binder treats sixinLl and sixinNumTv as optional lookups and sixinFl as
     * required.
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
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type;
    @Bind(R.id.evaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.confirm_info)
    LinearLayout confirmInfo;
    @Bind(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @Bind(R.id.ll_bottom_upload)
    LinearLayout bottomLl;
    @Bind(R.id.nursepz_upload_tv)
    TextView nurseUploadTv;
    @Bind(R.id.upload_pic_img)
    ImageView uploadPicImg;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.tv_call_service)
    TextView callServiceTv;
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;
    @Bind(R.id.remark_et)
    EditText remarkEt;
    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;
    @Bind(R.id.order_detail_reach_address_ll)
    LinearLayout ll_reach_address;
    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;
    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;
    @Bind(R.id.rl_ghremark_peizhen)
    RelativeLayout ghRemarkRl;
    @Bind(R.id.ghremark_et)
    TextView ghRemarkTv;
    @Bind(R.id.include_server_ll)
    LinearLayout includeServerLl;
    @Bind(R.id.include_server_name_tv)
    TextView includeServerNameTv;
    @Bind(R.id.include_server_phone_tv)
    TextView includeServerPhoneTv;
    @Bind(R.id.include_server_phone_img)
    ImageView includeServerPhoneImg;
    @Bind(R.id.include_server_type_tv)
    TextView includeServerTypeTv;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    @Bind(R.id.order_detail_reacher)
    TextView recherNameTv;
    @Bind(R.id.order_detail_reach_phone)
    TextView recherPhoneTv;
    @Bind(R.id.order_detail_reach_address)
    TextView recherPlaceTv;
    @Bind(R.id.recher_place_ll)
    LinearLayout recherPlaceLl;

    /**
     * Kept as a field so anonymous listeners and dialogs can reach the activity as a Context
     * without qualifying this.
     */
    private Context mContext = this;

    /**
     * 订单id
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Read into flag on each load; getStringExtra gives null when the Intent carries only the
     * order ID.
     */
    public static final String INTENT_TYPE = "flag";
    /**
     * Normalised order ID used by every request and every screen started from here; it stays empty
     * when the Intent has no INTENT_ORDERID extra.
     */
    private String orderid = "";
    /**
     * Evaluated when the activity object is constructed, so a current account must already exist
     * then; a null account throws during construction.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String flag = "";
    /**
     * Income text from the last response; the fee dialog's click handler reads it when tapped.
     */
    private String aPrice = "";
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    private String confirmTime = "";
    private String ghRemrkStr = "";
    /**
     * Only the exact value "1" routes calls through CallGuideDialog first; any other value, null
     * included, requests the call directly.
     */
    private String isFirstCallStr = "";
    /**
     * Nurse name and phone from the last response, read by showServerPhoneView and
     * callServerPhone.
     */
    public String includeServerNameStr = "";
    public String includeServerPhoneStr = "";

    /**
     * Mobile of the serving user, passed as the caller side in callServerPhone.
     */
    public String callerMobileStr = "";
    /**
     * Rebuilt on every guided call. Its callback dismisses through this field, so it closes the
     * most recently created dialog.
     */
    private CallGuideDialog callGuideDialog;
    private CallGuideDialog callGuideDialog1;
    /**
     * Cleared and refilled on each successful load so rows never pile up across reloads;
     * AddServiceView and AddNewServiceView both render from it.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();
    /**
     * Written only when the order has added services, and read by AddNewServiceView. With no
     * services these keep values from an earlier load or stay null.
     */
    private String consigneeAddress;
    private String consigneeCity;
    private String consigneeCitycode;
    private String consigneeLatitudeLongitude;
    private String consigneeMobile;
    private String consigneeName;
    private String consigneeProvince;
    private String mroletype;
    /**
     * Created on the first tap on the fee and reused after that.
     */
    private SupplyPayDialog supplyPayDialog;


    /**
     * Starts the upload screen for this order; the extra key is "orderId", not INTENT_ORDERID.
     */
    @OnClick(R.id.nursepz_upload_tv)
    void jumpToUpLoadPic() {
        Intent i = new Intent(PzOrderDetailActivity.this, TzUploadPingZhengActivity.class);
        i.putExtra("orderId", orderid);
        startActivity(i);
    }

    /**
     * Saves the chat context through CaiboSetting before starting the chat, so the chat side can
     * read receiver and order from storage. The values are those of the last load.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        ChatRongYunData data = new ChatRongYunData();
        data.setReciverUserId(patientId);
        data.setReciverUserHeadPic(patientHeadUrl);
        data.setOrderId(orderid);
        data.setReciverUserName(patientName);
        data.setOrderType("4");
        CaiboSetting.setObject(this, data);

        startTimChat(patientId, patientName, patientHeadUrl);
    }

    @OnClick(R.id.include_server_phone_img)
    void callServerPhone(){
        // isEmpty guards against null before the equals comparison.
        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            // The guided path dials only on callback code 0; other codes return true without
            // dismissing.
            callGuideDialog = new CallGuideDialog(PzOrderDetailActivity.this, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    switch (callCode) {
                        case 0:
                            // showDailDialog gets the nurse phone first and the caller second,
                            // while getSaveCall below takes the caller first; keep each call's
                            // argument order when changing either one.
                            showDailDialog(includeServerPhoneStr, callerMobileStr, orderid);
                            callGuideDialog.dismiss();
                            break;
                    }
                    return true;
                }
            });
            callGuideDialog.show();
        } else {
            getSaveCall(callerMobileStr, includeServerPhoneStr,orderid);

        }
    }
    /**
     * Hides the nurse block when either the name or the phone is empty. Otherwise the phone is
     * shown through StringUtil.getReplaceString with 2 and 4 rather than as received.
     */
    public void showServerPhoneView() {
        if (TextUtils.isEmpty(includeServerNameStr) || TextUtils.isEmpty(includeServerPhoneStr)) {
            includeServerLl.setVisibility(View.GONE);
        } else {
            includeServerLl.setVisibility(View.VISIBLE);
            String hideMobile = StringUtil.getReplaceString(includeServerPhoneStr, 2, 4);
            includeServerTypeTv.setText("陪诊护士信息");
            includeServerNameTv.setText("姓  名    " + includeServerNameStr);
            includeServerPhoneTv.setText("手机号    " + hideMobile);

        }
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * ghRemarkTv is used. Loading is not started here but in onResume, which always follows
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pz);
        ButterKnife.bind(this);
        // The touch listener together with a scrolling movement method lets the remark text scroll
        // itself instead of the page.
        ghRemarkTv.setOnTouchListener(this);
        ghRemarkTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the content cannot scroll further up, so pulling
                // inside scrolled content scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the full load, and both its success and error paths call
                // refreshComplete.
                initDatas();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens started from here, such as
        // the upload and confirm-time screens.
        initDatas();
    }

    /**
     * Reads the order ID, reinstalls the remark send handler, shows a loading dialog and requests
     * the detail. The response handler then sets each section's text and visibility. Because this
     * runs repeatedly, most views get a value in both branches of their check rather than relying
     * on a starting state.
     */
    private void initDatas() {
        final Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Every ".0" is removed, not only a trailing one: "100.0" becomes "100", and "7.05"
            // would become "75".
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            // getStringExtra returns null when the flag extra is absent.
            flag = intent.getStringExtra(INTENT_TYPE);

        }
        /**
         * 点击软键盘的发送
         */
        remarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Installed again on every load. setOnEditorActionListener replaces the previous
            // listener, so sends are not duplicated.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null KeyEvent, so the null check must come before
                // reading the key code. A hardware Enter key also sends.
                // Only its key-down sends; the matching key-up is consumed without sending.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Either the keyboard's send action or a hardware Enter key-down reaches this
                // point and saves the remark.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Sends the whole text of remarkEt for the current order. On a response the
                    // server message is toasted, whatever its code, and the keyboard is hidden if
                    // the input method is active.
                    bindObservable(mAppClient.saveOrderRemark(orderid, remarkEt.getText().toString()),
                            new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    showToast(baseData.getMessage());
                                    InputMethodManager imm = (InputMethodManager) remarkEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                    if (imm.isActive()) {
                                        imm.hideSoftInputFromWindow(remarkEt.getApplicationWindowToken(), 2);
                                    }
                                }
                            }, new ErrorAction(PzOrderDetailActivity.this));
                    // Returning true marks the action handled, so the editor does not also apply
                    // its default action.
                    return true;
                }
                // Other actions fall through to the editor's default handling.
                return false;
            }

        });

        // The loading dialog opened here is closed in both the success and the error callback.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                // Stops the refresh header and closes the dialog before the result is checked, so
                // a failed code still ends the loading state.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // Only code "0000" updates the screen. Any other code is ignored without a
                // message; only a success code with null data shows the server message.
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        // Emptied before the new list is read, so a reload with no services leaves
                        // it empty.
                        addedService.clear();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        ghRemrkStr = data.getGhRemark();
                        includeServerPhoneStr = makeAppointmentDetailData.getData().getGhNurseMobile();
                        includeServerNameStr = makeAppointmentDetailData.getData().getGhNurseName();
                        isFirstCallStr = makeAppointmentDetailData.getData().getIsFirstCall();
                        callerMobileStr = makeAppointmentDetailData.getData().getServerUserMobile();
                        // With at least one added service, the rows and consignee data are filled
                        // and the section is shown; a null or empty list hides it.
                        if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                            addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                            // An empty address hides the address row only inside this branch;
                            // without services the row keeps its previous visibility.
                            if(!TextUtils.isEmpty(data.getConsigneeAddress())){
                                consigneeAddress = makeAppointmentDetailData.getData().getConsigneeAddress();
                            }else {
                                ll_reach_address.setVisibility(View.GONE);
                            }
                            consigneeCity = makeAppointmentDetailData.getData().getConsigneeCity();
                            consigneeCitycode = makeAppointmentDetailData.getData().getConsigneeCitycode();
                            consigneeLatitudeLongitude = makeAppointmentDetailData.getData().getConsigneeLatitudeLongitude();
                            consigneeMobile = makeAppointmentDetailData.getData().getConsigneeMobile();
                            consigneeName = makeAppointmentDetailData.getData().getConsigneeName();
                            consigneeProvince = makeAppointmentDetailData.getData().getConsigneeProvince();
                            // Must follow addAll, since AddServiceView renders from addedService.
                            AddServiceView();
                            nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzAddserviceTopLl.setVisibility(View.GONE);
                        }

                        mroletype = makeAppointmentDetailData.getData().getRoleType();

                        aPrice = makeAppointmentDetailData.getData().getIncomePrice();
                        // Sex "0" gives 男, and any other value, null included, gives 女. Age adds
                        // its own unit and spacing only when present, and an empty relationship
                        // shows 自己. This text is replaced further down when patientName is
                        // present.
                        tv_user_name.setText(data.getUserName() + "  " + ("0".equals(data.getPatientSex()) ? "男" : "女")
                                + "  " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : (data.getPatientAge() + "岁  "))
                                + "  " + (TextUtils.isEmpty(data.getRelationship()) ? "自己" : data.getRelationship()));
                        // Keeps the first ten characters of createTime. A null value or one
                        // shorter than ten characters throws here and stops the rest of the
                        // update.
                        String time = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        tv_create_time.setText("发布时间 " + time);
                        if (orderid.contains(".0")) {
                            tv_order_id.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tv_order_id.setText("预约号 " + orderid);
                        }
                        // The income block is set up only when incomePrice is non-empty; otherwise
                        // the label, value and any click listener from an earlier load are left as
                        // they were.
                        if (!TextUtils.isEmpty(aPrice)) {
                            tv_service_fee_tab.setText(StringUtil.showDiffSizeString("所得收入(不含挂号费)", "(不含挂号费)"
                                    , "#dd000000", 12));
                            tv_service_fee.setText(aPrice + "元");
                            // The handler keeps the response of this load, so a tap shows the
                            // breakdown list that was current when the listener was set. A later
                            // reload replaces the listener.
                            tv_service_fee.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Built once, then shown and refilled on each tap: the total
                                    // and the list are set after show.
                                    if (supplyPayDialog == null)
                                        supplyPayDialog = new SupplyPayDialog(mContext);
                                    supplyPayDialog.show();
                                    supplyPayDialog.getTvTotlaPay().setText(aPrice + "元");
                                    supplyPayDialog.setData(makeAppointmentDetailData.getData().getIncomePriceList());
                                }
                            });
                        }
                        // The free-text description row is shown only for a non-empty desc.
                        if (!TextUtils.isEmpty(data.getDesc())) {
                            LLorderRemark.setVisibility(View.VISIBLE);
                            orderRemark.setText(data.getDesc());
                        } else {
                            LLorderRemark.setVisibility(View.GONE);
                        }
                        // Service and sub-service are joined with no separator, so "A" and "B"
                        // give "AB"; an empty or null part is skipped.
                        StringBuffer conctent = new StringBuffer();
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getService())) {
                            conctent.append(makeAppointmentDetailData.getData().getService());
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getSubService())) {
                            conctent.append(makeAppointmentDetailData.getData().getSubService());
                        }
                        String content_s = conctent.toString();
                        tv_gh_type.setText(content_s);
                        // Without a changed type, only the former type is shown, in dark text.
                        // With one, both are shown: the former type greyed and lineSurfaceType
                        // visible. The "" prefix turns a null type into the text "null".
                        if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType1())) {
                            tvCurrentType.setVisibility(View.GONE);
                            tvFormerType.setText(""+makeAppointmentDetailData.getData().getPzGhType());
                            tvFormerType.setTextColor(Color.parseColor("#222222"));
                            tvFormerType.setVisibility(View.VISIBLE);
                            lineSurfaceType.setVisibility(View.GONE);
                        } else {
                            tvCurrentType.setVisibility(View.VISIBLE);
                            tvCurrentType.setText(makeAppointmentDetailData.getData().getPzGhType1());
                            tvFormerType.setText(""+makeAppointmentDetailData.getData().getPzGhType());
                            tvFormerType.setTextColor(Color.parseColor("#666666"));
                            tvFormerType.setVisibility(View.VISIBLE);
                            lineSurfaceType.setVisibility(View.VISIBLE);
                        }
                        // Hidden first because this runs on every load; statuses "1" and "2" show
                        // it again when a remark exists.
                        ghRemarkRl.setVisibility(View.GONE);
                        // Each known status code maps to a fixed label; an unknown code gives an
                        // empty label.
                        if ("0".equals(data.getOrderStatus())) {//待抢约
                            tv_order_status.setText("待抢约");
                        } else if ("1".equals(data.getOrderStatus())) {//待服务
                            tv_order_status.setText("待服务");
                            if (!TextUtils.isEmpty(ghRemrkStr)) {
                                ghRemarkTv.setText(ghRemrkStr);
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }
                            // For status "1" with no consumption picture yet, the upload entry is
                            // shown; the check further down sets it again.
                            if (TextUtils.isEmpty(data.getInsuranceConsumPic())){
                                nurseUploadTv.setVisibility(View.VISIBLE);
                            }
                        } else if ("2".equals(data.getOrderStatus())) {//已服务
                            if (!TextUtils.isEmpty(ghRemrkStr)) {
                                ghRemarkTv.setText(ghRemrkStr);
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }
                            tv_order_status.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {
                            tv_order_status.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tv_order_status.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tv_order_status.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tv_order_status.setText("人工取消");

                        }else {
                            tv_order_status.setText("");
                        }

                        // The colour is chosen from the label text, not the code: the listed
                        // labels get text_all_red, and everything else, the empty label included,
                        // gets text_153.
                        String orderStatusStr = tv_order_status.getText().toString();
                        if (orderStatusStr.equals("待抢约")
                                || orderStatusStr.equals("待服务")
                                || orderStatusStr.equals("陪诊中")) {
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_all_red));

                        } else {
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_153));

                        }
                        // Runs after the nurse fields were refreshed above, so the block reflects
                        // this response.
                        showServerPhoneView();
                        // Calling and messaging are both gated on a non-empty patient mobile.
                        // Without one, iv_dial, includeServerPhoneImg and sixinLl keep their
                        // visibility from an earlier load or the layout.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // The shown number comes from StringUtil.getReplaceString with 2 and
                            // 4, not the raw mobile.
                            final String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tv_user_phone.setText("电    话    " + hideMobile);
                            tv_user_phone.setVisibility(View.VISIBLE);
                            // A communicate flag that is non-empty and not "0" enables both dial
                            // entries; the listener reads data from this response.
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                iv_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Service code "005" dials the app's service mobile at
                                        // once with ACTION_CALL, which needs the CALL_PHONE
                                        // permission. Other codes use the guide dialog when
                                        // isFirstCallStr is "1", and getSaveCall otherwise.
                                        if (data.getServiceCode().equals("005")) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + CaiboApp.getInstance().getServiceMobile()));
                                            startActivity(intent);
                                        } else {
                                            // Same choice as callServerPhone, but the number to
                                            // reach is the patient mobile and the caller is the
                                            // serving user's mobile.
                                            if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                callGuideDialog = new CallGuideDialog(PzOrderDetailActivity.this, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int callCode, Object... param) {
                                                        switch (callCode) {
                                                            case 0:
                                                                showDailDialog(data.getMobile(), data.getServerUserMobile(), orderid);
                                                                callGuideDialog.dismiss();
                                                                break;
                                                        }
                                                        return true;
                                                    }
                                                });
                                                callGuideDialog.show();
                                            } else {
                                                // Caller first, patient mobile second, the same
                                                // argument order as getSaveCall in callServerPhone.
                                                getSaveCall(data.getServerUserMobile(), data.getMobile(), orderid);

                                            }
                                        }
                                    }
                                });
                                // The nurse phone image shares this gate, so it is hidden whenever
                                // calling is off for the order.
                                iv_dial.setVisibility(View.VISIBLE);
                                includeServerPhoneImg.setVisibility(View.VISIBLE);
                            } else {
                                iv_dial.setVisibility(View.GONE);
                                includeServerPhoneImg.setVisibility(View.GONE);
                            }
                            // A message flag that is non-empty and not "0" shows the message area
                            // and fetches its unread count.
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        } else {
                            tv_user_phone.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_orderforwho.setText(data.getRelationship() + " " + makeAppointmentDetailData.getData().getPzGhUserName() + " 男 "
                                        + (TextUtils.isEmpty(data.getPatientAge()) ? "" : (data.getPatientAge() + "岁")));
                            } else {
                                tv_user_orderforwho.setText(data.getRelationship() + " " + makeAppointmentDetailData.getData().getPzGhUserName() + " 女 "
                                        + (TextUtils.isEmpty(data.getPatientAge()) ? "" : (data.getPatientAge() + "岁")));
                            }
                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_orderforwho.setText("为自己预约");
                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        }
                        tv_user_orderforwho.setVisibility(View.GONE);
                        // Tag chips are added only when prizeStatus is "1" and starCount passes
                        // StringUtil.checkNull.
                        if ("1".equals(data.getPrizeStatus())&&!StringUtil.checkNull(data.getStarCount())) {
                            llEvaluation.setVisibility(View.GONE);
                            setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                        } else {
                            llEvaluation.setVisibility(View.GONE);
                        }
                        // Dates are taken from three sources in order: a changed range (start1 and
                        // end1 both set), then a fixed ghServiceTime, then the former range. The
                        // chosen path can also set confirmTime, which the confirm-time screen
                        // receives.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart1()) &&
                                !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd1())) {
                            tv_user_date.setVisibility(View.GONE);
                            llModifydate.setVisibility(View.VISIBLE);
                            setModifyDateView(makeAppointmentDetailData.getData().getGhServiceTime(),makeAppointmentDetailData.getData().getServiceTimeStart1(),
                                    makeAppointmentDetailData.getData().getServiceTimeEnd1(),makeAppointmentDetailData.getData().getServiceTimeStart(),
                                    makeAppointmentDetailData.getData().getServiceTimeEnd());
                            // setDateView on the changed range sets confirmTime from its start
                            // date. It also writes tv_user_date, which stays hidden on this path.
                            setDateView(makeAppointmentDetailData.getData().getServiceTimeStart1(),makeAppointmentDetailData.getData().getServiceTimeEnd1());
                        } else if(!TextUtils.isEmpty(makeAppointmentDetailData.getData().getGhServiceTime())){
                            tv_user_date.setVisibility(View.VISIBLE);
                            llModifydate.setVisibility(View.GONE);
                            // The size argument is 12 times scaledDensity, truncated, which is
                            // 12sp in pixels: with scaledDensity 2.75 it is 33. Underscores in
                            // ghServiceTime become spaces for display.
                            tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                                    ().scaledDensity * 12), makeAppointmentDetailData.getData().getGhServiceTime().replace("_", " "))));
                            // confirmTime keeps the raw value, underscores included.
                            confirmTime = makeAppointmentDetailData.getData().getGhServiceTime();
                        }else {
                            tv_user_date.setVisibility(View.VISIBLE);
                            llModifydate.setVisibility(View.GONE);
                            setDateView(makeAppointmentDetailData.getData().getServiceTimeStart(),makeAppointmentDetailData.getData().getServiceTimeEnd());
                        }
                        // Hospital, doctor, department and disease rows follow the same rule:
                        // shown with a 12sp styled value when non-empty, hidden otherwise.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhHospital())) {
                            tv_user_pzhospital.setText(new HtmlFontUtil().toHtmlFormat("医院    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                                    ().scaledDensity * 12), makeAppointmentDetailData.getData().getPzGhHospital())));
                            tv_user_pzhospital.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzhospital.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzDoctorName())) {
                            tv_user_pzdoctorname.setText(new HtmlFontUtil().toHtmlFormat("医生    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                                    ().scaledDensity * 12), makeAppointmentDetailData.getData().getPzDoctorName())));
                            tv_user_pzdoctorname.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdoctorname.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDepartName())) {
                            // Department parts separated by "|" are shown with spaces, so "A|B"
                            // becomes "A B".
                            String departMentStr = makeAppointmentDetailData.getData().getDepartName().replace("|", " ");
                            tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                                    ().scaledDensity * 12), departMentStr)));
                            tv_user_pzdepartment.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdepartment.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDiseaseName())) {
                            tv_user_pzdisease.setText(new HtmlFontUtil().toHtmlFormat("疾病    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                                    ().scaledDensity * 12), makeAppointmentDetailData.getData().getDiseaseName())));
                            tv_user_pzdisease.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdisease.setVisibility(View.GONE);
                        }
                        // Replaces the text set earlier. Here the relationship follows the age
                        // directly, so with no age it comes right after the sex and two spaces.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPatientName())) {
                            tv_user_name.setText("姓    名    "+makeAppointmentDetailData.getData().getPatientName() + "  " + ("0".equals(makeAppointmentDetailData.getData().getPatientSex()) ? "男" : "女")
                                    + "  " + (TextUtils.isEmpty(makeAppointmentDetailData.getData().getPatientAge()) ? "" : (makeAppointmentDetailData.getData().getPatientAge() + "岁  "))
                                    +(TextUtils.isEmpty(makeAppointmentDetailData.getData().getRelationship()) ? "自己" : makeAppointmentDetailData.getData().getRelationship()));
                            tv_user_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_name.setVisibility(View.GONE);
                        }

                        // The ID card number is shown as received, without the substitution
                        // applied to phone numbers.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                            tv_user_pzidcard.setText("身份证    "+makeAppointmentDetailData.getData().getPzUserIdcard());
                            tv_user_pzidcard.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzidcard.setVisibility(View.GONE);
                        }
                        // Hidden on each load by default and shown only in the ghDate branch
                        // below.
                        callServiceTv.setVisibility(View.GONE);
                        // Status "1" without a consumption picture shows only the upload entry.
                        // Every other case hides it and may offer the confirm step.
                        if ("1".equals(data.getOrderStatus()) && TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                            nurseUploadTv.setVisibility(View.VISIBLE);
                            tv_user_chat.setVisibility(View.GONE);
                        }else {
                            nurseUploadTv.setVisibility(View.GONE);
                            tv_user_chat.setVisibility(View.GONE);
                            // Reaching here with status "1" means a consumption picture exists.
                            // For role type "003", a stored ghDate shows the confirmation and a
                            // service-call button, and no ghDate offers the confirm-time step
                            // instead.
                            if(data.getOrderStatus().equals("1")&&data.getRoleType().equals("003")){
                                if(data.getGhDate()!=null&&data.getGhDate().length()>0){
                                    confirmInfo.setVisibility(View.VISIBLE);
                                    tvConfirmInfo.setText(data.getGhDate());
                                    callServiceTv.setVisibility(View.VISIBLE);
                                    callServiceTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String mobile;
                                            // A current account with userPartId "003" dials the
                                            // stored "registerMoble" value; any other account, or
                                            // none, gets the fixed number.
                                            if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003")) {
                                                mobile = CaiboSetting.getStringAttr(mContext, "registerMoble");
                                            } else {
                                                mobile = "4000-000-000";
                                            }
                                            Util.showDailDialog(PzOrderDetailActivity.this, "是否拨打客服电话？", new String[]{mobile, "取消"});
                                        }
                                    });
                                }else {
                                    confirmInfo.setVisibility(View.GONE);
                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_user_chat.setText("第二步：确认挂号时间");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Starts the confirm-time screen with this order's
                                            // details. confirmTime is whatever the date logic set
                                            // on this load, or its value from an earlier load if
                                            // no branch assigned it.
                                            Intent i = new Intent(PzOrderDetailActivity.this, PzConfirmTimeActivity.class);
                                            i.putExtra("orderId",data.getOrderId());
                                            i.putExtra("hospitalName",data.getPzGhHospital());
                                            i.putExtra("doctorName",data.getPzDoctorName());
                                            i.putExtra("confirmTime", confirmTime);
                                            i.putExtra("price", data.getaPrice());
                                            i.putExtra("departName",data.getDepartName());
                                            // The changed type is sent when present, otherwise the
                                            // former type.
                                            if(TextUtils.isEmpty(data.getPzGhType1())){
                                                i.putExtra("pzGhType",data.getPzGhType());
                                            }else {
                                                i.putExtra("pzGhType",data.getPzGhType1());
                                            }
                                            startActivity(i);
                                        }
                                    });
                                }

                            }else {
                                confirmInfo.setVisibility(View.GONE);

                            }
                        }

                        // The remark editor is shown for statuses "1" and "2", and for any order
                        // with prizeStatus "1" and a starCount passing checkNull. For example,
                        // status "3" with prizeStatus "1" and a star count still shows it.
                        if((!data.getOrderStatus().equals("1"))&&(!data.getOrderStatus().equals("2"))&&(!"1".equals(data.getPrizeStatus())||(StringUtil.checkNull(data.getStarCount())))){
                            remarkRl.setVisibility(View.GONE);
                        }
                        else{
                            remarkEt.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
                            remarkRl.setVisibility(View.VISIBLE);
                        }
                        // Shows the uploaded consumption picture when its URL is non-empty, loaded
                        // through GlideUtil.
                        if (!TextUtils.isEmpty(data.getInsuranceConsumPic())){
                            uploadPicImg.setVisibility(View.VISIBLE);
                            GlideUtil.setNormalImage(PzOrderDetailActivity.this,data.getInsuranceConsumPic(),uploadPicImg, -1, -1);
                        }else {
                            uploadPicImg.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached only for a success code with no data.
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }
            }
        }, new ErrorAction(mContext) {
            // Runs the shared error handling first, then clears the loading state the same way the
            // success path does.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    /**
     * The new date always comes from the changed range. The old date comes from ghServiceTime when
     * set, otherwise from the former range. Each value is cut at its first space, so "D1 08:00"
     * and "D1 12:00" give "D1", while different days give "D1至D2".
     */
    private void setModifyDateView(String ghServiceTime,String timeStart1,String timeEnd1,String timeStart,String timeEnd) {
        if(!TextUtils.isEmpty(ghServiceTime)){
            tvUserOldDate.setText(ghServiceTime.replace("_", " "));
            if (TextUtils.equals(timeStart1.split(" ")[0],timeEnd1.split(" ")[0])){
                tvNewDate.setText(timeStart1.split(" ")[0]);
            }else {
                tvNewDate.setText(timeStart1.split(" ")[0]+"至"+timeEnd1.split(" ")[0]);
            }
        }else {
            // Without ghServiceTime, timeStart and timeEnd must be non-null here, since they are
            // split directly.
            if (TextUtils.equals(timeStart.split(" ")[0],timeEnd.split(" ")[0])){
                tvUserOldDate.setText(timeStart.split(" ")[0]);
            }else {
                tvUserOldDate.setText(timeStart.split(" ")[0]+"至"+timeEnd.split(" ")[0]);
            }
            if (TextUtils.equals(timeStart1.split(" ")[0],timeEnd1.split(" ")[0])){
                tvNewDate.setText(timeStart1.split(" ")[0]);
            }else {
                tvNewDate.setText(timeStart1.split(" ")[0]+"至"+timeEnd1.split(" ")[0]);
            }
        }
    }

    /**
     * Writes a single date or a date range to tv_user_date and sets confirmTime to the start date.
     * Equal strings show their date part only if they contain a space. Unequal strings need a
     * space in both, so values without a time part leave the view and confirmTime untouched.
     */
    private void setDateView(String date_start, String date_end) {
        if (date_start.equals(date_end)) {
            if (date_start.contains(" ")) {
                String[] strings = date_start.split(" ");
                confirmTime = strings[0];
                tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                        ().scaledDensity * 12), strings[0])));
                tv_user_date.setVisibility(View.VISIBLE);
            }
        } else if (!date_start.equals(date_end)) {
            String[] starttime = date_start.split(" ");
            String[] endtime = date_end.split(" ");
            // Example: "D1 08:00" and "D1 12:00" share a date and show "D1"; "D1 08:00" and "D2
            // 08:00" show "D1至D2".
            if (starttime.length > 1 && endtime.length > 1) {
                if (starttime[0].equals(endtime[0])) {
                    tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                            ().scaledDensity * 12), starttime[0])));
                    tv_user_date.setVisibility(View.VISIBLE);
                    confirmTime = starttime[0];
                } else if (!starttime[0].equals(endtime[0])) {
                    tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    "+new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics
                            ().scaledDensity * 12), starttime[0] + "至" + endtime[0])));
                    tv_user_date.setVisibility(View.VISIBLE);
                    // The range case still sets confirmTime to the start date only.
                    confirmTime = starttime[0];
                }
            }

        }
    }

    /**
     * Adds one chip per comma-separated tag, but only while the layout is empty, so reloads do not
     * duplicate chips and the first set of tags stays. "a,b" gives two chips; a tag rejected by
     * StringUtil.checkNull adds none.
     */
    private void setCommentTag(String tag, FlowLayout flowLayout) {
        if (flowLayout.getChildCount() <= 0){
            if (!StringUtil.checkNull(tag)){
                if (tag.contains(",")){
                    // split drops trailing empty strings but keeps inner ones, so "a,,b" yields an
                    // empty chip between a and b.
                    String[] tags = tag.split(",");
                    for (int i = 0;i < tags.length;i++){
                        // Inflating with the parent but without attaching gives the chip
                        // FlowLayout's layout params before addView.
                        TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                        tv_tag.setText(tags[i]);
                        flowLayout.addView(tv_tag);
                        flowLayout.requestLayout();
                    }
                }else {
                    TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                    tv_tag.setText(tag);
                    flowLayout.addView(tv_tag);
                    flowLayout.requestLayout();
                }
            }
        }
    }

    /**
     * Fills the consignee rows and rebuilds the service list between a top and a bottom divider.
     * With three services the container gets five children: the top divider, three rows and the
     * bottom divider, and the last row hides its midline. With no services the container is
     * emptied but still made visible.
     */
    public void AddNewServiceView() {
        recherNameTv.setText(consigneeName);
        recherPhoneTv.setText(consigneeMobile);
        recherPlaceTv.setText(consigneeAddress);
        recherPlaceLl.setVisibility(View.VISIBLE);
        newAddserviceLl.removeAllViews();
        // Each divider instance is added at most once, at index 0 and at the last index; adding
        // the same view twice would throw because it would already have a parent.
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
            // Only the last row drops its middle line, so lines appear only between rows.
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
     * Rebuilds nursepzAddserviceLl with one inflated row per added service, each showing the item
     * name and its price followed by 元. Clearing first keeps reloads from stacking rows.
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

    /**
     * Asks the server for the unread count between the current account and the patient for this
     * order. The account is read afresh rather than from userId, and patientId is empty until a
     * load has set it.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId,
                patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    // The count arrives as text and is compared as a float: "3" shows the badge
                    // with "3", "0" or empty hides it, and text that is not a number throws. A
                    // non-success code leaves the badge unchanged.
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0.0f) {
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
     * Refreshes the badge on each UpdateMessageEvent by querying the server; the count carried by
     * the event is read but not used.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * While ghRemarkTv has content to scroll, the parent is told not to intercept touches, so the
     * text scrolls instead of the page; lifting the finger hands control back. Returning false
     * lets the view still handle the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ghremark_et) {
            if (canVerticalScroll(ghRemarkTv)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Scroll range is the laid-out text height minus the visible height inside the compound
     * padding. Example: text height 300, view height 120, padding 10 and 10 give an extent of 100
     * and a difference of 200, so scrollY 0 returns true. Text that fits gives a difference of
     * zero or less, and at scrollY 0 returns false.
     */
    private boolean canVerticalScroll(TextView editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        // Equal heights mean there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text is scrolled down at all or has not yet reached the bottom; the "- 1"
        // treats the last pixel as the bottom.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
