/*
 * Shows one appointment order to the signed-in user: the order's status, income, service, patient,
 * hospital and voucher details, plus the actions allowed for that status. initDatas loads the
 * order by the id taken from the intent and rebuilds every view from the response. It runs on
 * every resume and on each pull-to-refresh, so returning from the upload screen shows fresh data.
 * The fields orderid, patientId, isFirstCallStr and addService are written by that load and later
 * read by the click handlers and the unread-message request. A successful grab opens a dialog that
 * closes itself and finishes the activity after three seconds, unless onDestroy removes the
 * pending message first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Implements OnTouchListener only for the scrollable guide remark box, so that box can scroll
 * inside the page's pull-to-refresh container.
 */
public class TzNursePzOrderDetailActivity extends BaseActivity implements View.OnTouchListener {


    /**
     * Butter Knife fills these package-visible fields by id when binding and nulls them on unbind.
     * They must stay non-private so the binder can assign them.
     */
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

    @Bind(R.id.nursepz_department_tv)
    TextView nursepzDepartmentTv;

    @Bind(R.id.nursepz_doctorname_tv)
    TextView nursepzDoctornameTv;

    @Bind(R.id.nursepz_order_remark_tv)
    TextView nursepzOrderRemarkTv;

    @Bind(R.id.nursepz_order_remark_ll)
    LinearLayout nursepzOrderRemarkLl;

    /**
     * This row is also a click target; doClickMethod opens an introduction page for the added
     * services from it.
     */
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

    /**
     * The grab button. initDatas hides it on every load and shows it again only for order nurse
     * status "1".
     */
    @Bind(R.id.nursepz_qiangyue_tv)
    TextView nursepzQiangyueTv;

    /**
     * Shown only for status "3" while the order has no voucher picture; it opens the upload screen
     * with the current order id.
     */
    @Bind(R.id.nursepz_upload_tv)
    TextView nursepzUploadTv;

    @Bind(R.id.nursepz_jumptolc_tv)
    TextView nursepzJumptolcTv;


    @Bind(R.id.nursepz_bottom_rl)
    RelativeLayout nursepzBottomRl;


    /**
     * initDatas hides this row in both branches of its order-status check, so it never appears
     * through this activity.
     */
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;

    @Bind(R.id.remark_et)
    EditText remarkEt;


    //呼叫指导
    private CallGuideDialog callGuideDialog;


    @Bind(R.id.rl_ghremark_peizhen)
    RelativeLayout ghRemarkRl;

    @Bind(R.id.ghremark_et)
    TextView ghRemarkTv;

    /**
     * Holds the activity itself and is passed to ErrorAction for the detail load.
     */
    private Context mContext = this;

    /**
     * Filled from the intent extra on each load, with ".0" removed. It stays an empty string if
     * the extra is absent, and the request is then sent with that empty id.
     */
    private String orderid = "";

    public static final String INTENT_ORDERID = "orderid";

