/*
 * Shows the detail of one appointment order, identified by the intent's orderid extra, and lets
 * the user grab it while it is still open. onCreate loads the order through initDatas and reloads
 * it on every pull-to-refresh. initDatas fills the bound views from the response, builds voice
 * rows through showVoiceView and evaluation tags through setCommentTag, and sets click handlers
 * for dialling, the map and grabbing. Voice rows play through the single shared mediaPlayer, which
 * onDestroy releases. The fields orderid, mroletype, p_latitude_longitude and nativePlace carry
 * the latest loaded values between these steps.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.math.BigDecimal;

import rx.functions.Action1;

public class HyOrderDetailNewActivity extends BaseActivity {

    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;
    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;
    @Bind(R.id.iv_position)
    ImageView iv_position;

    @Bind(R.id.rb_patient_evaluation) //评分
            RatingBar rb_patient_evaluation;


    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;

    @Bind(R.id.user_date_service_time)
    TextView user_service_time;
    @Bind(R.id.user_date_starttime)
    TextView user_start_time;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.desc_tv)
    TextView desc_tv;

    @Bind(R.id.voice_content_ll)
    LinearLayout voice_content_ll;

    @Bind(R.id.evaluation)
    LinearLayout evaluation;

    @Bind(R.id.tv_hulue)
    TextView tv_hulue;

    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;

    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;// 详细

    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;// 详细

    @Bind(R.id.tv_user_pzidcard)
    TextView tvUserPzidcard;

    // 订单id
    private String orderid = "";

    /**
     * Role type of the last loaded order; initDatas sets it before building the service-time text,
     * where "004" selects weeks instead of months.
     */
    private String mroletype = "";

    /**
     * Coordinates read by the map-icon click handler; the field holds the value from the most
     * recent successful load.
     */
    private String p_latitude_longitude = "";

    private String nativePlace = "";

    /**
     * Toggles the patient-info section by reading the label text itself. When the label reads 展开
     * (expand), it switches to 收起 with the up arrow and shows the section; otherwise it switches
     * back with the down arrow and hides it. Any other starting label text is treated as expanded,
     * so the first tap collapses.
     */
    @OnClick(R.id.order_detail_info_rl)
    void showPtientInfo() {
        Drawable img_up = getResources().getDrawable(R.drawable.my_account_uparrow_img);
        Drawable img_down = getResources().getDrawable(R.drawable.my_account_downarrow_img);
        // setCompoundDrawables draws with each drawable's existing bounds, so the bounds must be
        // set first or the arrows draw at zero size.
        img_up.setBounds(0, 0, img_up.getMinimumWidth(), img_up.getMinimumHeight());
        img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
        if (tv_order_detail_patient_info.getText().equals("展开")) {
            tv_order_detail_patient_info.setText("收起");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, img_up, null);
            ll_order_detail_patient_info.setVisibility(View.VISIBLE);
        } else {
            tv_order_detail_patient_info.setText("展开");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, img_down, null);
            ll_order_detail_patient_info.setVisibility(View.GONE);
        }
    }

    /**
     * One player shared by all voice rows, so starting one clip resets whatever clip was playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once when the activity object is constructed, so a current account must exist before
     * this screen opens; the grab request sends this id.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_detail_new);
        getSupportActionBar().setTitle("预约详情");

        // The launching intent must carry an "orderid" string extra. Every ".0" in it is removed,
        // so an id sent as "1024.0" becomes "1024".
        orderid = getIntent().getStringExtra("orderid");
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }
        initDatas();
        // Each pull reruns the full load. checkCanDoRefresh defers to PtrDefaultHandler, so a pull
        // starts only when the content cannot scroll further up.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();

            }
        });

    }

    /**
     * Requests the order details for orderid with the fixed second argument "1" behind a blocking
     * dialog. Each of the three outcomes (success, a non-"0000" code, or a thrown error) ends the
     * refresh animation and closes the dialog, so the screen is not left locked.
     */
    private void initDatas() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                Log.i("wqq", "预约详情 = " + data.toString());
                mPtrFrameLayout.refreshComplete();
                if (data.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    // When data is null, the views keep their previous contents, which after a
                    // pull-to-refresh are the last loaded values.
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity dataEntity = data.getData();
                        mroletype = data.getData().getRoleType();
                        tv_user_name.setText("姓    名 " + dataEntity.getUserName());
                        p_latitude_longitude = dataEntity.getP_latitude_longitude();
                        nativePlace = dataEntity.getNativePlace();
                        tv_order_id.setText("预约号 " + dataEntity.getOrderId());
                        // Keeps the first ten characters of createTime; a value shorter than ten
                        // characters throws StringIndexOutOfBoundsException.
                        tv_create_time.setText("发布日期 " + dataEntity.getCreateTime().substring(0, 10));
                        if (dataEntity.getRoleType().equals("004") || dataEntity.getRoleType().equals("005")) {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + dataEntity.getIncomePrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + dataEntity.getIncomePrice()));
                        }
                        // Maps orderStatus codes to labels: 0 awaiting grab, 1 awaiting service, 2
                        // served, 3 cancelled, -1 expired, 5 quoted, 7 manually cancelled. Any
                        // other code leaves the label empty.
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("待抢约");
                        } else if ("1".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("待服务");
                        } else if ("2".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已服务");
                        } else if ("3".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已取消");
                        } else if ("-1".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已过期");
                        } else if ("5".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已报价");
                        } else if ("7".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("人工取消");
                        } else {
                            tv_fee_status.setText("");
                        }
                        // The colour is chosen from the label just set, so the awaiting-grab and
                        // awaiting-service labels show in text_all_red and every other label, the
                        // empty one included, in text_153.
                        String orderStatusStr = tv_fee_status.getText().toString();
                        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_153));
                        }

                        ill_detail_ll.setVisibility(View.VISIBLE);
                        if (dataEntity.getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        }
                        // The description view only ever becomes visible here; with an empty
                        // description it keeps its earlier visibility and text.
                        if (!TextUtils.isEmpty(data.getData().getDesc())) {
                            desc_tv.setText(data.getData().getDesc());
                            desc_tv.setVisibility(View.VISIBLE);
                        }

                        // 语音
                        String[] voicestr = new String[]{data.getData().getVoice1(), data.getData().getVoice2(), data.getData().getVoice3(), data.getData().getVoice4()};
                        // Rebuilds the voice rows from the four voice slots; empty slots get no
                        // row.
                        showVoiceView(voicestr);

                        // In every status the number is shown only after passing through
                        // StringUtil.getReplaceString with 2 and 4. The dial icon appears only for
                        // status "1", and its dialog receives the unaltered number from the
                        // response.
                        if (!TextUtils.isEmpty(dataEntity.getMobile())) {
                            if (dataEntity.getOrderStatus().equals("0")) {//抢约
                                String hideMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            } else if (dataEntity.getOrderStatus().equals("1")) {//打电话
                                String hideMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                // The listener captures this response's data, so after a refresh
                                // the newly attached listener replaces it and dials the newer
                                // number.
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(HyOrderDetailNewActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                String hideMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + hideMobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            }

                        }

                        if (!TextUtils.isEmpty(dataEntity.getAddress())) {
                            tv_server_address.setText(dataEntity.getAddress());
                            iv_position.setVisibility(View.VISIBLE);
                            // The click passes the activity field p_latitude_longitude, the value
                            // from the latest load, and does nothing when StringUtil.checkNull
                            // returns true for the entity's coordinates.
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.checkNull(dataEntity.getP_latitude_longitude())) {
                                        goToMap(p_latitude_longitude, dataEntity.getAddress());
                                    }
                                }
                            });
                        }

                        // Patient sex "0" prints as 男 (male) and any other value as 女 (female); 岁
                        // is appended to the age only when an age is present. Relationship R, sex
                        // "0" and age "30" yield "R 男 30岁"; with no age the text is "R 男 ".
                        if (!TextUtils.isEmpty(dataEntity.getRelationship())) {
                            if ("0".equals(dataEntity.getPatientSex())) {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " 男 " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " 女 " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        // Role type "004" counts the service period in weeks and any other type in
                        // months: times "3" gives "服务时间 3周" for 004 and "服务时间 3个月" otherwise.
                        if (!TextUtils.isEmpty(data.getData().getTimes())) {
                            if (mroletype.equals("004")) {
                                user_service_time.setText("服务时间 " + data.getData().getTimes() + "周");
                            } else {
                                user_service_time.setText("服务时间 " + data.getData().getTimes() + "个月");
                            }
                        }

                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart())) {
                            user_start_time.setText("开始时间 " + data.getData().getServiceTimeStart());
                        }
                        if(!TextUtils.isEmpty(data.getData().getPzUserIdcard())){
                            // The id card number is shown after StringUtil.getReplaceString with 3
                            // and 3; the row only becomes visible when the response carries a
                            // number.
                            tvUserPzidcard.setText("身份证   " + StringUtil.getReplaceString(data.getData().getPzUserIdcard(),3,3));
                            tvUserPzidcard.setVisibility(View.VISIBLE);
                        }

                        tv_make_appointment_content.setText(dataEntity.getService());

                        String[] ss = new String[]{dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};

                        //预约单评价
                        if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.checkNull(dataEntity.getStarCount())) {
                            evaluation.setVisibility(View.VISIBLE);
                            rb_patient_evaluation.setRating(Float.valueOf(dataEntity.getStarCount()));
                            tv_user_evaluation.setText(dataEntity.getEvaluationContent());
                            if (!StringUtil.checkNull(dataEntity.getPublicEvaluation())) {
                                // Tags are added only into an empty FlowLayout (see
                                // setCommentTag), so reloading does not duplicate them.
                                setCommentTag(dataEntity.getPublicEvaluation(), ll_publicEvalution);
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }

                        // The grab button exists only for status "0". It sends status "0" to
                        // initOrderGrabOrIgnore, which closes this screen on success.
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOrderGrabOrIgnore(dataEntity.getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }

                    }
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    /**
     * 语音布局
     */
    public void showVoiceView(String[] voice) {
        // Clearing first makes a reload replace the rows rather than append to them.
        voice_content_ll.removeAllViews();
        for (int i = 0; i < voice.length; i++) {
            if (!TextUtils.isEmpty(voice[i])) {
                final String[] voices = voice;
                View voiceView = View.inflate(HyOrderDetailNewActivity.this, R.layout.include_voice_content_onlineinquiry, null);
                TextView leftTv = (TextView) voiceView.findViewById(R.id.voice_left_tv);
                TextView lengthTv = (TextView) voiceView.findViewById(R.id.voice_length_tv);
                TextView numTv = (TextView) voiceView.findViewById(R.id.voice_num_tv);
                TextView deleteTv = (TextView) voiceView.findViewById(R.id.voice_right_delete_tv);

                // Labels use the slot position, not a running count: with voice1 empty and voice2
                // set, the single row reads 语音2.
                leftTv.setText("语音" + (i + 1));
                numTv.setVisibility(View.GONE);
                deleteTv.setVisibility(View.GONE);
                // finalI and voices are final copies that the click listener can capture; tapping
                // the length text plays that slot's URL.
                final int finalI = i;
                lengthTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        play(voices[finalI]);
                    }
                });
                voice_content_ll.addView(voiceView);

            }
        }
    }

    /**
     * Hands the coordinates and address to NewMapViewActivity under the extra keys
     * "p_latitude_longitude" and "address", so the receiving side has to read them under these
     * names.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Sends orderId, the account's userId and status; this screen only uses status "0", the grab
     * action. A "0000" reply with that status finishes the activity, and any other code shows the
     * server message and leaves the screen open.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData data) {
                closeDialog();
                Log.i("wqq", "查询预约订单抢约、忽略接口 = " + data.toString());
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
     * 设置词条
     */
    private void setCommentTag(String tag, FlowLayout ll_publicEvalution1) {
        // Fills the FlowLayout only while it has no children, so tags from the first load stay
        // even if a later load returns different ones. A comma-separated value such as "a,b,c"
        // becomes three tag views, and a value without commas becomes one.
        if (ll_publicEvalution1.getChildCount() <= 0) {
            if (!StringUtil.checkNull(tag)) {
                if (tag.contains(",")) {
                    String[] tags = tag.split(",");
                    for (int i = 0; i < tags.length; i++) {
                        // Inflating with the FlowLayout as parent but attachToRoot false applies
                        // its layout params without attaching the view, which addView then does
                        // once.
                        TextView tv_tag = (TextView) LayoutInflater.from(HyOrderDetailNewActivity.this)
                                .inflate(R.layout.flowlayout_tv, ll_publicEvalution1, false);
                        tv_tag.setText(tags[i]);
                        ll_publicEvalution1.addView(tv_tag);
                        ll_publicEvalution1.requestLayout();
                    }
                } else {
                    TextView tv_tag = (TextView) LayoutInflater.from(HyOrderDetailNewActivity.this)
                            .inflate(R.layout.flowlayout_tv, ll_publicEvalution1, false);
                    tv_tag.setText(tag);
                    ll_publicEvalution1.addView(tv_tag);
                    ll_publicEvalution1.requestLayout();
                }
            }
        }
    }


    /**
     * 获取语音的时长
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        double time = 0;
        try {
            mediaPlayer.reset();
            String netPath = "";
            if (!url.startsWith("http://")) {
                netPath = "http://file.media-host.example/" + url;
            } else {
                netPath = url;
            }
            mediaPlayer.setDataSource(netPath);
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
        BigDecimal b = new BigDecimal(time);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    private void play(String url) {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            String netPath = "";
            if (!url.startsWith("http://")) {
                netPath = "http://file.media-host.example/" + url;
            } else {
                netPath = url;
            }
            mediaPlayer.setDataSource(netPath);
            // prepareAsync() returns at once; start() runs in the prepared callback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener; the user only sees the toast.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast("语音播放失败");
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            showToast("语音播放失败");
        } catch (SecurityException e) {
            e.printStackTrace();
            showToast("语音播放失败");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            showToast("语音播放失败");
        } catch (IOException e) {
            e.printStackTrace();
            showToast("语音播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources when the screen closes, which also stops any clip
        // started from a voice row.
        mediaPlayer.release();
        if (mediaPlayer != null) mediaPlayer = null;
    }

}
