/*
 * Shows one appointment order's details to a service provider and lets them act on it. onCreate
 * reads and normalises the order id, and initDatas fetches the detail through mAppClient. It then
 * fills every bound view and wires the dial, map, voice-playback and grab-order clicks;
 * pull-to-refresh calls initDatas again. The patient id, name and head URL saved by a load feed
 * the private-message chat and the unread-count lookup. That lookup runs after a load with
 * messaging enabled, on resume once a patient is known, and on each UpdateMessageEvent. One
 * MediaPlayer is shared by duration probing and playback and is released in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.math.BigDecimal;

import rx.functions.Action1;

public class HycOrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;
    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;
    @Bind(R.id.iv_user_head)
    ImageView iv_user_head;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.tv_server_time)
    TextView tv_server_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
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
    @Bind(R.id.evaluation)
    LinearLayout evaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    /**
     * The patient fields start empty and are replaced on each successful load; onResume treats an
     * empty patientId as "no load has completed yet".
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * Normalised order id from the intent, reused by the detail, grab and unread-count requests.
     */
    private String orderid = "";
    /**
     * Role type from the last successful load; initDatas uses it to pick the service-time unit,
     * which service field is shown and the content text.
     */
    private String mroletype = "";
    private String p_latitude_longitude = "";
    private String nativePlace = "";
    /**
     * Created together with the activity and shared by getMediaTime and play, so probing a
     * duration resets whatever is currently playing; onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once, when the activity instance is constructed; the grab request sends this value.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;


    /**
     * Saves the chat counterpart through CaiboSetting, then opens the chat using the same patient
     * fields. These come from the last successful load, so before one completes they still hold
     * their initial values.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hycorder_detail);
        getSupportActionBar().setTitle("预约详情");
        // An id that arrives as a decimal string loses its ".0" before any request uses it, e.g.
        // "12345.0" becomes "12345".
        orderid = getIntent().getStringExtra("orderid");
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }
        // The first load runs directly here; the handler below only repeats it when the user
        // pulls.
        initDatas();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when PtrDefaultHandler finds the content scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
    }

    private void initDatas() {
        // A progress dialog covers the request. Both the success callback and the error callback
        // close it and end the pull-refresh, so neither the spinner nor the refresh header stays
        // up after a failure.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                Log.i("devlog", "预约详情 = " + data.toString());
                mPtrFrameLayout.refreshComplete();
                // Only code "0000" counts as success; any other code shows the server message as a
                // toast.
                if (data.getCode().equals("0000")) {
                    closeDialog();
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity da = data.getData();
                        // The patient fields are stored before any view work, so the unread lookup
                        // started further down and any later chat open target this order's
                        // patient.
                        mroletype = data.getData().getRoleType();
                        patientId = da.getUserId();
                        patientName = da.getUserName();
                        patientHeadUrl = da.getUserHeadPicUrl();
                        tv_user_name.setText(da.getUserName());
                        p_latitude_longitude = da.getP_latitude_longitude();
                        nativePlace = da.getNativePlace();
                        tv_order_id.setText("预约号 " + da.getOrderId());
                        // Keeps the first ten characters, i.e. the date part of a value shaped
                        // like "yyyy-MM-dd HH:mm:ss".
                        tv_create_time.setText("发布日期 " + da.getCreateTime().substring(0, 10));
                        if (!da.getRoleType().equals("004") && !da.getRoleType().equals("005")) {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + da.getIncomePrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + da.getIncomePrice()));
                        }
                        // Maps the status code to its label: "0" awaiting grab, "1" awaiting
                        // service, "2" served, "3" cancelled, "-1" expired, "5" quoted, "7"
                        // manually cancelled. Any other code leaves the label empty.
                        if ("0".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("待抢约");
                        } else if ("1".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("待服务");
                        } else if ("2".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("已服务");
                        } else if ("3".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("已取消");
                        } else if ("-1".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("已过期");
                        } else if ("5".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("已报价");
                        } else if ("7".equals(da.getOrderStatus())) {
                            tv_fee_status.setText("人工取消");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setText("");
                        }
                        // The colour is chosen from the label text just set, not from the code.
                        // Awaiting grab and awaiting service are red; every other label, including
                        // the empty one, gets text_153. For example, status "2" shows "已服务" in
                        // text_153.
                        String orderStatusStr = tv_fee_status.getText().toString();
                        if (!orderStatusStr.equals("待抢约") && !orderStatusStr.equals("待服务") && !orderStatusStr.equals("陪诊中")) {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_153));
                        } else {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        }
                        tv_user_disease_explain.setText(da.getDesc());
                        // The illness-description block is shown only for role type "004".
                        if (data.getData().getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.GONE);
                        }
                        //电话联系方式
                        if (!TextUtils.isEmpty(da.getMobile())) {
                            // Phone, dial and private-message setup all sit inside the
                            // non-empty-mobile check. The label shows what
                            // StringUtil.getReplaceString returns, while the dial dialog below is
                            // given the full number from the response.
                            String hideMobile = StringUtil.getReplaceString(da.getMobile(), 2, 4);
                            tv_phone.setText("电    话 " + hideMobile);
                            tv_phone.setVisibility(View.VISIBLE);
                            // Dialling is offered only when communicateFlag is present and not
                            // "0"; the listener reads the mobile number from data at click time.
                            if (!TextUtils.isEmpty(da.getCommunicateFlag()) && !da.getCommunicateFlag().equals("0")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(HycOrderDetailActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_dial.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(da.getMessageFlag()) && !da.getMessageFlag().equals("0")) {//当0时，不显示私信入口
                                sixinLl.setVisibility(View.VISIBLE);
                                // The unread count is fetched only when messaging is enabled for
                                // this order.
                                getUnReadSixinNum();
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        //服务地点
                        if (!TextUtils.isEmpty(da.getAddress())) {
                            tv_server_address.setText("服务地点 " + da.getAddress());
                            ll_address.setVisibility(View.VISIBLE);
                            iv_position.setVisibility(View.VISIBLE);
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click does nothing when StringUtil.checkNull flags the
                                    // coordinate string; otherwise the map gets the coordinates
                                    // saved in the field, which come from this same response.
                                    if (!StringUtil.checkNull(da.getP_latitude_longitude())) {
                                        goToMap(p_latitude_longitude, da.getAddress());
                                    }
                                }
                            });
                        }
                        //患者性别年龄
                        if (!TextUtils.isEmpty(da.getRelationship())) {
                            // Patient sex "0" is shown as male, and any other value, including a
                            // missing one, as female. The age and its unit are appended only when
                            // present: a relationship R with sex "0" and age "70" gives "R 男 70岁".
                            if ("0".equals(da.getPatientSex())) {
                                tv_user_relationship.setText(da.getRelationship() + " 男 " + (TextUtils.isEmpty(da.getPatientAge()) ? "" : da.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(da.getRelationship() + " 女 " + (TextUtils.isEmpty(da.getPatientAge()) ? "" : da.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        //患者头像
                        GlideUtil.setHeadImage(HycOrderDetailActivity.this, da.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, R.drawable.icon_head_default);
                        //服务时间
                        if (!TextUtils.isEmpty(da.getTimes())) {
                            // Service time is shown in weeks for role type "004" and in months for
                            // "005"; other role types hide it even when times is set.
                            if (mroletype.equals("004")) {
                                tv_server_time.setText("服务时间 " + da.getTimes() + "周");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else if (mroletype.equals("005")) {
                                tv_server_time.setText("服务时间 " + da.getTimes() + "个月");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else {
                                tv_server_time.setVisibility(View.GONE);
                            }
                        } else {
                            tv_server_time.setVisibility(View.GONE);
                        }
                        //开始时间
                        if (!TextUtils.isEmpty(da.getServiceTimeStart())) {
                            tv_start_time.setText("开始时间 " + da.getServiceTimeStart());
                            tv_start_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_start_time.setVisibility(View.GONE);
                        }
                        //用户性别、年龄
                        if ("0".equals(da.getUserSex())) {
                            // The ordering user follows the same rule: only "0" means male, and
                            // the age appears only when present.
                            tv_user_sex_age.setText("男 " + (TextUtils.isEmpty(da.getUserAge()) ? "" : da.getUserAge() + "岁"));
                        } else {
                            tv_user_sex_age.setText("女 " + (TextUtils.isEmpty(da.getUserAge()) ? "" : da.getUserAge() + "岁"));
                        }
                        //服务类型
                        if ("001".equals(mroletype)) {
                            // Role type "001" shows the sub-service name; all other role types
                            // show the service name.
                            tv_make_appointment_type.setText(da.getSubService());
                        } else {
                            tv_make_appointment_type.setText(da.getService());
                        }
                        //预约内容
                        if ("006".equals(mroletype)) {
                            // Only role type "006" gets content text, with times read as a count.
                            // Other role types clear it, which also removes text left over from an
                            // earlier load.
                            tv_make_appointment_content.setText(da.getTimes() + "次");
                        } else {
                            tv_make_appointment_content.setText("");
                        }
                        //语音
                        final String[] voice = {da.getVoice1(), da.getVoice2(), da.getVoice3(), da.getVoice4()};
                        // ll_voice itself becomes visible only when voice 1 exists; voices 2 to 4
                        // only reveal their own slots.
                        if (!TextUtils.isEmpty(da.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // Durations from getMediaTime are capped for display: 4.6 shows as
                            // "4.6'", and any value of 60 or more shows as "60'". Below 60 the
                            // file is probed a second time to print the value.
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
                        if (!TextUtils.isEmpty(da.getVoice2())) {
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
                        if (!TextUtils.isEmpty(da.getVoice3())) {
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
                        if (!TextUtils.isEmpty(da.getVoice4())) {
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
                        //评价
                        if ("1".equals(da.getPrizeStatus()) && !StringUtil.checkNull(da.getStarCount())) {
                            evaluation.setVisibility(View.VISIBLE);
                            rb_patient_evaluation.setRating(Float.valueOf(da.getStarCount()));
                            tv_user_evaluation.setText(da.getEvaluationContent());
                            if (!StringUtil.checkNull(da.getPublicEvaluation())) {
                                // setCommentTag only fills an empty FlowLayout, so refreshing does
                                // not duplicate the tags.
                                setCommentTag(da.getPublicEvaluation(), ll_publicEvalution);
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }
                        // Only an order still awaiting grab gets the action button; its click
                        // sends status "0" for this order. All other statuses hide the button.
                        if ("0".equals(da.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initOrderGrabOrIgnore(data.getData().getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }
                    }
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            // ErrorAction's own handling runs first; then the refresh and dialog that the success
            // path would have closed are ended here.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    private void goToMap(String p_latitude_longitude, String address) {
        Intent mapIntent = new Intent(this, NewMapViewActivity.class);
        mapIntent.putExtra("p_latitude_longitude", p_latitude_longitude);
        mapIntent.putExtra("address", address);
        startActivity(mapIntent);
    }

    /**
     * Sends a grab or ignore decision for the order on behalf of userId. On a success code with
     * status "0" the screen finishes; another success status just closes the dialog, and a failure
     * code shows the server message.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData data) {
                closeDialog();
                Log.i("devlog", "查询预约订单抢约、忽略接口 = " + data.toString());
                if (data.getCode().equals("0000")) {
                    if ("0".equals(status)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    showToast(data.getMessage());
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
     * Turns a comma-separated tag string into one inflated flowlayout_tv TextView per tag: "a,b"
     * adds two tags, and a string without a comma adds one. Nothing is added when the layout
     * already has children or StringUtil.checkNull flags the string.
     */
    private void setCommentTag(String publicEvaluation, FlowLayout layout) {
        if (layout.getChildCount() <= 0 && !StringUtil.checkNull(publicEvaluation)) {
            if (publicEvaluation.contains(",")) {
                String[] tags = publicEvaluation.split(",");
                for (int i = 0; i < tags.length; i++) {
                    TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, layout, false);
                    tv_tag.setText(tags[i]);
                    layout.addView(tv_tag);
                    layout.requestLayout();
                }
            } else {

                TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, layout, false);
                tv_tag.setText(publicEvaluation);
                layout.addView(tv_tag);
                layout.requestLayout();
            }

        }
    }

    /**
     * Returns a voice file's duration in seconds, rounded half-up to one decimal, e.g. 4560 ms
     * gives 4.6. The shared player is prepared synchronously, so the call blocks while the source
     * is opened. Any of the caught exceptions leaves total at 0 and yields 0.0.
     */
    private double getMediaTime(String path) {
        // The player is recreated only after onDestroy has released and nulled it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double total = 0;
        try {
            // reset returns the player to its idle state, so setDataSource is allowed whatever the
            // player was doing, including playing an earlier clip.
            mediaPlayer.reset();
            String string = path.startsWith("http://") ? path : "http://media.example/" + path;
            mediaPlayer.setDataSource(string);
            mediaPlayer.prepare();
            total = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        total = total / 1000.0;
        BigDecimal b = new BigDecimal(total);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Plays one voice file on the shared player. reset stops any clip already playing, so tapping
     * another slot switches playback instead of mixing sounds. Preparation is synchronous, and
     * failures are only printed, which leaves the player silent.
     */
    private void play(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String string = path.startsWith("http://") ? path : "http://media.example/" + path;
            mediaPlayer.setDataSource(string);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Asks for the unread message count between the current account's user and the patient for
     * this order. The badge shows the returned text when it parses to more than zero, e.g. "3",
     * and hides for "0" or empty. A non-success code leaves the badge as it was.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {

                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        sixinNumTv.setText(unReadMsgNumData.getData() + "");
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Refreshes the unread badge from the server when an UpdateMessageEvent arrives; the count
     * carried by the event is read but not used.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();

        getUnReadSixinNum();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // patientId stays empty until a load succeeds, so the first resume after onCreate skips
        // this lookup and initDatas starts it instead when messaging is enabled. Later resumes
        // refresh the badge.
        if (!TextUtils.isEmpty(patientId)) {

            getUnReadSixinNum();
        }
    }

}
