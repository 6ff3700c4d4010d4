/*
 * Loads one order's detail by the id in the "info" extra, fills the screen from it, and lets the
 * current user either submit a price or call the grab-or-ignore service with status "1" through
 * hunlue. initDatas stores values from the response in fields such as orderId, sendUserId,
 * phoneNo, timeStart and guahaoTypeOld, which the click handlers and onActivityResult read later.
 * The price path runs from qiangyue through a minimum-price check, getPriceRate and a confirmation
 * dialog to initOfferPrice, which also sends any time range or profession code picked in
 * onActivityResult. A CountDownTimer counts down to thirty minutes after the order's creation time
 * and disables qiangyue when it finishes. A single MediaPlayer is shared by duration probing and
 * playback and is released in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.OfferPriceRefreshEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PzOfferActivity extends BaseActivity {

    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;

    @Bind(R.id.tv_user_pzdepartment_ll)
    LinearLayout llUserPzdepartmentl;

    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;

    @Bind(R.id.tv_user_pzdoctorname_ll)
    LinearLayout llUserPzdoctorname;

    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;

    @Bind(R.id.tv_user_address_ll)
    LinearLayout llUserAddress;

    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;

    @Bind(R.id.tv_user_date_ll)
    LinearLayout llUserDate;

    @Bind(R.id.tv_user_date_old_rl)
    RelativeLayout tvUserDateOldRl;

    @Bind(R.id.tv_user_date_old)
    TextView tvUserDateOld;

    @Bind(R.id.tv_user_date)
    TextView tvUserDate;

    @Bind(R.id.view_line)
    View viewLine;

    @Bind(R.id.tv_user_relationship)
    TextView tvUserRelationship;

    @Bind(R.id.offer_time)
    TextView oferrTime;

    @Bind(R.id.offer_head_time)
    TextView oferrTimeHeadTv;

    @Bind(R.id.hulu)
    Button hunlue;

    @Bind(R.id.qiangyue)
    Button qiangyue;

    @Bind(R.id.offer_edit)
    EditText offerEdit;

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;

    @Bind(R.id.iv_user_head)
    CircleImageView iv_user_head;

    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;

    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;

    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;

    @Bind(R.id.voice_1)
    TextView voice_1;

    @Bind(R.id.voice_1_time)
    TextView voice_1_time;

    @Bind(R.id.voice_2)
    TextView voice_2;

    @Bind(R.id.voice_2_time)
    TextView voice_2_time;

    @Bind(R.id.voice_3)
    TextView voice_3;

    @Bind(R.id.voice_3_time)
    TextView voice_3_time;

    @Bind(R.id.voice_4)
    TextView voice_4;

    @Bind(R.id.voice_4_time)
    TextView voice_4_time;

    @Bind(R.id.tv_offer_desc)
    TextView tv_offer_desc;

    @Bind(R.id.offer_suggest)
    TextView offer_suggest;

    @Bind(R.id.iv_position)
    ImageView iv_position;

    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;

    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;

    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;

    @Bind(R.id.tv_user_pzidcard)
    TextView patientIdCardTv;

    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;

    @Bind(R.id.tv_order_remark)
    TextView orderRemark;

    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;

    @Bind(R.id.tv_user_pzdisease_ll)
    LinearLayout ll_user_pzdisease;

    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;

    @Bind(R.id.guahao_type_old_tv)
    TextView guahaoTypeOldTv;

    @Bind(R.id.guahao_type_new_tv)
    TextView guahaoTypeNewTv;

    @Bind(R.id.modify_time_rl)
    RelativeLayout modify_time_rl;

    @Bind(R.id.tv_patient_name)
    TextView patientNameTv;

    @Bind(R.id.tv_user_phone)
    TextView patientPhoneTv;

    @Bind(R.id.offer_pz_createtime)
    TextView createTimeTv;

    @Bind(R.id.offer_pz_orderid)
    TextView orderIdTv;

    @Bind(R.id.tv_username_name)
    TextView tv_username_name;

    /**
     * Read once when the activity is constructed; it is sent as the offering user in
     * initOfferPrice and as the acting user in initOrderGrabOrIgnore.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    /**
     * Created at the end of initDatas and cancelled in onDestroy, so onDestroy relies on initDatas
     * having reached that point.
     */
    CountDownTimer timer;

    /**
     * Shared by getMediaTime and play; both reset it before setting a new source, so probing a
     * duration stops any clip that is playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    public static final String TAG = LogUtils.makeLogTag(PzOfferActivity.class);
    /**
     * Filled from the detail response's userId and passed to the price submission as the sending
     * user.
     */
    private String sendUserId = "";


    /**
     * Holds the raw text of offerEdit captured on the last qiangyue click; the confirmation dialog
     * submits this exact string.
     */
    private String offerPrice = "";

    private String orderId = "";
    private String phoneNo = "";
    private String p_latitude_longitude = "";
    private String nativePlace = "";
    private String address = "";
    /**
     * Overwritten from the detail response; only the values "0" and "1" change modify_time_rl's
     * visibility, and any other value leaves it as it was.
     */
    private String isChangeDate = "1";

    AlarmDialog alarmDialog;

    /**
     * guahaoTypeOld is the type from the server, and guahaoTypeNew is the type chosen in the
     * picker, reset to empty when it equals the old one.
     */
    private String guahaoTypeOld = "";
    private String guahaoTypeNew = "";
    @Bind(R.id.guahao_type_modify_tv)
    TextView guahaoTypeModifyTv;

    /**
     * Stays empty unless the picker returns a type that differs from the old one; it is always
     * sent with the price, so empty means no change.
     */
    private String newProfessionCode = "";

    /**
     * The two request codes must stay distinct because onActivityResult tells the time result and
     * the type result apart only by this value.
     */
    private static final int REQEST_CODE_TIME = 1;
    private static final int REQUEST_CODE_MODIFY_TYPE = 1234;
    /**
     * Set only when the intent's role code is "003", "004" or "005"; the time-change result is
     * applied only when it equals "003".
     */
    String mrolecode = "";

    /**
     * Cleared and refilled on each successful detail load, then rendered by AddServiceView.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();

    /**
     * Appended to by getProfessionList; its order must match the names handed to the type picker,
     * because the picker's returned index is used to look up the profession id.
     */
    private List<RoleData.RoleListEntity.ProListEntity> proList = new ArrayList<>();

    /**
     * timeStart and timeEnd keep the server's range for comparison, while the modify pair starts
     * as a copy and is replaced by the picker result before being sent with the price.
     */
    String timeStart = "";
    String modifyTimeStart = "";
    String timeEnd = "";
    String modifyTimeEnd = "";

    /**
     * Opens the description screen and passes a fixed page address in the "projectUrl" extra.
     */
    @OnClick(R.id.nursepz_addservice_topll)
    void jumpToSHuoMing() {
        Intent intentIntroduction = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intentIntroduction.putExtra("projectUrl", "http://m.app.example/hzb/message/zengzhi.shtml");
        startActivity(intentIntroduction);
    }

    @Bind(R.id.modify_time)
    TextView modify_time;

    /**
     * Opens the time selector in mode 2 for a result; the chosen range is handled by the
     * REQEST_CODE_TIME branch of onActivityResult.
     */
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        String titletv = "更改时间";
        Intent intent = AppointmentTimeSelectActivity.getIntent(this, 2, titletv);
        startActivityForResult(intent, REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Rebuilds newAddserviceLl with a divider before the first item and after the last, and hides
     * the midline of the last item only. For example, three services give five children: divider,
     * item, item, item without midline, divider. An empty list leaves the container empty but
     * still makes it visible. Each divider is inflated once per call and added at most once.
     */
    public void AddNewServiceView() {

        newAddserviceLl.removeAllViews();

        View viewTop = View.inflate(this, R.layout.include_divider, null);

        View viewBottom = View.inflate(this, R.layout.include_divider, null);

        for (int i = 0; i < addedService.size(); i++) {

            if (i == 0) {
                newAddserviceLl.addView(viewTop);
            }
            View itemView = View.inflate(this, R.layout.guahao_newservice_layout, null);

            TextView serNameTv = (TextView) itemView.findViewById(R.id.newservice_name_tv);

            TextView priceTv = (TextView) itemView.findViewById(R.id.newservice_price_tv);

            View lineView = itemView.findViewById(R.id.midline);

            serNameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");

            if (i == addedService.size() - 1) {
                lineView.setVisibility(View.GONE);
            }

            newAddserviceLl.addView(itemView);

            if (i == addedService.size() - 1) {
                newAddserviceLl.addView(viewBottom);
            }

        }
        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters: the layout is set before any bound view is used, initPriceView runs before
     * initDatas, and the qiangyue click reads orderId only when tapped, after initDatas has filled
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_pz);
        // Hidden until the detail response says the type may be changed (isUpdateGhType "1").
        guahaoTypeModifyTv.setVisibility(View.GONE);
        getSupportActionBar().setTitle("填写报价");

        // The request is asynchronous; if the type picker is opened before it returns, proList and
        // the picker list are still empty.
        getProfessionList();

        // Colours the first four characters of the layout's text red; the detail response later
        // replaces this text with a plain string for role codes "003", "004" and "005", which
        // removes the span.
        SpannableStringBuilder ss = new SpannableStringBuilder(offer_suggest.getText());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
        ss.setSpan(fcs, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        offer_suggest.setText(ss);

        initPriceView();
        initDatas();
        // Sends status "1" for the current order through initOrderGrabOrIgnore; on success the
        // screen closes.
        hunlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOrderGrabOrIgnore(orderId, "1");
            }
        });
    }

    /**
     * Fills proList from the profession list by adding the profession entries of every role whose
     * id is "003". Nothing is cleared first, so a second call would add duplicates. A response
     * code other than "0000" leaves the list unchanged.
     */
    private void getProfessionList() {

        bindObservable(mAppClient.getProfessionList(""), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                if ("0000".equals(roleData.getCode())) {

                    ArrayList<RoleData.RoleListEntity> roleList = roleData.getRoleList();
                    for (int i = 0; i < roleList.size(); i++) {

                        RoleData.RoleListEntity roleListEntity = roleList.get(i);

                        if ("003".equals(roleListEntity.getRoleId())) {
                            proList.addAll(roleListEntity.getProList());
                        }
                    }

                }

            }
        }, new ErrorAction(this));

    }

    /**
     * The names are copied in proList order, so the "firstIndex" returned by the picker maps
     * straight back to proList in onActivityResult.
     */
    @OnClick(R.id.guahao_type_modify_tv)
    public void clickToModifyType() {

        ArrayList<String> proListStr = new ArrayList<>();
        for (int i = 0; i < proList.size(); i++) {
            proListStr.add(proList.get(i).getProfessionName());
        }

        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "选择类型", proListStr);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_TYPE);
    }


    /**
     * 报价
     */
    private void initPriceView() {

        // The hint comes from a stored setting, and the default is used when none is stored.
        offerEdit.setHint(CaiboSetting.getStringAttr(this, "key_offerhint", ""));

        qiangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty input and a lone "." before parsing, since neither can be read as
                // a number.
                if (!TextUtils.isEmpty(offerEdit.getText()) && !".".equals(offerEdit.getText().toString())) {
                    offerPrice = offerEdit.getText() + "";
                    // The minimum comes from the "offer_price" setting, defaulting to "0". For
                    // example, with a minimum of "50", an input of "30" shows the toast and stops;
                    // an input of "50" passes.
                    if (Float.parseFloat(offerPrice) < Float.valueOf(CaiboSetting.getStringAttr(PzOfferActivity.this, "offer_price", "0"))) {

                        showToast("输入金额不小于" + CaiboSetting.getStringAttr(PzOfferActivity.this, "offer_price", "0") + "元");
                        return;
                    } else {
                        // AddPrice is zero, so price is just the input parsed as a float and
                        // turned back into text: "150" becomes "150.0".
                        float AddPrice = 0;
                        String price = (Float.parseFloat(offerPrice) + AddPrice) + "";

                        // Asks the server for the rate on this price and order; only a "0000"
                        // reply opens the confirmation dialog, and any other code does nothing
                        // visible.
                        bindObservable(mAppClient.getPriceRate(price, orderId), new Action1<PriceRateData>() {
                                    @Override
                                    public void call(PriceRateData priceRateData) {
                                        if ("0000".equals(priceRateData.getCode())) {
                                            float price = priceRateData.getTcblNum();
                                            int i = (int) (price * 100);


                                            // The dialog's message is built from the server's
                                            // offerPrice and techServiceFee values; callback code
                                            // 0 submits the price, and every callback returns
                                            // true.
                                            alarmDialog = new AlarmDialog(PzOfferActivity.this, 1, new IRespCallBack() {
                                                @Override
                                                public boolean callback(int callCode, Object... param) {
                                                    if (callCode == 0) {
                                                        // Submits the raw text the user typed, not the
                                                        // float-formatted price sent to getPriceRate.
                                                        initOfferPrice(orderId, userId, sendUserId, offerPrice);
                                                    }
                                                    return true;
                                                }
                                            }, "提示", "完成本次服务您将获得用户支付的全额费用" + priceRateData.getOfferPrice() + "元，平台将收取固定技术服务费" + priceRateData.getTechServiceFee() + "元，请确认您可以准时为用户提供服务，否则会降低您的派单数量。");
                                            alarmDialog.setStr_okbtn("提交报价");
                                            alarmDialog.setStr_cancelbtn("重新报价");
                                            alarmDialog.show();
                                        }

                                    }
                                }, new ErrorAction(PzOfferActivity.this)

                        );


                    }
                } else {
                    showToast("请输入报价");
                }
            }
        });

    }

    /**
     * Expects the "info" extra to hold a HomeAppointmentListItemDetail; its order id drives the
     * detail request, and its role code, department, doctor name and times are used alongside the
     * server data.
     */
    private void initDatas() {


        HomeAppointmentListData.HomeAppointmentListItemDetail data = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = data.getOrderId();

        // The loading dialog is closed at the end of the success callback whatever the response
        // code, and also by the error action below.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {

                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            if (makeAppointmentDetailData.getData() != null) {

                                // Cleared before adding so a repeated load does not duplicate
                                // rows; with no services, the top container is hidden instead.
                                addedService.clear();
                                if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                                    addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                                    AddServiceView();

                                    nursepzAddserviceTopLl.setVisibility(View.VISIBLE);

                                } else {
                                    nursepzAddserviceTopLl.setVisibility(View.GONE);
                                }
                                MakeAppointmentDetailData.DataEntity datas = makeAppointmentDetailData.getData();

                                // Stored for the role "003" branch below, which decides whether
                                // the time can be changed.
                                isChangeDate = datas.getIsChangeDate();

                                phoneNo = datas.getMobile();
                                sendUserId = datas.getUserId();
                                tv_user_name.setText(datas.getPatientName());
                                // A sex value of "0" gives one label and any other value the
                                // other; an empty age is left out.
                                tv_user_sex_age.setText((datas.getUserSex().equals("0") ? "男 " : "女 ") + (TextUtils.isEmpty(datas.getUserAge()) ? "" : (datas.getUserAge() + "岁")));
                                tv_user_disease_explain.setText(datas.getDesc());
                                p_latitude_longitude = datas.getP_latitude_longitude();
                                nativePlace = datas.getNativePlace();
                                address = datas.getAddress();

                                patientNameTv.setText(datas.getRelationship() + "  " + datas.getPzGhUserName() + "  "
                                        + (("0".equals(datas.getPatientSex()) ? "男 " : "女 ")) + (TextUtils.isEmpty(datas.getPatientAge()) ? "  " : ("  " + datas.getPatientAge() + "岁")));
                                // The text is composed but the view is hidden right away, so it
                                // never shows.
                                patientNameTv.setVisibility(View.GONE);


                                if (!TextUtils.isEmpty(datas.getUserName())) {
                                    // An empty relationship falls back to a fixed label; the whole
                                    // line is hidden when the user name is empty.
                                    tv_username_name.setText("姓    名    " + datas.getUserName() + "  " + ("0".equals(datas.getPatientSex()) ? "男" : "女") + "  " + (TextUtils.isEmpty(datas.getPatientAge()) ? "" : (datas.getPatientAge() + "岁  ")) + "  " + (TextUtils.isEmpty(datas.getRelationship()) ? "自己" : datas.getRelationship()));
                                    tv_username_name.setVisibility(View.VISIBLE);
                                } else {
                                    tv_username_name.setVisibility(View.GONE);
                                }

                                //手机号
                                patientPhoneTv.setText("手机号    " + datas.getMobile());

                                //身份证
                                if (!StringUtil.checkNull(datas.getPzUserIdcard())) {
                                    // The masking offsets depend on length: an 18-character card
                                    // calls getReplaceString(card, 9, 4), and a 10-character card
                                    // calls getReplaceString(card, 2, 3). A non-empty card of 7
                                    // characters or fewer leaves the view's text as it was but
                                    // still makes it visible.
                                    if (datas.getPzUserIdcard().length() > 14) {
                                        patientIdCardTv.setText("身份证    " + StringUtil.getReplaceString(datas.getPzUserIdcard(), 9, (datas.getPzUserIdcard().length() - 14)));
                                    } else if (datas.getPzUserIdcard().length() > 7) {
                                        patientIdCardTv.setText("身份证    " + StringUtil.getReplaceString(datas.getPzUserIdcard(), 2, (datas.getPzUserIdcard().length() - 7)));
                                    }
                                    patientIdCardTv.setVisibility(View.VISIBLE);
                                } else {
                                    patientIdCardTv.setVisibility(View.GONE);
                                }
                                createTimeTv.setText("发布时间 " + datas.getCreateTime());
                                orderIdTv.setText("预约号 " + datas.getOrderId());

                                //备注
                                if (!TextUtils.isEmpty(datas.getDesc())) {
                                    LLorderRemark.setVisibility(View.VISIBLE);
                                    orderRemark.setText(datas.getDesc());
                                } else {
                                    LLorderRemark.setVisibility(View.GONE);
                                }

                                // Kept final in an array so the click listeners below can capture
                                // each url by its slot index.
                                final String[] voice = {datas.getVoice1(), datas.getVoice2(), datas.getVoice3(), datas.getVoice4()};
                                GlideUtil.setHeadImage(PzOfferActivity.this, datas.getUserHeadPicUrl(), iv_user_head,
                                        R.drawable.icon_head_default, -1);
                                // Each non-empty recording slot probes its duration with
                                // getMediaTime, which prepares the source synchronously, and binds
                                // child i of ll_voice to play that slot. This assumes the layout's
                                // children follow slot order.
                                if (!TextUtils.isEmpty(datas.getVoice1())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    // Durations under 60 seconds show with one decimal, for
                                    // example "45.7'"; anything longer shows "60'". A failed probe
                                    // shows "0.0'".
                                    voice_1_time.setText((getMediaTime(voice[0]) < 60 ? String.valueOf(getMediaTime(voice[0])) : "60") + "'");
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
                                if (!TextUtils.isEmpty(datas.getVoice2())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    voice_2_time.setText((getMediaTime(voice[1]) < 60 ? String.valueOf(getMediaTime(voice[1])) : "60") + "'");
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
                                if (!TextUtils.isEmpty(datas.getVoice3())) {
                                    voice_3_time.setText((getMediaTime(voice[2]) < 60 ? String.valueOf(getMediaTime(voice[2])) : "60") + "'");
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
                                if (!TextUtils.isEmpty(datas.getVoice4())) {
                                    voice_4_time.setText((getMediaTime(voice[3]) < 60 ? String.valueOf(getMediaTime(voice[3])) : "60") + "'");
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

                                String age = "";
                                String sex = "";
                                // age and sex stay empty when the server sends nothing; a sex
                                // other than "0" gets the second label, matching the lines above.
                                if (!TextUtils.isEmpty(datas.getPatientAge())) {
                                    age = datas.getPatientAge();
                                }
                                if (!TextUtils.isEmpty(datas.getPatientSex())) {
                                    if (datas.getPatientSex().equals("0")) {
                                        sex = "男";
                                    } else {
                                        sex = "女";
                                    }
                                }
                                if (!TextUtils.isEmpty(datas.getRelationship())) {
                                    tvUserRelationship.setText(datas.getRelationship() + " " + sex + " " + (age.equals("") ? "" : (age + "岁")));
                                } else {
                                    tvUserRelationship.setVisibility(View.GONE);
                                }


                                tv_make_appointment_type.setText(datas.getService());

                                // Only the exact value "1" shows the type-change control; null or
                                // any other value hides it.
                                if (TextUtils.equals("1", makeAppointmentDetailData.getData().getIsUpdateGhType())) {
                                    guahaoTypeModifyTv.setVisibility(View.VISIBLE);
                                } else {
                                    guahaoTypeModifyTv.setVisibility(View.GONE);
                                }

                                // guahaoTypeOld is recorded only when non-empty; it is what the
                                // picker result is compared against.
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType())) {
                                    guahaoTypeOld = makeAppointmentDetailData.getData().getPzGhType();
                                    guahaoTypeNewTv.setText(makeAppointmentDetailData.getData().getPzGhType());
                                }

                                // Role codes come from the intent's item, not the detail response,
                                // and pick which rows are reused for which content. A code other
                                // than "003", "004" or "005" leaves those rows with their layout
                                // defaults.
                                if (data.getRoleCode().equals("003")) {
                                    mrolecode = "003";
                                    if (!TextUtils.isEmpty(datas.getPzGhHospital())) {

                                        tvUserPzdepartment.setText(datas.getPzGhHospital());
                                        llUserPzdepartmentl.setVisibility(View.VISIBLE);
                                    } else {
                                        llUserPzdepartmentl.setVisibility(View.GONE);
                                    }


                                    llUserPzdoctorname.setVisibility(View.VISIBLE);
                                    // Department text falls back in order: the server's departName
                                    // with "|" turned into spaces, then depart1 and depart2
                                    // together, then depart1 alone; if none is present, the row is
                                    // hidden.
                                    if (!TextUtils.isEmpty(datas.getDepartName())) {
                                        tvUserPzdoctorname.setText(datas.getDepartName().replace("|", " "));
                                    } else if (!TextUtils.isEmpty(data.getDepart1()) && !TextUtils.isEmpty(data.getDepart2())) {
                                        tvUserPzdoctorname.setText(data.getDepart1() + " " + data.getDepart2());
                                    } else if (!TextUtils.isEmpty(data.getDepart1())) {
                                        tvUserPzdoctorname.setText(data.getDepart1());
                                    } else {
                                        llUserPzdoctorname.setVisibility(View.GONE);
                                    }
                                    LogUtils.LOGD("TAG", data.getDepart1() + data.getDepart2());

                                    if (!TextUtils.isEmpty(datas.getDiseaseName())) {
                                        tv_user_pzdisease.setText(datas.getDiseaseName());
                                        ll_user_pzdisease.setVisibility(View.VISIBLE);
                                    } else {

                                        ll_user_pzdisease.setVisibility(View.GONE);
                                    }


                                    if (!TextUtils.isEmpty(data.getDoctorName())) {
                                        tvUserAddress.setText(data.getDoctorName());
                                        llUserAddress.setVisibility(View.VISIBLE);
                                    } else {
                                        llUserAddress.setVisibility(View.GONE);
                                    }


                                    // The originals are copied into the modify pair so a price
                                    // submitted without touching the picker sends the original
                                    // range.
                                    timeStart = makeAppointmentDetailData.getData().getServiceTimeStart();
                                    timeEnd = makeAppointmentDetailData.getData().getServiceTimeEnd();

                                    modifyTimeStart = timeStart;
                                    modifyTimeEnd = timeEnd;

                                    // Kept in a field because onActivityResult shows it as the old
                                    // time when the user picks a different range.
                                    ghServiceTime = datas.getGhServiceTime();
                                    // Display rules: ghServiceTime wins, with "_" shown as a
                                    // space. Otherwise the part before the first space of each end
                                    // is used; "d1 08:00" and "d1 18:00" show "d1", and "d1 08:00"
                                    // and "d2 08:00" show "d1至d2".
                                    if (!TextUtils.isEmpty(datas.getGhServiceTime())) {
                                        tvUserDate.setText(datas.getGhServiceTime().replace("_", " "));
                                    } else if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {

                                        if (makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0].equals(makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0])) {
                                            tvUserDate.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0]);
                                        } else {
                                            tvUserDate.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0] + "至" + makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0]);
                                        }

                                    }


                                    if (data.getService().equals("名院病床")) {
                                        tv_offer_desc.setText("输入服务金额(不含床位费)");
                                    } else {
                                        tv_offer_desc.setText("输入服务金额(不含挂号费)");
                                    }

                                    offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");

                                    ill_detail_ll.setVisibility(View.GONE);


                                    // The time can be changed only when isChangeDate is "1"; "0"
                                    // hides the control.
                                    if (isChangeDate.equals("0")) {

                                        modify_time_rl.setVisibility(View.GONE);
                                    } else if (isChangeDate.equals("1")) {
                                        modify_time_rl.setVisibility(View.VISIBLE);

                                    }
                                } else if (data.getRoleCode().equals("004")) {
                                    mrolecode = "004";
                                    String hideMobile = StringUtil.getReplaceString(phoneNo, 2, 4);
                                    tvUserPzdepartment.setText("电    话:" + hideMobile);
                                    tvUserPzdoctorname.setText("服务时间:" + datas.getTimes() + "周");
                                    tvUserAddress.setText("开始时间:" + datas.getServiceTimeStart());

                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    tvUserDate.setText("服务地点:" + datas.getAddress());
                                    tv_offer_desc.setText("输入服务金额");
                                    offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                    ill_detail_ll.setVisibility(View.VISIBLE);

                                    iv_position.setVisibility(View.VISIBLE);

                                    modify_time_rl.setVisibility(View.GONE);//004不能修改时间


                                } else if (data.getRoleCode().equals("005")) {
                                    mrolecode = "005";
                                    String hideMobile = StringUtil.getReplaceString(phoneNo, 2, 4);
                                    tvUserPzdepartment.setText("电    话:" + hideMobile);
                                    tvUserPzdoctorname.setText("服务时间:" + datas.getTimes() + "个月");
                                    tvUserAddress.setText("开始时间:" + datas.getServiceTimeStart());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    tvUserDate.setText("服务地点:" + datas.getAddress());
                                    tv_offer_desc.setText("输入服务金额");
                                    offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                    ill_detail_ll.setVisibility(View.GONE);
                                    iv_position.setVisibility(View.VISIBLE);
                                    modify_time_rl.setVisibility(View.GONE);

                                }


                                // The map opens only when coordinates were received; otherwise the
                                // tap is ignored.
                                iv_position.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!StringUtil.checkNull(p_latitude_longitude)) {
                                            goToMap(p_latitude_longitude, address);
                                        }
                                    }
                                });
                            }
                        }

                        // Runs even when the code is not "0000" or the data is null, so the
                        // loading dialog never stays open on a failed response.
                        closeDialog();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );

        // A missing or unparsable date leaves the value at 0, which throws the countdown off. For
        // example, a failed createTime makes times hugely negative, so the timer expires at once.
        long sysTime = 0;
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

        // 下单后30分钟内可报价
        long times = 1800000 + createTime - sysTime;


        // With times at zero or below, CountDownTimer calls onFinish straight away, so an expired
        // order opens with qiangyue already disabled.
        timer = new CountDownTimer(times, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // 1050000 ms gives 17 minutes and 30 seconds, shown as "17:30"; 65000 ms gives
                // "1:05" because seconds under 10 get a leading zero.
                long min = millisUntilFinished / 1000 / 60;
                long second = millisUntilFinished / 1000 % 60;

                String secondStr = second + "";
                if (second < 10) {
                    secondStr = "0" + second;
                }
                TextParser textParser = new TextParser();

                textParser.append(min + ":" + secondStr, getDensityBySP(14), Color.parseColor("#FF3B30"));

                textParser.parse(oferrTime);
            }

            @Override
            public void onFinish() {
                // Once expired, qiangyue is greyed and disabled, but hunlue stays usable.
                oferrTime.setText("已过期");
                oferrTimeHeadTv.setText("");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);
            }

        }.start();
    }


    /**
     * Renders one row per added service into nursepzAddserviceLl, with no dividers; this is the
     * renderer the detail load calls.
     */
    public void AddServiceView() {
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addedService.size(); i++) {
            View itemView = View.inflate(this, R.layout.nursepz_addservice_layout, null);

            TextView serNameTv = (TextView) itemView.findViewById(R.id.nursepz_addservice_name_tv);

            TextView priceTv = (TextView) itemView.findViewById(R.id.nursepz_addservice_price_tv);

            serNameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");

            nursepzAddserviceLl.addView(itemView);

        }

    }


    /**
     * Opens the map screen with the raw coordinate string and address as extras.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }


    /**
     * Set from the detail response and read by onActivityResult; it can be null when the response
     * has none, and that case is treated the same as empty.
     */
    String ghServiceTime;


    /**
     * Sends the price with the modify time range (the originals unless changed) and
     * newProfessionCode. A "0000" reply posts OfferPriceRefreshEvent so subscribers can reload,
     * then closes the screen; any other code shows the server message and keeps the screen open
     * for another try.
     */
    private void initOfferPrice(String orderId, String offerUserId, String sendUserId, String offerPrice) {

        bindObservable(mAppClient.getOfferPrice(orderId, offerUserId, sendUserId, offerPrice, modifyTimeStart, modifyTimeEnd, newProfessionCode), new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice data) {

                        LogUtils.LOGD(TAG, "提交报价按钮" + data.toString());

                        if (data.getCode().equals("0000")) {
                            EventBus.getDefault().post(new OfferPriceRefreshEvent());
                            closeDialog();
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }

        );
    }


    /**
     * Shows the loading dialog, then sends the status for this order and user; success closes the
     * screen, and failure shows the server message. The dialog is closed on both the success and
     * error paths.
     */
    private void initOrderGrabOrIgnore(String orderId, String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());


                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            closeDialog();
                            finish();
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

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        timer.cancel();
        timer = null;

        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 语音时长单位秒
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double time = 0;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")) {
                url = "http://file.cdn.example/" + url;
            }
            mediaPlayer.setDataSource(url);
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
        time = time / 1000;
        return new BigDecimal(time).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the same url rule as getMediaTime, then prepares synchronously and starts; a failure is
     * only printed, so nothing plays and the user gets no message.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")) {
                url = "http://file.cdn.example/" + url;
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
     * Dispatches on the request code; both branches act only on RESULT_OK and read extras from
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQEST_CODE_TIME) {
            // The time result is applied only for role code "003"; for other roles a picked range
            // is ignored and the original range is still sent.
            if (resultCode == RESULT_OK && !StringUtil.checkNull(mrolecode) && mrolecode.equals("003")) {

                String resultTimeStart = data.getStringExtra("startTime");
                String resultTimeEnd = data.getStringExtra("endTime");

                // If the picked range matches the original, the old-time row is hidden and the
                // date is shown in dark text. Otherwise the old range (ghServiceTime if set, else
                // the computed day text) is shown above the new range in red.
                if (DateUtil.isTimeEqual(resultTimeStart, timeStart) && DateUtil.isTimeEqual(resultTimeEnd, timeEnd)) {
                    tvUserDateOldRl.setVisibility(View.GONE);
                    if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                        tvUserDate.setText(timeStart.split(" ")[0]);
                    } else {
                        tvUserDate.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                    }
                    tvUserDate.setTextColor(Color.parseColor("#222222"));
                } else {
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

                    if (TextUtils.equals(resultTimeStart.split(" ")[0], resultTimeEnd.split(" ")[0])) {
                        tvUserDate.setText(resultTimeStart.split(" ")[0]);
                    } else {
                        tvUserDate.setText(resultTimeStart.split(" ")[0] + "至" + resultTimeEnd.split(" ")[0]);
                    }
                    tvUserDate.setTextColor(Color.parseColor("#FF0000"));
                }

                // Stored even when equal to the originals, so initOfferPrice always sends the
                // latest pick.
                modifyTimeStart = resultTimeStart;
                modifyTimeEnd = resultTimeEnd;
                Log.e("StringTime", "===========================================开始时间=" + timeStart);
                Log.e("StringTime", "===========================================截止时间=" + timeEnd);

            }
        } else if (requestCode == REQUEST_CODE_MODIFY_TYPE) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen name as "firstColum" and its position as
                // "firstIndex".
                guahaoTypeNew = data.getStringExtra("firstColum");

                // Choosing the current type again undoes any earlier change: the new type and
                // newProfessionCode are cleared, and the display returns to the original.
                if (guahaoTypeNew.equals(guahaoTypeOld)) {
                    guahaoTypeNew = "";

                    guahaoTypeOldTv.setVisibility(View.GONE);
                    guahaoTypeNewTv.setText(guahaoTypeOld);

                    guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.text_34));

                    newProfessionCode = "";
                } else {
                    guahaoTypeNewTv.setText(guahaoTypeNew);
                    guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.red));

                    guahaoTypeOldTv.setText(guahaoTypeOld);
                    // Strikes through the old type so it reads as replaced next to the red new
                    // type.
                    guahaoTypeOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    guahaoTypeOldTv.setVisibility(View.VISIBLE);

                    // A missing index defaults to 0; the index is valid only because the picker
                    // list was built from proList in the same order.
                    int guahaoTypeNewCode = data.getIntExtra("firstIndex", 0);

                    newProfessionCode = proList.get(guahaoTypeNewCode).getProfessionId();
                }


            }
        }
    }
}