    /**
     * Read once, when the activity is constructed, from the current account. It is sent as the
     * offering user when grabbing the order.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    //收入金额
    private String aPrice = "";

    private String mroletype;

    /**
     * No data is loaded here; onResume runs right after onCreate and does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_nursepz);
        // Pulling down reruns the full load. The response callbacks call refreshComplete, which
        // ends the refresh animation.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the content is already scrolled to its top, so a
                // normal upward scroll is not taken for a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });

        // The touch listener and the scrolling movement method work together: the movement method
        // scrolls the text, and onTouch stops the parent from intercepting the drag.
        ghRemarkTv.setOnTouchListener(this);
        ghRemarkTv.setMovementMethod(ScrollingMovementMethod.getInstance());


    }


    /**
     * While the remark can scroll, the parent is told not to intercept this gesture, and is
     * released on ACTION_UP. Returning false lets the TextView still handle the event and perform
     * the scroll itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ghremark_et:
                if (canVerticalScroll(ghRemarkTv)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Compares the text layout height with the visible inner height. Example: layout 300 px, view
     * 120 px, paddings 10 and 10 give an extent of 100 and a difference of 200. With scrollY 0,
     * the check 0 < 199 returns true.
     */
    private boolean canVerticalScroll(TextView editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件content的高度
        int scrollRange = editText.getLayout().getHeight();
        //控件可以显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容的总高度与可显示的高度之差
        int scrollDifference = scrollRange - scrollExtent;
        // Content that exactly fills the box cannot scroll. Content shorter than the box gives a
        // negative difference, and the final check then returns false at scrollY 0.
        if (scrollDifference == 0) {
            return false;
        }

        // True whenever the text is scrolled away from the top, or has room left before the
        // bottom. Only an unscrolled box whose content fits returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_kefu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The service button starts ACTION_CALL, which places the call directly and needs the
     * CALL_PHONE permission. Other items go to the base handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.my_kefu_btn:
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-555-0100"));
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from here, such as an
        // uploaded voucher, which hides the upload buttons.
        initDatas();
    }

