/*
 * Shows one appointment order and lets the signed-in account either send a price offer for it or
 * send a status for it through initOrderGrabOrIgnore. initDatas reads the order summary from the
 * intent, fetches the order details by id and fills the screen according to the role code. It also
 * starts a countdown, built from the order's creation time and the server time, that disables the
 * offer button when it runs out. The offer button first asks the server for the fee rate on the
 * entered amount plus any added services, and submits only after the user confirms in a dialog.
 * The order id, the patient's user id and the role code set during loading are shared fields that
 * these later actions and the time-picker result read.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.HomeFragments;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OfferActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(OfferActivity.class);
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_relationship)
    TextView tvUserRelationship;
    @Bind(R.id.offer_time)
    TextView oferrTime;
    /**
     * Bound here, but its click listener is set in onCreate.
     */
    @Bind(R.id.hulu)
    Button hunlue;
    /**
     * Starts the fee-rate check and then the offer; the countdown greys it out and disables it at
     * expiry.
     */
    @Bind(R.id.qiangyue)
    Button qiangyue;
    /**
     * Holds the entered amount, which is read as a whole number for the minimum check.
     */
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
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    @Bind(R.id.modify_time)
    Button modify_time;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;


    /**
     * Read once, when the activity object is constructed, from the current account; it is sent as
     * the offering account and with the status call.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * A single player shared by getMediaTime and play, so each reset discards whatever the other
     * had loaded. onDestroy releases it and nulls the field, and both methods check for null and
     * rebuild it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The patient's user id from the detail response; it stays empty until loading succeeds, and
     * initOfferPrice sends it as it is.
     */
    private String sendUserId = "";
    /**
     * The typed amount as text, set once the offer button passes the empty check; the confirm
     * dialog submits this value, not the total that includes added services.
     */
    private String offerPrice = "";
    private String orderId = "";
    private String phoneNo="";
    private String p_latitude_longitude="";
    private String nativePlace ="";
    private String address="";
    /**
     * Set to 003, 004 or 005 from the order's role code during loading; onActivityResult applies a
     * new time only when it is 003.
     */
    String mrolecode = "";
    /**
     * Refilled from each detail response; it drives both the added-service rows on screen and the
     * total sent for the fee rate.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();

    /**
     * Opens the time picker with the argument 2 and a title and expects the result under
     * REQEST_CODE_TIME; the button is made visible only for role 003.
     */
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        String titletv = "更改时间";
        Intent intent = AppointmentTimeSelectActivity.getIntent(this, 2, titletv);
        startActivityForResult(intent, REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }
    //显示新增服务列表
    public void AddNewServiceView(){
        // Rebuilds the container from scratch each time, so a repeated call does not duplicate
        // rows. With two services the order is: top divider, first row with its middle line,
        // second row with the line hidden, bottom divider. Dividers are added only at the first
        // and last index, so an empty list adds nothing but still makes the container visible.
        newAddserviceLl.removeAllViews();
        // The two dividers are inflated separately because one view cannot be added to a parent
        // twice.
        View viewTop=View.inflate(this,R.layout.include_divider,null);
        View viewBottom=View.inflate(this,R.layout.include_divider,null);
        for (int i=0;i<addedService.size();i++){
            if(i==0){
                newAddserviceLl.addView(viewTop);
            }
           View view= View.inflate(this,R.layout.guahao_newservice_layout,null);
            TextView serNameTv=(TextView)view.findViewById(R.id.newservice_name_tv);
            TextView priceTv=(TextView)view.findViewById(R.id.newservice_price_tv);
            View lineView=view.findViewById(R.id.midline);
            serNameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice()+"元");
            if(i==addedService.size()-1){
                lineView.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(view);
            if(i==addedService.size()-1){
                newAddserviceLl.addView(viewBottom);
            }
        }
        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        getSupportActionBar().setTitle("填写报价");
        ButterKnife.bind(this);

        // Colours characters 0 to 3 of the layout's initial suggestion text red, so that text must
        // be at least four characters long. For roles 003, 004 and 005 the loaded details later
        // replace the text with a plain string, and the red span lasts only until then.
        SpannableStringBuilder ss = new SpannableStringBuilder(offer_suggest.getText());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
        ss.setSpan(fcs, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        offer_suggest.setText(ss);
        // Starts both the detail request and the offer countdown.
        initDatas();

        hunlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes status "1" for this button. initOrderGrabOrIgnore finishes the screen
                // once the server has taken it.
                initOrderGrabOrIgnore(orderId, "1");
            }
        });

        qiangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a prompt instead. The amount is parsed as a whole number
                // and must be at least 50: entering 45 shows the minimum-amount toast and sends no
                // request.
                if(!TextUtils.isEmpty(offerEdit.getText())) {
                    offerPrice =offerEdit.getText()+"";
                    if(Integer.parseInt(offerPrice)<50) {
                        showToast("输入金额不小于50");
                    }
                    else{
                        // Parses the added-service prices as floats and adds them to the offer.
                        // With an offer of 200 and services priced 30 and 20.5, the string sent is
                        // 250.5.
                        float AddPrice=0.00f;
                        if(addedService.size()>0){
                            for(MakeAppointmentDetailData.DataEntity.AddedServiceEntity addedServiceEntity:addedService){
                                AddPrice+=Float.parseFloat(addedServiceEntity.getAddedServicePrice());
                            }
                        }
                        String price=""+(Float.parseFloat(offerPrice)+AddPrice);
                        // The rate query receives the total and the order id. A response code
                        // other than 0000 shows nothing, while request errors go to ErrorAction.
                        bindObservable(mAppClient.getPriceRate(price,orderId ), new Action1<PriceRateData>() {
                            @Override
                            public void call(PriceRateData priceRateData) {
                                if ("0000".equals(priceRateData.getCode())) {
                                    // tcblNum is a fraction; multiplying by 100 and truncating
                                    // turns it into a whole percentage, so 0.2 reads as 20%. The
                                    // message shows getOfferPriceNum as the amount received
                                    // alongside that rate.
                                    float price = priceRateData.getTcblNum();
                                    int priceRate =(int)(price*100);
                                    alarmDialog = new AlarmDialog(OfferActivity.this, 1, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int callCode, Object... param) {
                                            // Only callCode 0 submits, and it sends the typed
                                            // offerPrice rather than the total used for the rate
                                            // query; any other code submits nothing.
                                            if (callCode == 0) {
                                                initOfferPrice(orderId, userId, sendUserId, offerPrice);
                                            }
                                            return true;
                                        }
                                    }, "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为" + priceRate + "%；此报价为整个服务期内的费用，不可额外收费。");
                                    alarmDialog.setStr_okbtn("提交报价");
                                    alarmDialog.setStr_cancelbtn("重新报价");
                                    alarmDialog.show();
                                }
                            }
                        },new ErrorAction(OfferActivity.this));
                    }
                } else {
                    showToast("请输入报价");
                }
            }
        });
    }

    private void initDatas() {
        // Expects the order summary under the extra key info. It supplies the order id, and also
        // the role code, service, hospital, departments, doctor, service time and the dates for
        // the countdown used below.
        final HomeAppointmentListData.HomeAppointmentListItemDetail data = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = data.getOrderId();
        showDialog("正在加载，请稍后...");
        // Requests the details with the extra argument 1; the loading dialog is closed on both
        // success and error.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        // Fills the screen only when the code is 0000 and data is present;
                        // otherwise the views keep their layout defaults, but closeDialog below
                        // still runs.
                        if (makeAppointmentDetailData.getCode().equals("0000") && makeAppointmentDetailData.getData() != null) {
                            //新增服务数据
                            addedService.clear();
                            // Clearing first keeps a repeated response from doubling the list;
                            // AddNewServiceView runs only when the new list has entries.
                            if(makeAppointmentDetailData.getData().getAddedService()!=null && makeAppointmentDetailData.getData().getAddedService().size()>0){
                                addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                                AddNewServiceView();
                            }
                            MakeAppointmentDetailData.DataEntity datas = makeAppointmentDetailData.getData();
                            phoneNo=datas.getMobile();
                            sendUserId = datas.getUserId();
                            tv_user_name.setText(datas.getUserName());
                            // Sex 0 shows the male label and any other value the female label; an
                            // empty age is left out rather than showing the age suffix on its own.
                            tv_user_sex_age.setText((datas.getUserSex().equals("0") ? "男 " : "女 ")
                                    + (TextUtils.isEmpty(datas.getUserAge()) ? "" : (datas.getUserAge() + "岁")));
                            tv_user_disease_explain.setText(datas.getDesc());
                            p_latitude_longitude=datas.getP_latitude_longitude();
                            nativePlace=datas.getNativePlace();
                            address=datas.getAddress();
                            // Keeps the four clip addresses by slot so each click handler below
                            // plays its own clip; slot n pairs with child n of ll_voice and with
                            // voice_n and voice_n_time.
                            final String[] voice = {datas.getVoice1(), datas.getVoice2(), datas.getVoice3(), datas.getVoice4()};
                            GlideUtil.setHeadImage(OfferActivity.this, datas.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, -1);
                            if (!TextUtils.isEmpty(datas.getVoice1())) {
                                ll_voice.setVisibility(View.VISIBLE);
                                // Builds the length label: getMediaTime measures the clip, and
                                // anything 60 seconds or longer shows as 60, so a 12.3-second clip
                                // reads 12.3' and a 75-second clip reads 60'. getMediaTime is
                                // called twice here and prepares the clip each time.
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
                            if (!TextUtils.isEmpty(datas.getVoice2())) {
                                ll_voice.setVisibility(View.VISIBLE);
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
                            if (!TextUtils.isEmpty(datas.getVoice3())) {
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
                            if (!TextUtils.isEmpty(datas.getVoice4())) {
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
                            // Patient age and sex only feed the relationship line, which joins
                            // relationship, sex label and age with its suffix using spaces; the
                            // whole line is hidden when no relationship is given.
                            String age = "";
                            String sex = "";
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
                            // For role 003 with the bed service name (compared after trimming),
                            // only the service name is shown; every other case appends the
                            // profession name.
                            if (data.getRoleCode().equals("003")&& data.getService().trim().equals("名院病床")) {
                                     tvMakeAppointmentContent.setText(data.getService());
                            } else{
                                tvMakeAppointmentContent.setText(data.getService() + " " + data.getProfessionName());
                            }
                            if (data.getRoleCode().equals("003")) {
                                mrolecode = "003";
                                tvUserPzdepartment.setText("医院:" + data.getHospital());
                                // Prefers the detail response's department name and falls back to
                                // the list item's depart1, adding depart2 after a bar when it is
                                // present.
                                if (!TextUtils.isEmpty(datas.getDepartName())) {
                                    tvUserPzdoctorname.setText("科室:" + datas.getDepartName());
                                } else {
                                    if (!TextUtils.isEmpty(data.getDepart2())) {
                                        tvUserPzdoctorname.setText("科室:" + data.getDepart1() + "|" + data.getDepart2());
                                    } else {
                                        tvUserPzdoctorname.setText("科室:" + data.getDepart1());
                                    }
                                }
                                LogUtils.LOGD("TAG", data.getDepart1() + data.getDepart2());
                                // The doctor line is set and shown only when a doctor name exists;
                                // otherwise tvUserAddress keeps its layout visibility.
                                if (!TextUtils.isEmpty(data.getDoctorName())) {
                                    tvUserAddress.setText("医生:" + data.getDoctorName());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                }
                                tvUserDate.setText("日期:" + data.getServiceTime());
                                // The amount hint differs between the bed service and every other
                                // role 003 service.
                                if (data.getService().equals("名院病床")) {
                                    tv_offer_desc.setText("输入服务金额(不含床位费)");
                                } else {
                                    tv_offer_desc.setText("输入服务金额(不含挂号费)");
                                }
                                offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");
                                ill_detail_ll.setVisibility(View.GONE);
                                modify_time.setVisibility(View.VISIBLE);
                            } else if (data.getRoleCode().equals("004")) {
                                mrolecode = "004";
                                String hideMobile=StringUtil.getReplaceString(phoneNo,2,4);
                                tvUserPzdepartment.setText("电    话:" +hideMobile);
                                tvUserPzdoctorname.setText("服务时间:" + datas.getTimes() + "周");
                                tvUserAddress.setText("开始时间:" + datas.getServiceTimeStart());
                                tvUserAddress.setVisibility(View.VISIBLE);
                                tvUserDate.setText("服务地点:" + datas.getAddress());
                                tv_offer_desc.setText("输入服务金额");
                                offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                ill_detail_ll.setVisibility(View.VISIBLE);
                                iv_position.setVisibility(View.VISIBLE);
                                modify_time.setVisibility(View.GONE);
                            } else if (data.getRoleCode().equals("005")) {
                                mrolecode = "005";
                                String hideMobile=StringUtil.getReplaceString(phoneNo,2,4);
                                tvUserPzdepartment.setText("电    话:" +hideMobile);
                                tvUserPzdoctorname.setText("服务时间:" + datas.getTimes() + "个月");
                                tvUserAddress.setText("开始时间:" + datas.getServiceTimeStart());
                                tvUserAddress.setVisibility(View.VISIBLE);
                                tvUserDate.setText("服务地点:" + datas.getAddress());
                                tv_offer_desc.setText("输入服务金额");
                                offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                ill_detail_ll.setVisibility(View.GONE);
                                iv_position.setVisibility(View.VISIBLE);
                                modify_time.setVisibility(View.GONE);
                            }
                            // Registered for every role, but a tap opens the map only when
                            // coordinates are present; the fields are read at click time, so the
                            // latest loaded values are used.
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!StringUtil.checkNull(p_latitude_longitude)){
                                        goToMap(p_latitude_longitude,address);
                                    }

                                }
                            });
                        }
                        // Sits outside the success check, so the loading dialog closes whatever
                        // code comes back.
                        closeDialog();
                    }

                }
                , new ErrorAction(OfferActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
        //报价时间倒计时
        long sysTime = 0;
        // A missing or unparsable server date or creation time leaves that value at 0.
        if (data.getSysDate() != null) {
            try {
                sysTime = HomeFragments.stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long createTime = 0;
        if (data.getCreateTime() != null) {
            try {
                createTime = HomeFragments.stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The offer window is 30 minutes from creation, measured against the server time. An order
        // created at 10:00:00 with a server time of 10:12:00 gives 1,080,000 ms (18 minutes). A
        // window that has already passed makes the timer finish at once and disable the offer
        // button.
        long times = 1000 * 60 * 30 + createTime - sysTime;
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes left are rounded up by adding 1 and capped at 30. So 1,079,000 ms
                // left (17 full minutes) shows 18, and a count above 30 minutes still shows 30.
                long min = millisUntilFinished / 1000 / 60;
                TextParser textParser = new TextParser();
                textParser.append("报价剩余", getDensityBySP(12), Color.BLACK);
                textParser.append(min + 1 > 30 ? "30" : ((min + 1) + ""), getDensityBySP(16), Color.parseColor("#FF3B30"));
                textParser.append("分钟", getDensityBySP(12), Color.BLACK);
                textParser.parse(oferrTime);
            }

            @Override
            public void onFinish() {
                // At expiry only the offer button is greyed out and disabled; the other button
                // stays usable.
                oferrTime.setText("已过期");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);
            }
        }.start();
    }

    /**
     * Starts the map screen with the coordinate string and address from the detail response; it is
     * reached only from the pin, and only when coordinates are present.
     */
    private void goToMap(String p_latitude_longitude,String address ) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);

    }

    /**
     * Submits the offer with the time range picked in the time picker, which stays empty unless a
     * role 003 user picked a new time, plus an empty final argument. Code 0000 closes the dialog
     * and finishes the screen; any other code shows the server message and keeps the screen open
     * for another attempt.
     */
    private void initOfferPrice(String orderId, String offerUserId, String sendUserId, String offerPrice) {
        bindObservable(mAppClient.getOfferPrice(orderId, offerUserId, sendUserId, offerPrice,timeStart,timeEnd,""), new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice data) {
                        LogUtils.LOGD(TAG, "提交报价按钮" + data.toString());
                        if (data.getCode().equals("0000")) {
                            closeDialog();
                            finish();

                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }
                , new ErrorAction(OfferActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    //预约单抢约、忽略接口
    private void initOrderGrabOrIgnore(String orderId, String status) {
        // The loading dialog is closed on both success and error; code 0000 finishes the screen,
        // and any other code shows the server message.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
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
                }
                , new ErrorAction(OfferActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the destroyed views; the player is
        // released and nulled, which getMediaTime and play check before using it again.
        timer.cancel();
        timer = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Measures a clip by preparing it synchronously on the shared player, so each call loads the
     * file and drops whatever was loaded before. Any failure is only logged and leaves the time at
     * 0. The duration in ms becomes seconds rounded half up to one decimal: 12380 ms gives 12.4
     * and 12340 ms gives 12.3.
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double time = 0;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")) {
                url = "http://file.example/" + url;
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
        BigDecimal bigDecimal = new BigDecimal(time);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Resets the shared player, which also stops any clip still playing, then loads and starts the
     * new one; errors are only logged, so a bad address plays nothing.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")) {
                url = "http://file.example/" + url;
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
     * Filled only by a role 003 time-picker result and sent with the offer; both stay empty
     * strings otherwise.
     */
    String timeStart="";
    String timeEnd="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEST_CODE_TIME:
                // Applies the picked time only for role 003, the only role that shows the
                // change-time button; the displayed date and the start and end strings come from
                // the result extras time, startTime and endTime.
                if (resultCode == RESULT_OK&&!StringUtil.checkNull(mrolecode)&&mrolecode.equals("003")) {
                    tvUserDate.setText("日期:" + data.getStringExtra("time"));
                    timeStart=data.getStringExtra("startTime");
                    timeEnd=data.getStringExtra("endTime");
                    Log.e("StringTime","===========================================开始时间="+timeStart);
                    Log.e("StringTime","===========================================截止时间="+timeEnd);
                }
                break;
            default:

                break;
        }
    }
    /**
     * Holds the confirm dialog most recently built from a fee-rate response.
     */
    AlarmDialog alarmDialog;
    /**
     * Created in initDatas and cancelled in onDestroy.
     */
    CountDownTimer timer;
    /**
     * Request code shared by clickModifyTime and onActivityResult.
     */
    private static final int REQEST_CODE_TIME = 1;
}
