/*
 * Shows one overseas-medical order and lets the user grab it while it is still open. onCreate
 * reads the order id from the intent and calls initDatas, which requests the order detail. A
 * response whose code is "0000" fills the views, stores the patient's id, name and avatar for
 * onChat, and adds voice clips, extra services and evaluation tags. The grab button calls
 * initOrderGrabOrIgnore, which reloads the page through initDatas when the call succeeds. A single
 * MediaPlayer is shared by getMediaTime, which measures clip lengths, and play. Each of them
 * resets the player before use, and onDestroy releases it.
 */
package com.sylevo.cp365.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import rx.functions.Action1;

public class OverseasMedicalOrderDetailActivity extends BaseActivity {

    @Bind(R.id.order_door_fee)
    TextView order_door_fee;
    @Bind(R.id.order_detail_status)
    TextView order_detail_status;
    @Bind(R.id.overseas_medical_tv)
    TextView overseas_medical_tv;
    @Bind(R.id.order_detail_service_price)
    TextView order_detail_service_price;
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.user_phone_tv)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.user_orderforwho_tv)
    TextView tv_user_relationship;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    @Bind(R.id.order_detail_other_service)
    LinearLayout order_detail_other_service;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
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
    @Bind(R.id.order_detail_confirm_btn)
    Button order_detail_confirm_btn;
    @Bind(R.id.evaluation)
    LinearLayout evaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;
    /**
     * rightImg shows the state of the extra-services panel: an arrow pointing up when the panel is
     * open and down when it is closed.
     */
    @Bind(R.id.other_service_iv)
    ImageView rightImg;
    /**
     * down records whether the extra-services list is expanded. It starts false, so the first tap
     * opens the list.
     */
    boolean down = false;
    @Bind(R.id.service_number_rl)
    RelativeLayout service_number_rl;
    @Bind(R.id.order_detail_msg_iv)
    ImageView chatImage;
    String orderid = "";
    String mroletype = "";
    /**
     * This player is created eagerly, replaced lazily if it has been nulled, and shared by
     * duration probing and playback.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String m_userid;
    /**
     * The current account's userId is read once when the activity is constructed and sent as the
     * user in the grab request.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * These patient fields stay empty strings until a successful detail load fills them, and
     * onChat reads whatever they hold when it is tapped.
     */
    String mpatient_user_id = "";
    String mpatientheadurl = "";
    String mpatientusername = "";

    /**
     * Each tap flips down, swaps the arrow drawable and shows or hides order_detail_other_service,
     * so the arrow and the panel stay in step.
     */
    @OnClick(R.id.service_number_rl)
    void showOrHideView() {
        if (!down) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            down = true;
            order_detail_other_service.setVisibility(View.VISIBLE);
        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            down = false;
            order_detail_other_service.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the receiver's id, avatar, name and the order id through CaiboSetting before opening
     * the chat. The order type is set to an empty string.
     */
    @OnClick(R.id.order_detail_msg_iv)
    void onChat() {
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(mpatient_user_id);
        chatRongYunData.setReciverUserHeadPic(mpatientheadurl);
        chatRongYunData.setOrderId(orderid);
        chatRongYunData.setReciverUserName(mpatientusername);
        chatRongYunData.setOrderType("");
        CaiboSetting.setObject(OverseasMedicalOrderDetailActivity.this, chatRongYunData);

        startTimChat(mpatient_user_id, mpatientusername, mpatientheadurl);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_overseas_medical);
        getSupportActionBar().setTitle("预约详情");
        // Strips ".0" from ids that arrive in floating-point form, for example "1024.0" becomes
        // "1024"; this must happen before initDatas sends orderid to the server.
        orderid = getIntent().getStringExtra("orderid");
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }

        initDatas();
    }

    @Override
    protected void onDestroy() {
        // release() frees the player's native resources. Setting the field to null means a later
        // getMediaTime or play call creates a new player instead of touching the released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a loading dialog and requests the detail for orderid. The success callback fills the
     * views on a "0000" code and otherwise shows the server message; the error action handles the
     * failure and closes the dialog.
     */
    private void initDatas() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i("wqq", "预约详情 = " + makeAppointmentDetailData.toString());
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    // If data is null, m_userid keeps its previous value instead of being
                    // overwritten with null.
                    m_userid = makeAppointmentDetailData.getData() != null ? makeAppointmentDetailData.getData().getUserId() : m_userid;
                    closeDialog();
                    if (makeAppointmentDetailData.getData() != null) {
                        MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();

                        mpatient_user_id = makeAppointmentDetailData.getData().getUserId();
                        mpatientheadurl = makeAppointmentDetailData.getData().getUserHeadPicUrl();
                        mpatientusername = makeAppointmentDetailData.getData().getUserName();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        overseas_medical_tv.setText(data.getSubService());
                        user_name_tv.setText("姓名 " + data.getUserName());
                        tv_order_id.setText("预约号 " + data.getOrderId());
                        // Only the first ten characters of the creation time are shown, which
                        // requires the string to be at least that long.
                        tv_create_time.setText("发布时间 " + data.getCreateTime().substring(0, 10));
                        order_door_fee.setText(StringUtil.showDiffSizeString(data.getIncomePrice()));
                        order_detail_service_price.setText(StringUtil.showDiffSizeString(data.getPackagePrice()));
                        // The extra-services row is hidden only when the total is non-null and
                        // exactly "0元". A null or empty total keeps the row visible.
                        if (!StringUtil.checkNull(data.getAddedServiceTotalPrice()) && data.getAddedServiceTotalPrice().equals("0元")) {
                            service_number_rl.setVisibility(View.GONE);
                        } else {
                            service_number_rl.setVisibility(View.VISIBLE);
                        }
                        tv_service_price.setText(StringUtil.showDiffSizeString(data.getAddedServiceTotalPrice()));

                        // Maps the numeric status string to a label. Any code that is not listed,
                        // including null, leaves the label empty.
                        if ("0".equals(data.getOrderStatus())) {
                            order_detail_status.setText("待抢约");
                        } else if ("1".equals(data.getOrderStatus())) {
                            order_detail_status.setText("待服务");
                        } else if ("2".equals(data.getOrderStatus())) {
                            order_detail_status.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {
                            order_detail_status.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            order_detail_status.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            order_detail_status.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            order_detail_status.setText("人工取消");
                        } else {
                            order_detail_status.setText("");
                        }

                        // The colour is chosen from the label text rather than the status code, so
                        // if a label changes above, this comparison must change with it. "待抢约" and
                        // "待服务" are shown in red, and everything else uses text_153.
                        String orderStatusStr = order_detail_status.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            order_detail_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            order_detail_status.setTextColor(getResources().getColor(R.color.text_153));
                        }

                        // For every status the phone number is shown masked through
                        // getReplaceString(mobile, 2, 4). The dial icon and chat icon appear only
                        // for status "1", and the dial dialog there uses the full, unmasked number
                        // from the response.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            if (data.getOrderStatus().equals("0")) {
                                String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                                chatImage.setVisibility(View.GONE);
                            } else if (data.getOrderStatus().equals("1")) {
                                String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(OverseasMedicalOrderDetailActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                                chatImage.setVisibility(View.VISIBLE);
                            } else {
                                String hideMobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                                chatImage.setVisibility(View.GONE);
                            }
                        }
                        // Builds the relationship line from the relationship, the sex and an
                        // optional age. Sex "0" gives 男 and any other value gives 女, and the age
                        // gets 岁 appended only when present. For example, "本人", "0" and "30" give
                        // "本人   男   30岁".
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getRelationship() + "   男   " +
                                        (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(data.getRelationship() + "   女   " +
                                        (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        setOtherServicedData(data.getAddedService());
                        tv_user_disease_explain.setVisibility(TextUtils.isEmpty(data.getDesc()) ? View.GONE : View.VISIBLE);
                        tv_user_disease_explain.setText(data.getDesc());
                        ill_detail_ll.setVisibility(View.VISIBLE);
                        // The array is final so the anonymous click listeners can capture it; slot
                        // i plays voice[i].
                        final String[] voice = new String[]{data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // getMediaTime returns seconds rounded to one decimal, and values of
                            // 60 or more display as "60". For example, 12.3 shows as 12.3' and
                            // 75.0 shows as 60'. A clip that fails to load measures 0.0.
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Child index 0 to 3 of ll_voice is assumed to be the row for voice
                            // slot 1 to 4, so the layout's child order must match the slot order.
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

                        // The evaluation block is shown only when the prize status is "1" and a
                        // star count is present. The star count is parsed with Float.valueOf,
                        // which throws NumberFormatException on text that is not numeric.
                        if ("1".equals(data.getPrizeStatus()) && !StringUtil.checkNull(data.getStarCount())) {
                            evaluation.setVisibility(View.VISIBLE);
                            rb_patient_evaluation.setRating(Float.valueOf(data.getStarCount()));
                            tv_user_evaluation.setText(data.getEvaluationContent());
                            if (!StringUtil.checkNull(data.getPublicEvaluation())) {
                                setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }

                        // Only status "0" (待抢约) shows the grab button, and tapping it sends status
                        // "0" for this order's id. Every other status hides the button.
                        if ("0".equals(data.getOrderStatus())) {
                            order_detail_confirm_btn.setVisibility(View.VISIBLE);
                            order_detail_confirm_btn.setText("抢  约");
                            order_detail_confirm_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");//status 0为抢约
                                }
                            });
                        } else {
                            order_detail_confirm_btn.setVisibility(View.GONE);
                        }
                    }
                    closeDialog();
                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    closeDialog();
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
     * Clears the old rows first so that a reload after grabbing does not duplicate them, then
     * inflates one name/price row per added service. The list must be non-null.
     */
    private void setOtherServicedData(ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServiceEntity) {
        order_detail_other_service.removeAllViews();
        for (int i = 0; i < addedServiceEntity.size(); i++) {
            View view = View.inflate(this, R.layout.otherservice_item_layout, null);
            TextView nameTv = (TextView) view.findViewById(R.id.otherservice_item_times_tv);
            TextView priceTv = (TextView) view.findViewById(R.id.otherservice_item_price_tv);
            nameTv.setText(addedServiceEntity.get(i).getAddedServiceItem());
            priceTv.setText(addedServiceEntity.get(i).getAddedServicePrice());
            order_detail_other_service.addView(view);
        }
    }

    /**
     * 抢约、忽略
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i("wqq", "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)) {
                        initDatas();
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

    private void setCommentTag(String str, FlowLayout ll_publicEvalution) {
        // Returns early when tags already exist, which keeps a reload from adding a second set,
        // and also when the string is null-like according to StringUtil.checkNull.
        if (ll_publicEvalution.getChildCount() > 0 || StringUtil.checkNull(str)) {
            return;
        }
        // Comma-separated text becomes one tag per piece, so "a,b,c" gives three tags; text
        // without a comma gives a single tag.
        if (str.contains(",")) {
            String[] labelArray = str.split(",");
            for (int i = 0; i < labelArray.length; i++) {
                TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                tv_tag.setText(labelArray[i]);
                ll_publicEvalution.addView(tv_tag);
                ll_publicEvalution.requestLayout();
            }
        } else {
            TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
            tv_tag.setText(str);
            ll_publicEvalution.addView(tv_tag);
            ll_publicEvalution.requestLayout();
        }
    }


    //获取语音时长（秒，保留一位小数）
    private double getMediaTime(String url) {
        // The player is recreated if onDestroy has already released and nulled it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double time = 0;
        try {
            // reset() returns the player to its idle state, which setDataSource requires after an
            // earlier prepare or playback. This also stops any clip that play started.
            mediaPlayer.reset();//重置为初始状态
            if (!url.startsWith("http://")) {
                url = "http://files.app.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            // prepare() loads the source synchronously, so the duration is known only after it
            // returns. Each clip on the page is probed this way in turn during the detail load.
            mediaPlayer.prepare();//缓冲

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
        BigDecimal b = new BigDecimal(time);
        // Milliseconds are converted to seconds and rounded half-up to one decimal, for example
        // 12360 ms becomes 12.36 and then 12.4.
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * Because the player is shared, starting a clip resets and stops whichever clip was playing
     * before.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();//重置为初始状态
            if (!url.startsWith("http://")) {
                url = "http://files.app.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            // prepare() blocks until the source is ready, and start() is called only after that,
            // because starting an unprepared player is an illegal state.
            mediaPlayer.prepare();//缓冲
            mediaPlayer.start();//开始或恢复播放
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

}
