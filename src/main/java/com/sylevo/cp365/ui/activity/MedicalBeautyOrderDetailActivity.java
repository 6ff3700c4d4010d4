/*
 * Shows one appointment order, chosen by the orderid intent extra, and lets the caregiver act on
 * it. onCreate and each pull-to-refresh call initDatas, which requests the order detail, fills the
 * views, and chains getServiceRecordList (which sets the departure button through setNurseGoView)
 * and, when messaging is on, getUnReadSixinNum. Button handlers send grab, ignore or departure
 * requests and then either reload through initDatas or finish the screen. A photo path runs
 * showDialog() to camera or gallery, then crop, uploadPic, completeUserInfo and back to initDatas,
 * with onActivityResult routing each step by request code. Voice clips are measured and played
 * through the one shared MediaPlayer, which the lifecycle callbacks release.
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
 * Implements View.OnClickListener for the three buttons of the photo dialog built in showDialog();
 * the other clickable views use their own listeners.
 */
public class MedicalBeautyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;

    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;


    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Bind(R.id.img_dial)
    ImageView img_dial;

    @Bind(R.id.chufa_rl)
    RelativeLayout chufaRl;
    @Bind(R.id.chufa_tv)
    TextView chufaTv;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;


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

    /**
     * Filled from the intent in initDatas and sent with every order request. It starts as "" until
     * an orderid extra is read.
     */
    private String orderid = "";
    /**
     * Intent extra keys. Callers put the order id under INTENT_ORDERID and an optional flag under
     * INTENT_TYPE; initDatas reads both.
     */
    public static final String INTENT_ORDERID = "orderid";
    public static final String INTENT_TYPE = "flag";
    public static final String TAG = LogUtils.makeLogTag(MedicalBeautyOrderDetailActivity.class);
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    private ExpandableAdapter adapter;
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * isGo, versionFlag and orderStatus are copied from each detail response and read later by
     * setNurseGoView, which runs from the service-record callback. A reload therefore has to set
     * them again before that callback arrives.
     */
    private String isGo = "";
    private String goSize = "";
    private String versionFlag = "";
    private String orderStatus = "";
    /**
     * Whether the service-record list is expanded. It starts false, so the first tap on the header
     * expands the list.
     */
    boolean down = false;
    private String flag = "";
    private Context mContext = this;
    /**
     * One player is shared by getMediaTime and play, so measuring a clip resets whatever is
     * playing. onStop, onResume and onDestroy may set it to null, and both users recreate it when
     * needed.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once when the activity is constructed, from the account current at that moment.
     * initOrderGrabOrIgnore uses this copy, while goDoor and getUnReadSixinNum fetch the account
     * again at call time.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    private String mroletype;
    /**
     * Both counts are stored as strings and parsed with Integer.parseInt in setNurseGoView and in
     * the record callback, so they must hold integer text. A non-numeric value makes those parses
     * throw NumberFormatException.
     */
    String servicetimes = "0";
    String hasServiceTimes = "0";

    /**
     * Asks the user to confirm, then reports the departure. On a "0000" reply it reloads the whole
     * screen, so the button's label and state come from the server again.
     */
    @OnClick(R.id.chufa_tv)
    void goDoor() {
        // A tap does nothing while setNurseGoView has set the grey waiting label, so the button
        // only works once it shows a departure label.
        if (!chufaTv.getText().equals("等待确认")) {
            new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("现在出发上门服务？").setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bindObservable(mAppClient.goToDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            // Only a "0000" code reloads. For any other code the dialog is already
                            // closed and the screen stays as it was.
                            if (baseData.getCode().equals("0000")) {
                                initDatas();
                            }
                        }
                    }, new ErrorAction(MedicalBeautyOrderDetailActivity.this));
                }
            }).setNegativeButton(R.string.common_cancle, null).show();
        }
    }

    /**
     * Opens a chat with the patient of this order. It fills the chat data from the patient fields
     * set by the last detail load, so before the first load succeeds the ids and names are still
     * "".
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

    /**
     * clickRenbao and clickPingan each open CompleteInfoProjectIntroductionActivity with a fixed
     * page address in the projectUrl extra, and differ only in which constant they pass.
     */
    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", picc_h5_url);
        startActivity(intent);
    }

    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(intent);
    }

    AlarmDialog alarmDialog;

    /**
     * Flips the down flag and the record list's visibility together. The arrow points down while
     * the list is shown and up while it is hidden.
     */
    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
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

    /**
     * The layout must be set before the toolbar is touched, because binding happens against that
     * layout and mActionBarToolbar is null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalbeauty_orderdetail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initDatas only starts a request, and its callback fills the views later. initListview
        // runs right away and does not wait for the data.
        initDatas();
        initListview();
        // Pull-to-refresh runs the same two calls as the first load. initDatas calls
        // mPtrFrameLayout.refreshComplete in every callback path, so the header always collapses.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may only start when the content is scrolled to its top, as decided by
                // the library's default check.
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
     * Reads the order id from the intent, requests the order detail and, in the callback, fills
     * every section of the screen. On refresh it runs again, which rebinds all click listeners and
     * re-fetches the records and unread count.
     */
    private void initDatas() {
        Intent i = getIntent();
        // Without the extra, orderid keeps its earlier value ("" on first use) and the request
        // below is still sent.
        if (i.hasExtra(INTENT_ORDERID)) {
            orderid = i.getStringExtra(INTENT_ORDERID);
            // Drops a ".0" suffix that appears when the id was passed as a number, for example
            // "123.0" becomes "123". replace removes every ".0" in the string, not only the one at
            // the end.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }

            if (i.hasExtra(INTENT_TYPE)) {
                flag = i.getStringExtra(INTENT_TYPE);
            }
        }
        // The loading dialog opened here is closed in each callback path: after a "0000" reply,
        // after any other code, and in the error action.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {


            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                // Called before the code check so the refresh header stops even when the server
                // reports failure.
                mPtrFrameLayout.refreshComplete();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    // With a "0000" code and no data, nothing on screen changes and only the
                    // dialog is closed.
                    if (makeAppointmentDetailData.getData() != null) {
                        MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        isGo = data.getIsGo();
                        versionFlag = data.getVersionFlag();
                        goSize = data.getGoSize();
                        orderStatus = data.getOrderStatus();
                        // mroletype must be set before getServiceRecordList, which chooses whether
                        // to send its request based on it.
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        servicetimes = makeAppointmentDetailData.getData().getTimes();
                        // Starts the record request while this callback is still filling views.
                        // Its result arrives later and then sets the departure button.
                        getServiceRecordList();
                        tvUserName.setText(data.getUserName());
                        String ims = makeAppointmentDetailData.getData().getCreateTime();
                        // Shows only the first ten characters of the creation time, which is the
                        // day part when the server sends a "yyyy-MM-dd HH:mm:ss" style value. The
                        // value needs at least ten characters.
                        String time = ims.substring(0, 10);
                        tvCreateTime.setText("发布时间 " + time);
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        // Appends the currency suffix unless the price already has one, so "88" is
                        // shown as "88元" and "88元" stays as it is.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));
                        // Maps the numeric status code to a label. Any code not listed leaves the
                        // label empty, which also gives it the grey colour below.
                        if ("0".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待抢约");
                        } else if ("1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                        } else if ("2".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                        } else {
                            tvFeeStatus.setText("");
                        }
                        // The colour is chosen from the label text just set, not from the code.
                        // Pending labels are red and all others grey.
                        String orderStatusStr = tvFeeStatus.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        tvUserDiseaseExplain.setText(data.getDesc());
                        // Phone, dial button and messaging are all handled inside this check, so
                        // with no mobile number the dial icon and sixinLl keep whatever visibility
                        // they already had.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // The screen shows a masked number produced by
                            // StringUtil.getReplaceString, while the dial dialog below passes the
                            // raw number from the response.
                            String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(hideMobile);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            // An empty or "0" communicateFlag hides the dial icon. Any other value
                            // shows it and attaches the dial prompt.
                            if (TextUtils.isEmpty(data.getCommunicateFlag()) || data.getCommunicateFlag().equals("0")) {
                                img_dial.setVisibility(View.GONE);
                            } else {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(MedicalBeautyOrderDetailActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            }
                            // The same empty-or-"0" rule for messageFlag decides whether the
                            // message entry appears. When it does, the unread count is fetched
                            // too.
                            if (TextUtils.isEmpty(data.getMessageFlag()) || data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.GONE);
                            } else {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }
                        }
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText("地址 " + data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                        }
                        // The listener is attached even when there is no address. A tap only opens
                        // the map when the coordinate string is present.
                        ivPosition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                    goToMap(data.getP_latitude_longitude(), data.getAddress());
                                }
                            }
                        });
                        // Relationship line format: relationship, patient name, sex, then age with
                        // the 岁 suffix when an age is present. A patientSex of "0" gives 男 and any
                        // other value gives 女.
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            //联系人       性别         年龄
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
                        // Stays "" unless the service name is split below. The tool remark for
                        // role "002" reuses it.
                        String start = "";
                        if (!TextUtils.isEmpty(data.getSubService())) {
                            tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(data.getSubService() + " " + data.getTimes() + "次", data.getTimes() + "次", "#DF000000", 12));
                        } else {
                            // Example: service "A B" with times "3" gives the text "A B3次" with
                            // "B3次" in the different style. Only the first two space-separated
                            // parts are used, so later words are dropped.
                            if (data.getService().contains(" ")) {
                                String[] strings = data.getService().split(" ");
                                start = strings[0];
                                String end = strings[1];
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(start + " " + end + data.getTimes() + "次", end + data.getTimes() + "次", "#DF000000", 12));
                            } else {
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(data.getService() + " " + data.getTimes() + "次", data.getTimes() + "次", "#DF000000", 12));
                            }
                        }
                        // The tool and medicine remark is only built for role "002". For other
                        // roles tv_user_remarks is left as it was.
                        if (mroletype.equals("002")) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("");
                            // An isHasTool of "0" gives the no-tool sentence and any other
                            // non-null value gives the has-tool sentence. The tool named is the
                            // first word of the service when it was split, otherwise the whole
                            // service name.
                            if (!StringUtil.checkNull(data.getIsHasTool())) {
                                if (data.getIsHasTool().equals("0")) {
                                    if (!TextUtils.isEmpty(start)) {
                                        buffer.append(String.format("没有%s工具", start));
                                    } else {
                                        buffer.append(String.format("没有%s工具", data.getService()));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(start)) {
                                        buffer.append(String.format("有%s工具", start));
                                    } else {
                                        buffer.append(String.format("有%s工具", data.getService()));
                                    }
                                }
                            }
                            // The medicine line starts with a newline. When the tool value is
                            // null, the text therefore begins with a blank line.
                            if (!StringUtil.checkNull(data.getIsHasMedicina())) {
                                if (data.getIsHasMedicina().equals("0")) {
                                    buffer.append("\n没有必备药品");
                                } else {
                                    buffer.append("\n有必备药品");
                                }
                            }
                            tv_user_remarks.setText(buffer.toString());
                            // The remark row is hidden only when neither flag added any text.
                            tv_user_remarks.setVisibility(TextUtils.isEmpty(buffer.toString()) ? View.GONE : View.VISIBLE);
                        }

                        // The date row is filled only when both the start and the end are
                        // non-empty. Otherwise it keeps its earlier text and visibility.
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart())
                                && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            String date_start = makeAppointmentDetailData.getData().getServiceTimeStart();
                            String date_end = makeAppointmentDetailData.getData().getServiceTimeEnd();
                            // With equal start and end, the date is shown only when it contains a
                            // space. userPartId "001" or "002" sees the full value, and any other
                            // part sees only the text before the first space.
                            if (date_start.equals(date_end)) {
                                if (date_start.contains(" ")) {
                                    if (userPartId.equals("001") || userPartId.equals("002")) {
                                        tvUserDate.setText(date_start);
                                    } else {
                                        String[] strings = date_start.split(" ");
                                        tvUserDate.setText(strings[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (!date_start.equals(date_end)) {
                                    String[] starttime = date_start.split(" ");
                                    String[] endtime = date_end.split(" ");
                                    // For different values on the same day, the seconds are cut
                                    // from both times: "D 09:00:00" and "D 11:30:00" give "D
                                    // 09:00--11:30". On different days only the day parts are
                                    // joined, as "D1--D2". Values without a space show nothing
                                    // new.
                                    if (starttime.length > 1 && endtime.length > 1 && starttime[0].equals(endtime[0])) {
                                        tvUserDate.setText(starttime[0] + " " + starttime[1].substring(0, starttime[1].length() - 3) + "--" + endtime[1].substring(0, endtime[1].length() - 3));
                                        tvUserDate.setVisibility(View.VISIBLE);
                                    } else if (starttime.length > 1 && endtime.length > 1 && !starttime[0].equals(endtime[0])) {
                                        tvUserDate.setText(starttime[0] + "--" + endtime[0]);
                                        tvUserDate.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                        // The array is final so the click listeners below can capture it. Index i
                        // holds clip i+1 and matches child i of ll_voice.
                        final String[] voice = new String[4];
                        voice[0] = data.getVoice1();
                        voice[1] = data.getVoice2();
                        voice[2] = data.getVoice3();
                        voice[3] = data.getVoice4();
                        // Only the first clip turns ll_voice on and hides the text description.
                        // Clips two to four only reveal their own child rows and labels.
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                            // The label is in seconds, capped at 60. A 12345 ms clip measures 12.3
                            // and shows "12.3'", while a 75000 ms clip shows "60'". Each
                            // getMediaTime call resets the shared player and prepares the clip
                            // over the network on this thread, and a clip under 60 seconds is
                            // measured twice.
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Relies on ll_voice having its four clip rows as children 0 to 3, in
                            // clip order.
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
                        // Action buttons appear only for status "0". orderType "0" shows accept
                        // and ignore, sending request status "0" and "1". Types "1" and "2" show
                        // only the grab button. Any other type leaves both buttons as they were.
                        if ("0".equals(data.getOrderStatus())) {
                            if ("0".equals(data.getOrderType())) {
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_hulue.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("接单");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "0");
                                    }
                                });
                                tv_hulue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "1");
                                    }
                                });
                            } else if ("1".equals(data.getOrderType()) || "2".equals(data.getOrderType())) {
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_hulue.setVisibility(View.GONE);
                                tv_user_chat.setText("抢约");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "0");
                                    }
                                });
                            }
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                            tv_hulue.setVisibility(View.GONE);
                        }

                        // Role "002" shows the user-status block and also the insurance block when
                        // insuranceStatus1 is "0" or "1". Every other role hides both blocks.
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
                    }
                    // Also reached when the data is null, so the loading dialog always closes
                    // after a "0000" reply.
                    closeDialog();
                } else {
                    // The server's message is shown and the screen keeps its previous content.
                    showToast(makeAppointmentDetailData.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(mContext) {

            // Runs the base error handling first, then stops the refresh header and closes the
            // loading dialog that initDatas opened.
            @Override
            public void call(Throwable e) {
                super.call(e);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });

        // Set outside the callback, so it is attached even when loading fails. Each call to
        // initDatas replaces it with an identical listener.
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MedicalBeautyOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", h5_url);
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches the service records for roles "002", "001" and "006" only. For other roles no
     * request is sent and setNurseGoView never runs, so the departure block keeps its layout
     * default.
     */
    private void getServiceRecordList() {
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData baseData) {
                    if (baseData.getCode().equals("0000")) {
                        // An empty list leaves hasServiceTimes, the counters and the record header
                        // as they were, and setNurseGoView still runs with that older count.
                        if (baseData.getList().size() > 0) {
                            hasServiceTimes = baseData.getList().size() + "";
                            // Remaining is total minus done: times "5" with 2 records shows 3
                            // remaining and 2 used. Each count is wrapped in highlighted HTML at
                            // 16sp.
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), (Integer.parseInt(servicetimes) - baseData.getList().size()) + "") + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), baseData.getList().size() + "") + "次"));
                            setRecordData(baseData);
                            baseLl.setVisibility(View.VISIBLE);
                        }
                        // Runs after hasServiceTimes has been updated, because the departure label
                        // depends on how many visits are already recorded.
                        setNurseGoView();
                    } else {
                        showToast(baseData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable e) {
                    super.call(e);
                }
            });
        }
    }

    /**
     * The departure block is shown only when orderStatus is "1" and versionFlag is "1". If isGo is
     * not "0" the button turns grey with the waiting label, which goDoor ignores. If isGo is "0"
     * it turns green, with a label based on the visit counts.
     */
    private void setNurseGoView() {
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("1")) {
            if (!TextUtils.isEmpty(versionFlag) && versionFlag.equals("1")) {
                chufaRl.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(isGo) || !isGo.equals("0")) {
                    chufaTv.setText("等待确认");
                    chufaTv.setBackgroundResource(R.drawable.nurse_order_detail_btn_grey_bg);
                    chufaTv.setTextColor(getResources().getColor(R.color.grey_text));
                } else {
                    // Both values are parsed here, so servicetimes from the detail and
                    // hasServiceTimes from the records must already be set to integer text.
                    int totalTimes = Integer.parseInt(servicetimes);
                    int hasSerTimes = Integer.parseInt(hasServiceTimes);
                    // Worked labels: total 1 gives plain departure. Total 5 with 0 done gives
                    // visit 1. With 2 done, 3 < 5 gives visit 3. With 4 done, 5 < 5 fails and the
                    // last visit uses the plain label again.
                    if (totalTimes <= 1) {
                        chufaTv.setText("出发上门");
                    } else {
                        if (hasSerTimes <= 0) { //第一次
                            chufaTv.setText("第1次出发");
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
                }
            } else {
                chufaRl.setVisibility(View.GONE);
            }
        } else {
            chufaRl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one row per record, numbered from 1 in list order and showing each record's
     * OPERATETIME.
     */
    private void setRecordData(NurseServiceRecordData baseData) {
        // Clearing first keeps a refresh from adding a second copy of every row.
        recordLl.removeAllViews();
        for (int i = 0; i < baseData.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(baseData.getList().get(i).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    /**
     * Fills a FlowLayout with one tag view per comma-separated entry in othertags. It does nothing
     * if the layout already has children, so calling it again does not add duplicates.
     */
    private void setCommentTag(String othertags, FlowLayout flowLayout) {
        if (flowLayout.getChildCount() <= 0) {
            if (!StringUtil.checkNull(othertags)) {
                // "a,b" gives two tags and "a" gives one. split drops trailing empty parts, so
                // "a," also gives a single tag.
                if (othertags.contains(",")) {
                    String[] tagsnew = othertags.split(",");
                    for (int i = 0; i < tagsnew.length; i++) {
                        TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(
                                R.layout.flowlayout_tv, flowLayout, false);

                        tv_tag.setText(tagsnew[i]);
                        flowLayout.addView(tv_tag);
                        flowLayout.requestLayout();
                    }
                } else {
                    TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(
                            R.layout.flowlayout_tv, flowLayout, false);

                    tv_tag.setText(othertags);
                    flowLayout.addView(tv_tag);
                    flowLayout.requestLayout();
                }
            }
        }
    }

    /**
     * Page addresses passed in the projectUrl extra: h5_url by the tv_dot_status listener and
     * picc_h5_url by clickRenbao.
     */
    public static final String h5_url = "http://m.app.example/yhb/project-dzsycklc.shtml";
    public static final String picc_h5_url = "http://m.app.example/hzb/baoxianshuoming.shtml";


    /**
     * Hands the raw coordinate string and the address to NewMapViewActivity unchanged. The caller
     * has already checked that the coordinates are non-null.
     */
    private void goToMap(String xy, String address) {
        // 地图
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", xy);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Returns a clip's length in seconds, rounded to one decimal. It reset()s the shared player,
     * which stops any clip that is playing, and prepare() blocks the calling thread while the
     * source loads.
     */
    private double getMediaTime(final String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double time = 0;
        try {
            mediaPlayer.reset();
            String url1;
            if (!url.startsWith("http://")) {
                url1 = "http://files.example/" + url;
            } else {
                url1 = url;
            }
            mediaPlayer.setDataSource(url1);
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
        // Converts milliseconds to seconds, then rounds half-up to one decimal: 12345 ms becomes
        // 12.345, then 12.3.
        time = time / 1000;
        BigDecimal b = new BigDecimal(time);
        time = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return time;

    }

    /**
     * Plays a clip through the shared player. reset() stops the current clip first, so tapping
     * another row switches to it instead of mixing the two.
     */
    final void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset() returns the player to its idle state, which setDataSource requires even when
            // the player was used just before by getMediaTime.
            mediaPlayer.reset();
            String url1;
            if (!url.startsWith("http://")) {
                url1 = "http://files.example/" + url;
            } else {
                url1 = url;
            }
            mediaPlayer.setDataSource(url1);
            mediaPlayer.prepare();
            // prepare() has already loaded the source on this thread, so start() begins playback
            // at once. Any failure is only printed and nothing plays.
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
     * 护士端抢约结果提示
     */

    public void showHushiDialog(String message) {
        // Callback code 0 closes the whole screen, and the callback returns true for every code.
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    finish();
                }
                return true;
            }
        }, "", message);
        alarmDialog.show();
    }

    /**
     * Sends the grab ("0") or ignore ("1") request for the order. On success it closes the screen,
     * either at once or after a result dialog. A non-"0000" code only shows the server message.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(final OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)) {//抢单
                        // When checkBy is "1", the server's message is shown in the result dialog
                        // and the screen closes by itself after 3 seconds. Otherwise a grab closes
                        // the screen at once.
                        if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                            showHushiDialog(orderGrabOrIgnoreData.getMessage());
                            // Message 1 makes the handler dismiss alarmDialog and finish.
                            // onDestroy removes it if the screen goes away first.
                            handler.sendEmptyMessageDelayed(1, 3000);
                        } else {
                            finish();
                        }
                    } else if ("1".equals(status)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable e) {
                super.call(e);
                closeDialog();
            }
        });
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs on the main
     * looper and may touch the dialog and views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // alarmDialog is set by showHushiDialog before message 1 is sent, and message
                    // 1 is only sent right after that call.
                    alarmDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    AlertDialog photoDialog;
    /**
     * pop窗口布局
     */
    private TextView mTakePicButton, mGalleryButton, photodialog_cancle_btn;

    /**
     * This overload with no arguments builds the photo-source dialog. The showDialog(String) calls
     * elsewhere open the loading dialog instead.
     */
    public void showDialog() {

        // The dialog is shown before its window content is replaced, so the findViewById calls
        // below find the views from photodialog_layout.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams attributes = photoDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(attributes);
        // Touching outside does not close the dialog, so it ends through one of the three buttons,
        // each of which dismisses it.
        photoDialog.setCanceledOnTouchOutside(false);

        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);

        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);


    }

    /**
     * Frees the player only while a clip is playing. A prepared or idle player survives onStop and
     * is reused by play and getMediaTime.
     */
    @Override
    protected void onStop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The player is released before the superclass stop handling runs.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending finish message so the handler does not act on a destroyed screen, then
        // always releases the player.
        handler.removeMessages(1);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Downloads a relative clip path to external storage and returns the local file path. voice
     * needs at least five '/'-separated parts: "a/b/c/d/e.amr" is saved as WQQ/a/b/c/d/e.amr under
     * the storage root. I/O errors are passed to the caller.
     */
    public String downLoadMusic(String voice) throws IOException {

        String[] strings = voice.split("/");
        // The local folder is built from the first four parts and the file name from the fifth.
        // The download address below uses the whole voice string.
        String path = "WQQ/" + strings[0] + "/" + strings[1] + "/" + strings[2] + "/" + strings[3];
        String name = strings[4];
        URL url = new URL("http://files.example/" + voice);
        HttpURLConnection conn = (HttpURLConnection) url
                .openConnection();
        String SDCard = Environment.getExternalStorageDirectory() + "";
        String pathName = SDCard + "/" + path + "/" + name;//文件存储路径

        File file = new File(pathName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = conn.getInputStream();
            // Creates the folders and an empty file on first download. An existing file is
            // overwritten by the FileOutputStream below.
            if (!file.exists()) {
                System.out.println("exits");
                String dirName = SDCard + "/" + path;
                File dir = new File(dirName);
                dir.mkdirs();
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            byte buffer[] = new byte[4096];
            int length = 0;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } finally {
            // Nested finally blocks close the output, then the input, then disconnect. Each step
            // runs even if an earlier close throws.
            try {
                if (out != null) {
                    out.close();
                }
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        }

        return pathName;
    }

    /**
     * Request codes that onActivityResult uses to tell apart the camera, gallery and crop results.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    /**
     * Handles the three photo-dialog buttons by comparing identity with the saved views. Gallery
     * and camera each start their picker for a result, and every button closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mGalleryButton)) {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent picIntent = new Intent(Intent.ACTION_PICK, imageUri);
            startActivityForResult(picIntent, REQEST_CODE_ALBUM);
            //浏览手机相册
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
            photoDialog.dismiss();

        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }

    /**
     * Saves an uploaded image address against this order. On "0000" it reloads the screen through
     * initDatas. Any other code only shows the server message.
     */
    public void completeUserInfo(final String imgurl) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, imgurl), new Action1<OrderConfirmPic>() {
            @Override
            public void call(OrderConfirmPic baseData) {
                closeDialog();
                if (baseData.getCode().equals("0000")) {
                    MedicalBeautyOrderDetailActivity.this.initDatas();
                    showToast("修改成功");
                } else {
                    showToast(baseData.getMessage());
                }
            }
        }, new ErrorAction(this) {

            @Override
            public void call(Throwable e) {
                super.call(e);
                closeDialog();
            }
        });
    }

    String filePaths = "";

    /**
     * Uploads the cropped image under the UPLOADJIANCHAZILIAO category. Only a non-empty returned
     * address continues to completeUserInfo. An empty address ends the flow with no message.
     */
    public void uploadPic(String imgPath) {
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadImgData) {
                if (!TextUtils.isEmpty(uploadImgData.getUrl())) {
                    MedicalBeautyOrderDetailActivity.this.completeUserInfo(uploadImgData.getUrl());

                }
            }
        }, new ErrorAction(this) {
        });
    }

    /**
     * Routes each result by request code. Camera and gallery results go on to the crop screen, and
     * a successful crop goes on to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        Hashtable<String, String> parameters = new Hashtable<>();
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                String strFile = CameraUtil.getRealFilePath();
                File file = new File(strFile);
                // The camera result code is not checked here. The flow continues whenever the file
                // at CameraUtil's path exists.
                if (file.exists()) {
                    filePaths = strFile;
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", strFile);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                }
                break;
            // Looks up the file path behind the picked image's content URI through the DATA
            // column. A null result intent ends this case with no message.
            case REQEST_CODE_ALBUM:
                if (imageReturnIntent != null) {
                    Uri originalUri = imageReturnIntent.getData(); //获得图片的uri
                    String albumFileName = null;
                    ContentResolver cr = getContentResolver();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //查询所选图片的路径
                    Cursor cursor = cr.query(originalUri, proj, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        break;
                    }
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    if (cursor.moveToFirst()) {
                        //最后根据索引值获取图片路径
                        do {
                            // Loops over every row and keeps the last path read. For a single
                            // picked image that is its only row.
                            albumFileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());

                    }
                    cursor.close();
                    // Crop opens only when a path was found. Otherwise the gallery pick ends with
                    // no message.
                    if (!StringUtil.checkNull(albumFileName)) {
                        Intent intent = new Intent(this, ClipHeadImgActivity.class);
                        intent.putExtra("PATH", albumFileName);
                        startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                        filePaths = albumFileName;
                    }
                }
                break;
            case REQEST_CODE_CROP_RESULT:
                String cropPhoto = CropUtil.getRealFilePath();
                File cdf = new File(cropPhoto);
                // The crop result is uploaded only when the crop screen returned RESULT_OK and its
                // output file exists.
                if (resultCode == RESULT_OK && cdf.exists()) {
                    if (cropPhoto != null) {
                        parameters.put("sma_image", cropPhoto);
                        filePaths = cropPhoto;
                    } else {
                        parameters.put("sma_image", "");
                        filePaths = "";
                    }
                    // filePaths holds the crop path here, and it is also what gets uploaded.
                    uploadPic(filePaths);
                }
                break;
        }
    }

    /**
     * Downloads a clip in the background with downLoadMusic, then on the main thread shows row no
     * of ll_voice and makes it play the local file.
     */
    class MyTask extends AsyncTask<String, String, String> {

        /**
         * Index of the ll_voice child to reveal, from 0 to 3, given by the caller.
         */
        int no = 0;

        public MyTask(Context mContext, int n) {
            no = n;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String s = "";
            try {
                // A failed download returns "". onPostExecute still shows the row, and a tap then
                // plays that empty path.
                s = downLoadMusic(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return s;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            // Runs on the main thread, after doInBackground, so it may change the views.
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
     * Fetches the unread message count for this patient and order and updates the badge. A
     * non-"0000" code leaves the badge as it was.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    // The badge shows only for a positive count: "3" shows "3", while "0" or an
                    // empty value hides it. Float parsing also accepts values such as "2.0".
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

    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;

    /**
     * Called when an UpdateMessageEvent arrives. It fetches the count again from the server
     * instead of using the number carried by the event.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Frees a player that is still playing, then refreshes the unread count once a detail load has
     * set patientId, because that request needs the patient id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }

    private static final String BAOXIAN_SHUOMING_H5 = "http://m.app.example/hzb/baoxianshuoming.shtml";
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.app.example/hzb/message/bxsm.shtml";
}
