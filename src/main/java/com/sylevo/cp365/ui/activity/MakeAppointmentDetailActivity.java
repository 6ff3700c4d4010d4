/*
 * Shows one appointment order to the service provider, loaded by the order id in the intent, and
 * lets them grab the order, confirm a registration, save a remark, chat, call, play voice clips
 * and replace the customer signature on the receipt. initDatas does most of the work: its success
 * callback fills the sections, stores the patient and role fields, and starts the service-record
 * and unread-message requests. Pull-to-refresh and a successful signature update both run it
 * again. The signature flow goes through onClick, onActivityResult, uploadPic and completeUserInfo
 * in that order. One MediaPlayer field is shared by duration lookup and playback and is released
 * in onDestroy.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.AlarmDialog;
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
import com.sylevo.cp365.util.climimg.UniversalImageLoadTool;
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

public class MakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by the Log.i calls in the detail and grab callbacks.
     */
    public static final String TAG = LogUtils.makeLogTag(MakeAppointmentDetailActivity.class);
    /**
     * Intent extra key for the order id. initDatas reads it and strips ".0", so a caller passing
     * "12345.0" ends up with "12345".
     */
    public final static String INTENT_ORDERID = "orderid";
    /**
     * Intent extra key for the caller marker. After loading, the value "homepage" hides the
     * evaluation and reward sections.
     */
    public final static String INTENT_TYPE = "flag";
    /**
     * Page address passed as "projectUrl" to CompleteInfoProjectIntroductionActivity when
     * tv_dot_status is tapped.
     */
    public static final String h5_url = "http://m.app-host.example/yhb/project-dzsycklc.shtml";
    /**
     * Page address passed the same way when the ll_inipic row is tapped.
     */
    public static final String picc_h5_url = "http://m.app-host.example/hzb/baoxianshuoming.shtml";
    private ExpandableAdapter adapter;

    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;

    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.tv_user_tips)
    TextView tvUserTips;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    @Bind(R.id.tv_fee_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_time)
    TextView tvUserTime;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @Bind(R.id.confirm_info)
    LinearLayout confirmInfo;

    @Bind(R.id.ll_check_data)
    LinearLayout llCheckData;
    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;
    /**
     * Its first four children are the voice rows. Child index i is paired with voice clip i + 1 in
     * initDatas, and with the task's "no" field in onActivityResult.
     */
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;

    //无线回袓功能--签名、照切图片
    @Bind(R.id.insert_sign_pic)
    ImageView insert_sign_pic;
    /**
     * Picture slots one to four are filled in order by addPictures, each inside its matching
     * frame, and each opens the full-size viewer when tapped.
     */
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    /**
     * Delete icons. addPictures hides all four, so pictures shown on this screen can only be
     * viewed.
     */
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;
    /**
     * Default placeholder image, hidden by addPictures on every load.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;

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
     * Evaluation block, shown only when the order has a prize status of "1" and a star count.
     */
    @Bind(R.id.evaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;
    /**
     * Tag container. setCommentTag fills it once and ignores later calls while it has children.
     */
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.make_appointment_ll_visitdoor_pay)
    LinearLayout llVisitdoorPay;

    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.tv_user_pzhospital)
    TextView tvPzHospital;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvPzDoctorName;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvPzDepartment;
    @Bind(R.id.tv_pz_name)
    TextView tvPzName;
    @Bind(R.id.tv_user_pzidcard)
    TextView tvPzIdcard;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.img_dial)
    ImageView img_dial;

    @Bind(R.id.ll_sign_pic)
    LinearLayout ll_sign_pic;

    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;

    @Bind(R.id.iv_position)
    ImageView ivPosition;

    /**
     * Order id used by every request on this screen. It stays empty until initDatas reads the
     * intent.
     */
    private String orderid = "";
    /**
     * Patient fields copied from the detail response. The chat entry, the unread-count query and
     * the onResume refresh depend on them, and they stay empty strings until the first successful
     * load.
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * Toggle state of the service-record list. false means collapsed, and showOrHideView flips it.
     */
    boolean down = false;
    private String flag = "";
    private Context mContext = this;
    /**
     * One player shared by getMediaTime and play. Both call reset() before loading a source, so
     * only one clip is loaded at a time. onDestroy releases it and sets it to null, and both
     * methods create a new one when it is null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read from the current account when the activity is constructed. userId goes to the grab
     * request; userPartId controls the date format and hides the check-data block for "003".
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.item_make_appoint_iv_reward)
    ImageView ivReward;
    @Bind(R.id.rl_reward)
    RelativeLayout rl_reward;

    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.right_img)
    ImageView rightImg;
    /**
     * Service-record section, made visible only after a non-empty record list arrives.
     */
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.phone_ll)
    LinearLayout phone_ll;
    @Bind(R.id.tv_hulue)
    TextView tvHulue;

    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    /**
     * Remark input, active only for orders with status "1" and role "003".
     */
    @Bind(R.id.remark_et)
    EditText remarkEt;
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;

    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;

    /**
     * Saves the chat context with CaiboSetting, then opens the chat with the same patient fields.
     * The context holds the patient as receiver, this order, and order type "4". Before the detail
     * loads, these fields are empty strings.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        ChatRongYunData  mChatRongYunData=new ChatRongYunData();
        mChatRongYunData.setReciverUserId(patientId);
        mChatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        mChatRongYunData.setOrderId(orderid);
        mChatRongYunData.setReciverUserName(patientName);
        mChatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this,mChatRongYunData);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    /**
     * Total service count from the detail response. It is parsed with Integer.parseInt to compute
     * the remaining services, and defaults to "0".
     */
    String servicetimes="0";
    @OnClick(R.id.ll_inipic)
    void jumpToPiccWeb() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", picc_h5_url);
        startActivity(intent);
    }

    @OnClick(R.id.ll_address)
    void showOrHideView() {
        // From collapsed, a tap shows the down arrow and the list. The next tap shows the up arrow
        // and hides the list.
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
     * Sets the toolbar title and back button, loads the order, and installs a pull-to-refresh
     * handler that reruns the same three setup steps. PtrDefaultHandler allows pulling only when
     * the content is scrolled to its top.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDatas();
        initListview();
        setPic();
        mPtrFrameLayout.setPtrHandler(new
                PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        initDatas();
                        initListview();
                        setPic();
                    }
                });
    }

    private void initListview() {
        exlv.setAdapter(adapter);
    }

    /**
     * Tapping the signature image opens the camera/gallery chooser, which starts the signature
     * replacement flow.
     */
    private void setPic() {
        insert_sign_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }


    /**
     * Reads the order id, and the caller marker with it, only when the id extra is present. An
     * intent without the id leaves orderid as it was, which is empty on the first load. The
     * tv_dot_status listener is set on every call, whatever the response.
     */
    private void initDatas() {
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
        showDialog("正在加载，请稍后...");
        // The success callback does all the view binding. On a non-"0000" code or an error, the
        // callbacks end the refresh and close the progress dialog, leaving the views as they were,
        // so a failed refresh keeps the previous content.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {
                        Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                        // Called first on every response, so the pull-to-refresh header closes
                        // whether or not the code is a success.
                        mPtrFrameLayout.refreshComplete();
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            if (makeAppointmentDetailData.getData() != null) {
                                final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                                patientId = data.getUserId();
                                patientName = data.getUserName();
                                patientHeadUrl = data.getUserHeadPicUrl();
                                // mroletype must be set before getServiceRecordList runs, because
                                // that method calls equals on it.
                                mroletype = makeAppointmentDetailData.getData().getRoleType();
                                servicetimes=makeAppointmentDetailData.getData().getTimes();
                                getServiceRecordList();
                                tvUserName.setText(data.getUserName());
                                // Keeps the first ten characters, which is the yyyy-MM-dd part of
                                // a "yyyy-MM-dd HH:mm:ss" value.
                                String time = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                                tvCreateTime.setText("发布时间 " + time);
                                if (orderid.contains(".0")) {
                                    tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                                } else {
                                    tvOrderId.setText("预约号 " + orderid);
                                }
                                // Adds the yuan suffix only when it is missing: "80" becomes
                                // "80元", and "80元" passes through. StringUtil.showDiffSizeString
                                // then formats the result.
                                tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));

                                // Seven status codes (0, 1, 2, 3, -1, 5, 7) map to fixed labels.
                                // Any other code clears the label.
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
                                // The color is chosen from the label text. Codes 0 and 1 end up
                                // red; every other code, including the empty label, ends up grey.
                                String orderStatusStr = tvFeeStatus.getText().toString();
                                if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                                } else {
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                                }
                                tvUserDiseaseExplain.setText(data.getDesc());
                                if (!TextUtils.isEmpty(data.getMobile())) {
                                    // Shows a masked number. The dial dialog below is given the
                                    // unmasked number from the response.
                                    String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                    tvUserPhone.setText("电    话 " + hideMobile);
                                    tvUserPhone.setVisibility(View.VISIBLE);
                                    // The dial button appears only when the communicate flag is
                                    // non-empty and not "0". A null flag counts as empty and hides
                                    // the button.
                                    if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                        img_dial.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Util.showDailDialog(MakeAppointmentDetailActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                            }
                                        });
                                        img_dial.setVisibility(View.VISIBLE);
                                    } else {
                                        img_dial.setVisibility(View.GONE);
                                    }
                                    // The chat entry uses the same rule with the message flag, and
                                    // its unread count is fetched only when the entry is shown.
                                    // Both checks sit inside the non-empty mobile branch, so with
                                    // no mobile neither view's visibility changes.
                                    if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                        sixinLl.setVisibility(View.VISIBLE);
                                        getUnReadSixinNum();
                                    } else {
                                        sixinLl.setVisibility(View.GONE);
                                    }
                                }
                                if (!TextUtils.isEmpty(data.getAddress())) {
                                    tvUserAddress.setText("地址 " + data.getAddress());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    llAddress.setVisibility(View.VISIBLE);
                                    ivPosition.setVisibility(View.VISIBLE);
                                } else {
                                    llAddress.setVisibility(View.GONE);
                                }
                                // The map opens only when the coordinate string is present, and it
                                // receives the address with it.
                                ivPosition.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!StringUtil.checkNull(data.getP_latitude_longitude())){
                                            goToMap(data.getP_latitude_longitude(), data.getAddress());
                                        }
                                    }
                                });
                                // Sex "0" gives the male label and any other value the female one.
                                // Age "65" adds "65岁"; an empty age adds nothing.
                                if (!TextUtils.isEmpty(data.getRelationship())) {
                                    if ("0".equals(data.getPatientSex())) {
                                        tv_user_relationship.setText(data.getRelationship() + " 男 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                                    } else {
                                        tv_user_relationship.setText(data.getRelationship() + " 女 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                                    }
                                    tv_user_relationship.setVisibility(View.VISIBLE);
                                } else {
                                    tv_user_relationship.setVisibility(View.GONE);
                                }
                                //增加备注  陪检 要求携带工具、必备药品
                                if (mroletype.equals("002")) {
                                    // Builds up to two lines. Tool flag "0" says no tools, and any
                                    // other non-null value says tools are brought; the medicine
                                    // flag works the same way. With both flags null, the text is
                                    // empty but the view is still shown.
                                    StringBuffer buffer = new StringBuffer();
                                    buffer.append("");
                                    if (!StringUtil.checkNull(data.getIsHasTool())) {
                                        if (data.getIsHasTool().equals("0")) {
                                            buffer.append(String.format("没有%s工具\n", data.getService()));
                                        } else {    //为1和其他非0的情况  有工具
                                            buffer.append(String.format("有%s工具\n", data.getService()));
                                        }
                                    }

                                    if (!StringUtil.checkNull(data.getIsHasMedicina())) {
                                        if (data.getIsHasMedicina().equals("0")) {
                                            buffer.append("没有必备药品");
                                        } else {
                                            buffer.append("有必备药品");
                                        }
                                    }

                                    tv_user_remarks.setText(buffer.toString());
                                    tv_user_remarks.setVisibility(View.VISIBLE);
                                }
                                GlideUtil.setHeadImage(mContext, data.getUserHeadPicUrl(), ivUserHead, R.drawable.icon_head_default, R.drawable.icon_head_default);

                                // Runs only when both ends are non-empty. If the ends are equal
                                // and contain a space, userPartId "001" or "002" shows the full
                                // value and other parts show only the date. If the ends differ on
                                // the same day, start "D 08:00:00" and end "D 10:30:00" give "日期 D
                                // 08:00--10:30", because substring drops the last three characters
                                // ":00". Different days show "D1至D2". If the ends differ and
                                // either lacks a time part, the date line is left as it was.
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                                    String date_start = makeAppointmentDetailData.getData().getServiceTimeStart();//2010-12-12 00:00:00
                                    String date_end = makeAppointmentDetailData.getData().getServiceTimeEnd();
                                    if (date_start.equals(date_end)) {
                                        if (date_start.contains(" ")) {
                                            if (userPartId.equals("001") || userPartId.equals("002")) {
                                                tvUserDate.setText("日期 " + date_start);
                                            } else {
                                                String[] strings = date_start.split(" ");
                                                tvUserDate.setText("日期 " + strings[0]);
                                            }
                                            tvUserDate.setVisibility(View.VISIBLE);
                                        }
                                    } else if (!date_start.equals(date_end)) {
                                        String[] starttime = date_start.split(" ");//starttime[0] 是日期
                                        String[] endtime = date_end.split(" ");
                                        if (starttime.length > 1 && endtime.length > 1) {
                                            if (starttime[0].equals(endtime[0])) {
                                                tvUserDate.setText("日期 " + starttime[0] + " " + starttime[1].substring(0, starttime[1].length() - 3) + "--" + endtime[1].substring(0, endtime[1].length() - 3));
                                                tvUserDate.setVisibility(View.VISIBLE);
                                                tvUserTime.setVisibility(View.VISIBLE);
                                            } else {
                                                tvUserDate.setText("日期 " + starttime[0] + "至" + endtime[0]);
                                                tvUserDate.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                                // User sex "0" gives the male label and anything else the female
                                // one. The age suffix follows the same rule as the relationship
                                // line.
                                if ("0".equals(data.getUserSex())) {
                                    tvUserSexAge.setText("男 " + (TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁"));
                                } else {
                                    tvUserSexAge.setText("女 " + (TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁"));
                                }
                                // For role "001", the sub-service replaces the service name when
                                // it is present.
                                if ("001".equals(mroletype) && !TextUtils.isEmpty(data.getSubService())) {
                                    tvMakeAppointmentType.setText(data.getSubService() + " ");
                                } else {
                                    tvMakeAppointmentType.setText(data.getService() + " ");
                                }
                                tvMakeAppointmentContent.setText(data.getTimes() + "次");

                                // Role "003" overwrites the type and content set just above and
                                // hides the illness section. Other roles show that section.
                                if (mroletype.equals("003")) { //陪诊预约
                                    tvMakeAppointmentType.setText("" + data.getService());
                                    tvMakeAppointmentContent.setText(" " + data.getPzGhType());
                                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhHospital())) {
                                        tvPzHospital.setText("医院 " + makeAppointmentDetailData.getData().getPzGhHospital());
                                        tvPzHospital.setVisibility(View.VISIBLE);
                                    }
                                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzDoctorName())) {
                                        tvPzDoctorName.setText("医生 " + makeAppointmentDetailData.getData().getPzDoctorName());
                                        tvPzDoctorName.setVisibility(View.VISIBLE);
                                    }
                                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDepartName())) {
                                        tvPzDepartment.setText("科室 " + makeAppointmentDetailData.getData().getDepartName());
                                        tvPzDepartment.setVisibility(View.VISIBLE);
                                    }
                                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhUserName())) {
                                        tvPzName.setText("姓名 " + makeAppointmentDetailData.getData().getPzGhUserName());
                                        tvPzName.setVisibility(View.VISIBLE);
                                    }
                                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                                        String sid = makeAppointmentDetailData.getData().getPzUserIdcard();
                                        // Keeps four characters at each end with ten stars
                                        // between. An 18-character number shows its first 4
                                        // characters, ten stars, and its last 4.
                                        String sidDisp = sid.substring(0, 4) + "**********" + sid.substring(sid.length() - 4);
                                        tvPzIdcard.setText("身份证 " + sidDisp);
                                        tvPzIdcard.setVisibility(View.VISIBLE);
                                    }
                                    ill_detail_ll.setVisibility(View.GONE);
                                } else {
                                    ill_detail_ll.setVisibility(View.VISIBLE);
                                }
                                //上传的图片
                                addPictures(data.getPicture1(),
                                        data.getPicture2(),
                                        data.getPicture3(),
                                        data.getPicture4());

                                //上传的音频
                                final String[] voice = new String[4];
                                // The array is final so that each click listener below captures
                                // its own slot.
                                voice[0] = data.getVoice1();
                                voice[1] = data.getVoice2();
                                voice[2] = data.getVoice3();
                                voice[3] = data.getVoice4();
                                if (!TextUtils.isEmpty(data.getVoice1())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    // getMediaTime loads the clip to read its length. A length
                                    // below 60 seconds is shown as measured, such as "12.3'";
                                    // anything else shows "60'". A failed load measures 0.0.
                                    voice_1_time.setText((getMediaTime(voice[0]) < 60.0 ? getMediaTime(voice[0]) : "60") + "'");
                                    voice_1.setVisibility(View.VISIBLE);
                                    voice_1_time.setVisibility(View.VISIBLE);
                                    // The row index matches the clip index, so child 0 plays voice
                                    // 1, and so on. Rows for empty clips keep their layout
                                    // visibility.
                                    ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voice[0]);
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(data.getVoice2())) {
                                    voice_2_time.setText((getMediaTime(voice[1]) < 60.0 ? getMediaTime(voice[1]) : "60") + "'");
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
                                    voice_3_time.setText((getMediaTime(voice[2]) < 60.0 ? getMediaTime(voice[2]) : "60") + "'");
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
                                    voice_4_time.setText((getMediaTime(voice[3]) < 60.0 ? getMediaTime(voice[3]) : "60") + "'");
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

                                //签名
                                GlideUtil.setNormalImage(MakeAppointmentDetailActivity.this, data.getCONFIRM_PIC(), insert_sign_pic, -1, -1);

                                // The star count goes through Float.valueOf, so "4.5" shows four
                                // and a half stars. Tags are added only when the public evaluation
                                // is present.
                                if ("1".equals(data.getPrizeStatus()) && !StringUtil.checkNull(data.getStarCount())) {
                                    llEvaluation.setVisibility(View.VISIBLE);
                                    rl_reward.setVisibility(View.GONE);
                                    rbPatientEvaluation.setRating(Float.valueOf(data.getStarCount()));
                                    tvUserEvaluation.setText(data.getEvaluationContent());
                                    if (!StringUtil.checkNull(data.getPublicEvaluation())) {
                                        setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                                    }
                                } else {
                                    llEvaluation.setVisibility(View.GONE);
                                }
                                // Runs after addPictures, so the "003" rule overrides the
                                // check-data visibility set there. A "homepage" caller skips that
                                // rule.
                                if ("homepage".equals(flag)) {
                                    llEvaluation.setVisibility(View.GONE);
                                    rl_reward.setVisibility(View.GONE);
                                } else if ("003".equals(userPartId)) {
                                    llCheckData.setVisibility(View.GONE);
                                }
                                // Status "0" turns tv_user_chat into the grab button, which calls
                                // initOrderGrabOrIgnore with status "0". Other statuses hide it
                                // unless the block below reuses it.
                                if ("0".equals(data.getOrderStatus())) {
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
                                // Role "002" shows the user-status row and the insurance notice.
                                // With status "0" it always shows the notice and hides the time
                                // row. With other statuses it shows the time row, and shows the
                                // notice only when the insurance status is "1". Other roles hide
                                // all three insurance views.
                                if ("002".equals(data.getRoleType())) {
                                    ll_user_status.setVisibility(View.VISIBLE);
                                    if ("0".equals(data.getOrderStatus())) {
                                        tv_order_insurance1.setText("【医护到家】将免费为您和患者投保中国人保意外保险。");
                                        ll_order_insurance.setVisibility(View.VISIBLE);
                                        tv_order_insurance1.setVisibility(View.VISIBLE);
                                        tvUserTime.setVisibility(View.GONE);
                                    } else {
                                        tvUserTime.setVisibility(View.VISIBLE);
                                        tv_order_insurance1.setText("【医护到家】已免费为您和患者投保中国人保意外保险。");
                                        if ("1".equals(data.getInsuranceStatus())) {
                                            ll_order_insurance.setVisibility(View.VISIBLE);
                                            tv_order_insurance1.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_order_insurance.setVisibility(View.GONE);
                                            tv_order_insurance1.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    ll_user_status.setVisibility(View.GONE);
                                    ll_order_insurance.setVisibility(View.GONE);
                                    tv_order_insurance1.setVisibility(View.GONE);
                                }
                                // Status "1" with role "003" shows the remark box. With a
                                // registration date, it shows the reminder. Without one, it reuses
                                // tv_user_chat as a confirm button that opens
                                // MGPeizhenConfirmActivity with the order id.
                                if(data.getOrderStatus().equals("1") && data.getRoleType().equals("003")){
                                    if(data.getGhDate() != null && data.getGhDate().length() > 0){
                                        confirmInfo.setVisibility(View.VISIBLE);
                                        tvConfirmInfo.setText("特别提醒：为用户挂号的具体时间为"  + data.getGhDate() + "，切记");
                                    }else{
                                        confirmInfo.setVisibility(View.GONE);
                                        tv_user_chat.setVisibility(View.VISIBLE);
                                        tv_user_chat.setText("确认已挂号");
                                        tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(MakeAppointmentDetailActivity.this, MGPeizhenConfirmActivity.class);
                                                i.putExtra("orderId", data.getOrderId());
                                                startActivity(i);
                                            }
                                        });
                                    }
                                    remarkRl.setVisibility(View.VISIBLE);
                                    // The remark is saved when the keyboard send action fires or
                                    // Enter is pressed. Returning true consumes the event, and the
                                    // server message is shown as a toast.
                                    remarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                        @Override
                                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                                            boolean handled = false;
                                            if (actionId == EditorInfo.IME_ACTION_SEND ||
                                                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                                                bindObservable(mAppClient.saveOrderRemark(orderid, remarkEt.getText().toString()), new Action1<BaseData>() {
                                                    @Override
                                                    public void call(BaseData baseData) {
                                                        showToast(baseData.getMessage());
                                                    }
                                                }, new ErrorAction(MakeAppointmentDetailActivity.this));
                                                handled = true;
                                            }
                                            return handled;
                                        }
                                    });
                                }else{
                                    confirmInfo.setVisibility(View.GONE);
                                    remarkRl.setVisibility(View.GONE);
                                }
                            }
                            // Closes the progress dialog on success, even when the data body is
                            // null.
                            closeDialog();
                        } else {
                            showToast(makeAppointmentDetailData.getMessage());
                            mPtrFrameLayout.refreshComplete();
                            closeDialog();
                        }
                    }
                }, new ErrorAction(mContext) {
                    // Runs the base ErrorAction handling first, then clears the refresh and
                    // progress states like the other branches.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                }
        );

        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", h5_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Role type of the loaded order. It is null until the first successful detail response.
     */
    private String mroletype;

    /**
     * Only roles "001", "002" and "006" fetch service records. With a non-empty list it writes the
     * remaining count as total minus done, and the done count; total "10" with 3 records gives 7
     * and 3. It then builds the rows and shows the section. An empty list leaves the section as it
     * was, and a non-"0000" code shows the server message.
     */
    private void getServiceRecordList() {
        if ( mroletype.equals("002") || mroletype.equals("001")  || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        if (nurseServiceRecordData.getList().size() > 0) {
                            remainTv.setText(
                                    mFontUtil.toHtmlFormat("剩余服务" +
                                            mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), (Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size()) + "") + "次"));
                            usedTv.setText(
                                    mFontUtil.toHtmlFormat("已服务" +
                                            mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), nurseServiceRecordData.getList().size() + "") + "次"));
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
     * Clears the old rows first so that refreshes do not stack them. Row i is labelled i + 1, so
     * the first record reads "服务第1次", and each row shows its operate time.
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
     * Stops if the layout already has tags, so refreshes do not duplicate them. "a,b,c" gives
     * three tags. split drops trailing empty pieces, so "a,b," gives two. A string without commas
     * gives one tag.
     */
    private void setCommentTag(String tag, FlowLayout flowLayout) {
        if (flowLayout.getChildCount() > 0) {
            //再次加载
            return;
        }
        if (StringUtil.checkNull(tag)) {
            return;
        }
        if (tag.contains(",")) {
            //多个标签
            String[] tags = tag.split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv_tag.setText(tags[i]);
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }
        } else {
            //单个标签
            TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
            tv_tag.setText(tag);
            flowLayout.addView(tv_tag);
            flowLayout.requestLayout();
        }
    }

    /**
     * Passes the coordinate string and the address unchanged to NewMapViewActivity.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(MakeAppointmentDetailActivity.this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }


    /**
     * Hides the default image and all four delete icons. It then shows each non-empty picture in
     * its slot, with a tap that opens ShowPicActivity for that URL. Only picture 1 controls the
     * check-data block: a value shows it and an empty one hides it. Empty pictures 2 to 4 leave
     * their frames as they were.
     */
    public void addPictures(String picurl1, String picurl2, String picurl3, String picurl4) {
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(picurl1)) {
            llCheckData.setVisibility(View.VISIBLE);
            img_one_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl1, img_one, R.drawable.chat_default_avater, -1);
            img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl1);
                    MakeAppointmentDetailActivity.this.startActivity(intent);
                }
            });
        } else {
            llCheckData.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(picurl2)) {
            img_two_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl2, img_two, R.drawable.chat_default_avater, -1);
            img_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl2);
                    MakeAppointmentDetailActivity.this.startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(picurl3)) {
            img_three_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl3, img_three, R.drawable.chat_default_avater, -1);
            img_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl3);
                    MakeAppointmentDetailActivity.this.startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(picurl4)) {
            img_four_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl4, img_four, R.drawable.chat_default_avater, -1);
            img_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl4);
                    MakeAppointmentDetailActivity.this.startActivity(intent);
                }
            });
        }
    }

    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        //设置要播放的文件
        double time = 0;
        try {
            mediaPlayer.reset();
            String s = "";
            if (url.startsWith("http://")) {
                s = url;
            } else {
                s = "http://files.media-host.example/" + url;
            }
            mediaPlayer.setDataSource(s);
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
        // 12345 ms becomes 12.345 s, and HALF_UP rounding to one decimal gives 12.3.
        time = time / 1000.0;
        BigDecimal b = new BigDecimal(time);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Uses the same source rule as getMediaTime, then starts playback after a blocking prepare.
     * Errors are printed and nothing plays.
     */
    final void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        //设置要播放的文件
        try {

            mediaPlayer.reset();
            String s = "";
            if (url.startsWith("http://")) {
                s = url;
            } else {
                s = "http://files.media-host.example/" + url;
            }
            mediaPlayer.setDataSource(s);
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

    //异常弹窗提示
    AlarmDialog alarmDialog;
    /**
     * Message 1 is posted 3 seconds after a grab that needs checking; it dismisses the alert and
     * closes the screen. It relies on showHushiDialog having set alarmDialog first. onDestroy
     * removes any pending message 1.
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

    /**
     * Shows the grab result message in an AlarmDialog of type 2. A callback with code 0 closes the
     * screen, and every callback returns true.
     */
    public void showHushiDialog(String message) {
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
     * 抢约接口
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        // The progress dialog is closed in both the success and the error callbacks.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(final OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            //返回 checkby 是1的话
                            if ("0".equals(status)) {
                                // Only a grab (status "0") whose response has checkBy "1" shows
                                // the alert and schedules the delayed close. Any other success
                                // just closes the progress dialog, and a non-"0000" code shows the
                                // server message.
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
                }
        );
    }


    //=========================================修改回执客户签名start
    AlertDialog photoDialog;
    /**
     * Buttons from the chooser layout. onClick matches the clicked view against them with equals,
     * so they are looked up again each time showDialog builds a new chooser.
     */
    private TextView mTakePicButton, mGalleryButton, photodialog_cancle_btn;
    /**
     * Request codes for the camera, gallery and crop screens. They must stay distinct because
     * onActivityResult switches on them.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    /**
     * Shows the dialog first, then replaces its window content with the custom layout and sizes it
     * to wrap that content. Touches outside do not close it, so one of the three buttons must be
     * used.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);

        WindowManager.LayoutParams attr = photoDialog.getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(attr);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }


    /**
     * Drops the pending delayed close, then stops and releases the player and clears the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Expects a relative path with at least five "/"-separated parts. The first four become
     * folders under WQQ/ on external storage, and the fifth is the file name. For example,
     * "a/b/c/d/x.amr" maps to "<sd>/WQQ/a/b/c/d/x.amr". The clip is written there and the local
     * path is returned.
     */
    public String downLoadMusic(String url) throws IOException {
        String[] array = url.split("/");
        String path = "WQQ/" + array[0] + "/" + array[1] + "/" + array[2] + "/" + array[3];
        String fileName = array[4];
        URL musicUrl = new URL("http://files.media-host.example/" + url);
        // The connection is opened before the local file is prepared, and the finally block
        // disconnects it whether the copy succeeds or fails.
        HttpURLConnection conn = (HttpURLConnection) musicUrl.openConnection();
        //获取外部存储设备的目录
        String SDCard = "" + Environment.getExternalStorageDirectory();
        String pathName = SDCard + "/" + path + "/" + fileName;
        File file = new File(pathName);
        // Folders and the file are created only when the file is missing. An existing file is
        // truncated by FileOutputStream and rewritten.
        if (!file.exists()) {//如果对应的文件或者文件夹不存在的话
            System.out.println("exits");
            new File(SDCard + "/" + path).mkdirs();
            file.createNewFile();//当判断相应的文件不存在，则连同文件夹一起创建出来
        }
        InputStream is = null;
        OutputStream output = null;
        try {
            is = conn.getInputStream();
            output = new FileOutputStream(file);//这里发现就直接写入到文件中了，实现边下载边写入的效果
            // Copies in 4 KB chunks until read returns -1, writing each chunk to the file as it
            // arrives.
            byte[] buffer = new byte[4 * 1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();//将缓存区中的数据全部写出到文件
        } finally {
            // Both streams close and the connection disconnects even when the copy throws. The
            // IOException then reaches the caller.
            if (output != null) {
                output.close();
            }
            if (is != null) {
                is.close();
            }
            conn.disconnect();
        }
        return pathName;
    }


    @Override
    public void onClick(View v) {
        // The gallery button opens a pick screen over external images, and the camera button uses
        // CameraUtil's intent. Both dismiss the chooser after starting; cancel only dismisses it.
        if (v.equals(mGalleryButton)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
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
     * Sends the new signature URL for this order. On "0000" it reloads the whole detail through
     * initDatas, which shows its own progress dialog; otherwise it shows the server message.
     */
    public void completeUserInfo(String imgurl) {
        //修改陪诊陪检订单回执单客户签名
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
                }
        );
    }

    /**
     * Uploads the local file under the UPLOADJIANCHAZILIAO service name and id. A non-empty
     * returned URL is passed to completeUserInfo; an empty one ends the flow with no message.
     */
    public void uploadPic(String filePaths) {
        bindObservable(mAppClient.uploadPicNew(filePaths, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(final UploadPicData uploadImgData) {
                if (!TextUtils.isEmpty(uploadImgData.getUrl())) {
                    completeUserInfo(uploadImgData.getUrl());
                }
            }
        }, new ErrorAction(this) {
        });
    }

    /**
     * Latest local path in the signature flow: first the camera or gallery source, then the
     * cropped file that gets uploaded.
     */
    String filePaths = "";

    /**
     * Signature flow: a camera or gallery result opens the crop screen, and the crop result is
     * displayed and uploaded. A cancelled camera or crop screen, or a missing file, ends the flow
     * without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 下载音频后让对应的语音条可点击播放
        class MyTask extends AsyncTask<String, String, String> {
            /**
             * Index of the voice row to enable after the download. The constructor's context
             * argument is not stored.
             */
            int no = 0;

            public MyTask(Context context, int no) {
                this.no = no;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            /**
             * Downloads through downLoadMusic and returns the local path, or "" when an
             * IOException occurs.
             */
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

            /**
             * Runs on the main thread after the download. It shows row no and makes a tap on it
             * play the returned path.
             */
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
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                String fileName3 = CameraUtil.getRealFilePath();
                // The crop screen opens only when the camera returned RESULT_OK and the path from
                // CameraUtil exists. Otherwise nothing happens.
                if (resultCode == RESULT_OK && new File(fileName3).exists()) {
                    filePaths = fileName3;
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", fileName3);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                }
                break;

            case REQEST_CODE_ALBUM:
                // A null intent ends the flow, as happens when the pick is cancelled. A null
                // cursor shows a not-found toast and returns.
                if (data != null) {
                    String fileName2 = null;
                    Uri originalUri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = cr.query(originalUri, projection, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    // The loop keeps the last row's DATA value. For a single-row result, that is
                    // the picked image's path.
                    if (cursor.moveToFirst()) {//Cursor 的初始位置为 -1
                        do {
                            fileName2 = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();//关闭cursor
                    // The crop screen opens only with a non-empty path.
                    if (!StringUtil.checkNull(fileName2)) {
                        Intent intent = new Intent(this, ClipHeadImgActivity.class);
                        intent.putExtra("PATH", fileName2);
                        startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                        filePaths = fileName2;
                    }
                }
                break;


            case REQEST_CODE_CROP_RESULT:
                String fileName4 = CropUtil.getRealFilePath();
                if (resultCode == RESULT_OK && new File(fileName4).exists()) {
                    UniversalImageLoadTool.disPlay("file://" + fileName4, insert_sign_pic, R.drawable.m_testimg);
                    Hashtable<String, String> detailSaveMap = new Hashtable<String, String>();
                    if (fileName4 != null) {
                        detailSaveMap.put("sma_image", fileName4);
                        filePaths = fileName4;
                    } else {
                        detailSaveMap.put("sma_image", "");
                        filePaths = "";
                    }
                    uploadPic(filePaths);
                }
                break;
            default:
                break;
        }
    }

    //=========================================修改回执客户签名end

    public void getUnReadSixinNum() {
        // Queries unread chat messages between the current account and the patient for this order.
        // The account id is read at call time, not taken from the userId field.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(final UnReadMsgNumData unReadMsgNumData) {
                        if (unReadMsgNumData.getCode().equals("0000")) {
                            // The count is parsed as a float only to test whether it is above
                            // zero. "3" shows "3", while "0" or an empty value hides the badge. A
                            // non-"0000" code leaves the badge unchanged.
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
     * When an update-message event reaches this method, the unread badge is refreshed from the
     * server.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Refreshes the badge when the user returns to the screen, but only after a detail load has
     * set patientId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }
}