    /**
     * Set by each load. The dial click reads it at click time, and "1" routes the first call
     * through the guide dialog.
     */
    private String isFirstCallStr = "";

    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Turns an id that arrived as a float-like string into the plain id, e.g. "12345.0"
            // becomes "12345". The intent is re-read on each load, so the id is normalized every
            // time.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
        }
        // The success and error callbacks both close this dialog and end any pull-to-refresh, so
        // the page does not stay in a loading state.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // Only code "0000" updates the views. Any other code leaves the page as it was,
                // with the dialog already closed.
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        // Caches the patient and order values that later click handlers and the
                        // unread-count request read.
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        aPrice = makeAppointmentDetailData.getData().getIncomePrice();
                        isFirstCallStr = makeAppointmentDetailData.getData().getIsFirstCall();

                        String createTime = makeAppointmentDetailData.getData().getCreateTime();
                        // Keeps only the first ten characters of the creation time.
                        createTime = createTime.substring(0, 10);
                        nursepzCreateTimeTv.setText("发布时间 " + createTime);

                        //预约须知
                        nursepzNoticeTv.setText(data.getGhHospitalRegFlow());
                        if (orderid.contains(".0")) {
                            nursepzOrderidTv.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            nursepzOrderidTv.setText("预约号 " + orderid);
                        }

                        //获取的收入
                        if (!TextUtils.isEmpty(aPrice)) {
                            nursepzGetmonryTypeTv.setText(aPrice + "元");
                        }

                        nursepzServiceNameTv.setText(makeAppointmentDetailData.getData().getService());

                        nursepzServiceTypeTv.setText("【" + makeAppointmentDetailData.getData().getPzGhType() + "】");


                        // Resets the title color, all titles and all bottom buttons before the
                        // status switch. A reload after a status change therefore cannot leave
                        // views from the earlier status visible.
                        nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_34));
                        nursepzTitleTop.setVisibility(View.GONE);
                        nursepzTitleTopBig.setVisibility(View.GONE);
                        nursepzBottomRl.setVisibility(View.GONE);
                        nursepzQiangyueTv.setVisibility(View.GONE);
                        nursepzJumptolcTv.setVisibility(View.GONE);
                        nursepzUploadTv.setVisibility(View.GONE);
                        nursepzTitleBelow.setVisibility(View.GONE);
                        //身份证
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                            String sid = makeAppointmentDetailData.getData().getPzUserIdcard();
                            sid = sid.substring(0, 4) + "**********" + sid.substring(sid.length() - 4);
                            nursepzPatientCardTv.setText("身份证    " + sid);
                        }

                        // Hidden by default. Statuses "3" and "4" show it again, but only when the
                        // guide remark is non-empty.
                        ghRemarkRl.setVisibility(View.GONE);

                        // Status "1" is waiting to be grabbed. It is the only branch that shows
                        // the grab button and the small waiting title.
                        if ("1".equals(data.getOrderNurseStatus())) {
                            nursepzStateTv.setText("待抢约");
                            nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                            nursepzTitleTop.setText("正在等待抢约...");
                            nursepzTitleTop.setVisibility(View.VISIBLE);
                            nursepzBottomRl.setVisibility(View.VISIBLE);
                            nursepzQiangyueTv.setVisibility(View.VISIBLE);

                        } else if ("3".equals(data.getOrderNurseStatus())) {
                            nursepzStateTv.setText("待服务");

                            if (!TextUtils.isEmpty(data.getGhRemark())) {
                                ghRemarkTv.setText(data.getGhRemark());
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }

                            nursepzAlarmImg.setImageResource(R.drawable.icon_complete);
                            nursepzTitleTopBig.setText("恭喜您抢约成功!");
                            nursepzTitleTop.setVisibility(View.GONE);
                            nursepzTitleTopBig.setVisibility(View.VISIBLE);
                            nursepzTitleBelow.setText("请联系服务相关事宜");
                            nursepzTitleBelow.setVisibility(View.VISIBLE);

                            // The upload button and the link button, and the bar that holds them,
                            // appear only while no voucher picture exists. Once a voucher is
                            // uploaded, the next resume hides them.
                            if (TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                                nursepzJumptolcTv.setVisibility(View.VISIBLE);
                                nursepzUploadTv.setVisibility(View.VISIBLE);
                                nursepzBottomRl.setVisibility(View.VISIBLE);
                            }


                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                                String mSid = makeAppointmentDetailData.getData().getPzUserIdcard();
                                nursepzPatientCardTv.setText("身份证    " + mSid);
                            }


                        } else if ("4".equals(data.getOrderNurseStatus())) {
                            nursepzStateTv.setText("已服务");
                            if (!TextUtils.isEmpty(data.getGhRemark())) {
                                ghRemarkTv.setText(data.getGhRemark());
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }

                            nursepzTitleTopBig.setText("恭喜您完成服务!");
                            nursepzTitleTop.setVisibility(View.GONE);
                            nursepzTitleTopBig.setVisibility(View.VISIBLE);
                            nursepzTitleBelow.setText("");
                        } else if ("5".equals(data.getOrderNurseStatus()) || "7".equals(data.getOrderNurseStatus())) {
                            nursepzStateTv.setText("已取消");
                            if ("7".equals(data.getOrderNurseStatus())) {
                                nursepzTitleTop.setText("人工取消");
                            } else {
                                nursepzTitleTop.setText("用户已取消");
                            }
                            nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_153));
                            nursepzTitleTop.setVisibility(View.VISIBLE);
                            nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                        } else {
                            // Any other status gets an empty label, which the color check below
                            // turns grey.
                            nursepzStateTv.setText("");
                        }

                        // The color is chosen from the label text that the switch just set, not
                        // from the status code. A label change above has to be mirrored here to
                        // keep it red.
                        String orderStatusStr = nursepzStateTv.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            nursepzStateTv.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            nursepzStateTv.setTextColor(getResources().getColor(R.color.text_153));
                        }


                        // The voucher section is shown only when a picture URL exists. Glide loads
                        // the image, using a default drawable in its place.
                        if (TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                            nursepzOrderDetailPingzhengLl.setVisibility(View.GONE);
                        } else {
                            //凭证图片
                            GlideUtil.setNormalImage(TzNursePzOrderDetailActivity.this, data.getInsuranceConsumPic(), nursepzPingzhengImg, R.drawable.ic_default_for_list1, -1);
                            nursepzOrderDetailPingzhengLl.setVisibility(View.VISIBLE);
                        }


                        //手机号
                        String hidePhoneNum = "";
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // The masked number is for display only; the dial paths below pass the
                            // raw mobile from data.
                            hidePhoneNum = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            nursepzPatientPhoneTv.setText("手机号    " + hidePhoneNum);
                            nursepzPatientPhoneTv.setVisibility(View.VISIBLE);

                            //电话（为空时 则不显示电话图标，否则显示）
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {

                                imgDial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When the first-call flag is "1", the guide dialog is
                                        // shown first, and its callback code 0 dials and then
                                        // dismisses it. The two inherited dial helpers take the
                                        // patient and server numbers in opposite argument order.
                                        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                            callGuideDialog = new CallGuideDialog(TzNursePzOrderDetailActivity.this, new IRespCallBack() {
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
                                });

                                imgDial.setVisibility(View.VISIBLE);
                            } else {
                                imgDial.setVisibility(View.GONE);
                            }

                            //私信
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                nursepzOrderDetailSixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            } else {
                                nursepzOrderDetailSixinLl.setVisibility(View.GONE);
                            }


                        } else {
                            nursepzPatientPhoneTv.setVisibility(View.GONE);
                        }


                        //姓名 年龄
                        nursepzPatientNameTv.setText("姓    名    " + makeAppointmentDetailData.getData().getPzGhUserName()
                                + "  " + ("0".equals(data.getPatientSex()) ? "男" : "女")
                                + "  " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : (data.getPatientAge() + "岁  "))
                                + (TextUtils.isEmpty(data.getRelationship()) ? "自己" : data.getRelationship()));
                        nursepzPatientNameTv.setVisibility(View.VISIBLE);

                        //时间
                        nursepzTimeTv.setText("时间    " + (TextUtils.isEmpty(data.getGhDate()) ? "" : data.getGhDate()));

                        //医院
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhHospital())) {
                            nursepzHospitalTv.setText("医院    " + makeAppointmentDetailData.getData().getPzGhHospital());
                            nursepzHospitalTv.setVisibility(View.VISIBLE);
                        } else {
                            nursepzHospitalTv.setVisibility(View.GONE);
                        }

                        //科室
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDepartName())) {
                            nursepzDepartmentTv.setText("科室    " + makeAppointmentDetailData.getData().getDepartName());
                            nursepzDepartmentTv.setVisibility(View.VISIBLE);
                        } else {
                            nursepzDepartmentTv.setVisibility(View.GONE);
                        }

                        //医生
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzDoctorName())) {
                            nursepzDoctornameTv.setText("医生    " + makeAppointmentDetailData.getData().getPzDoctorName());
                            nursepzDoctornameTv.setVisibility(View.VISIBLE);
                        } else {
                            nursepzDoctornameTv.setVisibility(View.GONE);
                        }

                        //备注
                        if (!TextUtils.isEmpty(data.getDesc())) {
                            nursepzOrderRemarkTv.setText(data.getDesc());
                            nursepzOrderRemarkLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzOrderRemarkLl.setVisibility(View.GONE);
                        }

                        // The list is cleared and refilled from the response before the rows are
                        // rebuilt, so a reload never duplicates services.
                        if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                            addService.clear();
                            addService.addAll(makeAppointmentDetailData.getData().getAddedService());
                            AddNewServiceView();
                            nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzAddserviceTopLl.setVisibility(View.GONE);
                        }


                        //备注
                        if (data.getOrderStatus().equals("1") || data.getOrderStatus().equals("2")) {
                            // Order status "1" or "2" preloads the remark text, but the remark row
                            // is hidden in both branches.
                            remarkEt.setText((TextUtils.isEmpty(data.getRemark())) ? "" : data.getRemark());
                            remarkRl.setVisibility(View.GONE);
                        } else {
                            remarkRl.setVisibility(View.GONE);
                        }

                    } else {
                        // A success code with no data shows the server's message instead.
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }

            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // The base error handling runs first; then the refresh and the dialog are ended,
                // as in the success path.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });

    }

    //patientId
    private String patientId = "";
    /**
     * Set on each successful load. patientId is sent with the unread-message request.
     */
    private String patientName = "";
    private String patientHeadUrl = "";

    //获取未读私信数
    public void getUnReadSixinNum() {
        // The user id is read from the current account at call time, unlike the cached userId
        // field.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId,
                patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    //消息个数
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
     * Reused across loads and refilled only when the response has added services;
     * AddNewServiceView reads it.
     */
    private ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addService = new ArrayList<>();

    //显示增值服务
    public void AddNewServiceView() {
        // Removing old rows first keeps repeated loads from stacking rows. Each entry then adds
        // one inflated row showing its name and its price with a yuan suffix.
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addService.size(); i++) {
            View itemView = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView serNameTv = (TextView) itemView.findViewById(R.id.nursepz_addservice_name_tv);
            TextView priceTv = (TextView) itemView.findViewById(R.id.nursepz_addservice_price_tv);
            serNameTv.setText(addService.get(i).getAddedServiceItem());
            priceTv.setText(addService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(itemView);
        }
    }


    @OnClick({
            R.id.nursepz_addservice_topll,
            R.id.nursepz_qiangyue_tv,
            R.id.nursepz_upload_tv,
            R.id.nursepz_jumptolc_tv
    })
    void doClickMethod(View view) {
        // One switch handles all four bound click targets, choosing the action by view id.
        switch (view.getId()) {
            case R.id.nursepz_addservice_topll:
                Intent intentIntroduction = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intentIntroduction.putExtra("projectUrl", "http://m.app.example/hzb/message/zengzhi.shtml");
                startActivity(intentIntroduction);
                break;

            case R.id.nursepz_qiangyue_tv:
                // Grabs the order for the cached user, with an empty third argument.
                initOrderGrabOrIgnore(orderid, userId, "");
                break;

            case R.id.nursepz_upload_tv:
                // Opens the upload screen for this order; onResume reloads when it returns.
                Intent intent = new Intent(this, TzUploadPingZhengActivity.class);
                intent.putExtra("orderId", orderid);
                startActivity(intent);
                break;

            case R.id.nursepz_jumptolc_tv:
                Intent intentt = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intentt.putExtra("projectUrl", "http://m.app.example/message/content_73.shtml");
                startActivity(intentt);
                break;
        }
    }

    /**
     * 下单抢约或忽略订单
     */
    private void initOrderGrabOrIgnore(final String orderId, String offerUserId, final String send_userid) {
        // Requests the grab for the order. Code "0000" opens the timed result dialog, and any
        // other code shows the server message as a toast.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, offerUserId, send_userid, "", "", ""), new Action1<OfferPrice>() {
            @Override
            public void call(OfferPrice offerPrice) {
                closeDialog();
                if (offerPrice.getCode().equals("0000")) {

                    showHushiDialog(offerPrice.getMessage());
                } else {
                    showToast(offerPrice.getMessage());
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
     * Created with no looper argument, so it is bound to the thread that builds the activity.
     * Message 1 dismisses the result dialog and finishes the activity.
     */
    Handler handlerHushi = new Handler() {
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

    AlarmDialog alarmDialog;

    /**
     * Shows the grab result. Callback code 0 finishes the activity at once; otherwise the handler
     * closes the dialog and finishes the activity after 3000 ms.
     */
    public void showHushiDialog(String message) {
        alarmDialog = new AlarmDialog(TzNursePzOrderDetailActivity.this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    finish();
                }
                return true;
            }
        }, "", message);
        alarmDialog.show();
        // Queues the auto-close. If the user finishes first through the dialog, the message is
        // still pending until onDestroy removes it.
        handlerHushi.sendEmptyMessageDelayed(1, 3000);

    }

    @Override
    protected void onDestroy() {
        // Removing message 1 stops a pending auto-close from dismissing the dialog and finishing
        // after the activity is already destroyed.
        handlerHushi.removeMessages(1);
        super.onDestroy();
    }
}
