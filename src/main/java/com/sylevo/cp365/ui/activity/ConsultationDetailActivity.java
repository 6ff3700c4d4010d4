/*
 * Shows the details of one consultation order and lets the user act on it. onCreate inflates the
 * layout, binds the annotated views and calls initReplyDatas. initReplyDatas reads the order id,
 * an entry flag and an optional list item from the intent, requests the detail from mAppClient
 * and, on reply code "0000", fills the header, patient fields, evaluation, reward, pictures and
 * voice recordings. The flag then picks the action button: "homepage" grabs the order through
 * initInquiryGrabOrIgnore, while "unhandle" and "handle" open a chat built from the list item. One
 * MediaPlayer is shared by getMediaTime, which measures each recording while the page fills, and
 * play, which plays one on tap; onDestroy releases it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.functions.Action1;

/**
 * 问诊:预约、抢预约详情
 */
public class ConsultationDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the order id; when it is absent the detail request is made with the
     * empty default.
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Intent extra key for the entry flag; only "homepage", "unhandle" and "handle" change the
     * action button.
     */
    public static final String INTENT_TYPE = "flag";
    public static final String TAG = LogUtils.makeLogTag(ConsultationDetailActivity.class);
    /**
     * Reply list; MyAdapter feeds it a fixed number of rows.
     */
    @Bind(R.id.consultation_reply_rv_replys)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.tv_patient_type)
    TextView tvPatientType;
    @Bind(R.id.tv_patient_content)
    TextView tvPatientContent;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_text_disease)
    TextView tvTextDisease;
    @Bind(R.id.item_make_appoint_iv_reward)
    ImageView itemMakeAppointIvReward;
    @Bind(R.id.tv_user_tips)
    TextView tvUserTips;
    /**
     * Reward row. It is hidden for "homepage", and for the other two flags it is hidden when the
     * amount is absent or exactly the text "0.0".
     */
    @Bind(R.id.rl_reward)
    RelativeLayout rlReward;
    @Bind(R.id.tv_disease_content)
    TextView tvDiseaseContent;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;
    /**
     * Evaluation block. It is hidden when the detail has neither a written nor a public
     * evaluation, and also hidden for the "homepage" flag.
     */
    @Bind(R.id.consultation_evaluation)
    LinearLayout ll_evaluation;
    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;
    /**
     * Picture section; addPictures shows or hides it based only on whether the first picture URL
     * is present.
     */
    @Bind(R.id.ll_check_data)
    LinearLayout ll_check_data;
    @Bind(R.id.tv_patient_age)
    TextView tv_patient_age;
    /**
     * Holds one child per recording. initReplyDatas addresses children 0 to 3 by index, so the
     * layout needs at least four children, ordered like voice1 to voice4.
     */
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    /**
     * Action button whose label and click handler depend on the entry flag; with any other flag it
     * keeps its layout state.
     */
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    /**
     * 里面为评价标签
     */
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    /**
     * 查看资料默认图片
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    /**
     * 图片1
     */
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    /**
     * 图片2
     */
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    /**
     * 图片3
     */
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    /**
     * 图片4
     */
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    /**
     * 图片1删除按钮
     */
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    /**
     * 图片2删除按钮
     */
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    /**
     * 图片3删除按钮
     */
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    /**
     * 图片4删除按钮
     */
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;
    /**
     * 图片1布局
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    /**
     * 图片2布局
     */
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    /**
     * 图片3布局
     */
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    /**
     * 图片4布局
     */
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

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
    @Bind(R.id.tv_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;

    /**
     * Activity context used to inflate tags and rows and to load the head image.
     */
    private Context mContext = this;
    private String orderId = "";
    private String flag = "";
    /**
     * Player shared by getMediaTime and play. Each call resets it, so measuring or playing one
     * recording stops whatever the player held before. onDestroy sets it to null, and both callers
     * recreate it lazily.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once when the activity object is constructed, so a current account must exist by then;
     * it is sent as the acting user when grabbing an order.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * List item passed under the "data" extra. The chat buttons for "unhandle" and "handle" read
     * the patient id, name, head picture and order id from it, so callers using those flags must
     * supply it.
     */
    private InterrogationListItemData.InterrogationItem tempInfo;
    private String[] fileArray = {"music1", "music2", "music3", "music4"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_detail);
        getSupportActionBar().setTitle("咨询详情");
        // Binding needs the layout set above, and it must come before initReplyDatas, which uses
        // the bound views.
        ButterKnife.bind(this);
        initReplyDatas();
    }

    /**
     * Reads the intent, sets up the reply list, then loads the detail asynchronously. The loading
     * dialog shown here is closed on all three outcomes: success, a non-"0000" code, and a request
     * error.
     */
    private void initReplyDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderId = intent.getStringExtra(INTENT_ORDERID);
        }
        if (intent.hasExtra(INTENT_TYPE)) {
            flag = intent.getStringExtra(INTENT_TYPE);
        }
        if (intent.hasExtra("data")){
            tempInfo = (InterrogationListItemData.InterrogationItem) intent.getSerializableExtra("data");
        }

        final MyAdapter adapter = new MyAdapter();
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        showDialog("正在加载，请稍后...");
        Observable<OnlineInterrogationDetailData> onlineInterrogationDetailData = mAppClient.getOnlineInterrogationDetailData(orderId);
        bindObservable(onlineInterrogationDetailData, new Action1<OnlineInterrogationDetailData>() {
            @Override
            public void call(OnlineInterrogationDetailData onlineInterrogationDetailData) {
                Log.i(TAG, "咨询详情 = " + onlineInterrogationDetailData.toString());
                // Only code "0000" counts as success; any other code shows the server message. A
                // success with null data just closes the dialog and leaves the views as inflated.
                if (onlineInterrogationDetailData.getCode().equals("0000")) {
                    if (onlineInterrogationDetailData.getData() != null) {
                        final OnlineInterrogationDetailData.DataEntity data = onlineInterrogationDetailData.getData();
                        GlideUtil.setHeadImage(mContext, data.getUserHeadpicUrl(), ivUserHead, R.drawable.icon_head_default, -1);
                        tvUserName.setText(data.getUserRealName());
                        tvOrderNo.setText("预约号:" + data.getOrderId() + "");
                        // Date.parse turns the createTime text into epoch milliseconds and throws
                        // IllegalArgumentException on text it cannot read. The value is then shown
                        // as year, month and day only.
                        long time = Date.parse(data.getCreateTime());//对应的毫秒数
                        Date date = new Date(time);
                        SimpleDateFormat formate = new SimpleDateFormat("yyyy年MM月dd日");
                        tvPublishTime.setText("发布时间:" + formate.format(date));
                        // Sex code "0" shows male; any other value, including null, shows female.
                        // The patient's sex below follows the same rule.
                        if ("0".equals(data.getUserSex())) {
                            tvUserSex.setText("男");
                        } else {
                            tvUserSex.setText("女");
                        }
                        // An empty age gives an empty label; otherwise the age gets the years
                        // unit, e.g. "35" gives "35岁".
                        tvUserAge.setText(TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁");
                        tvPatientContent.setText("为" + data.getRelationship() + "预约");
                        if ("0".equals(data.getSex())) {
                            tvPatientSex.setText("男");
                        } else {
                            tvPatientSex.setText("女");
                        }
                        tvPatientType.setText(data.getDepartmentName());
                        tv_patient_age.setText(data.getAge() + "岁");
                        tvDiseaseContent.setText(data.getDiseaseDesc());
                        // The block appears when either text is present. For example, public tags
                        // with no written comment still show it, together with the star rating.
                        if (TextUtils.isEmpty(data.getEvaluationContent()) && TextUtils.isEmpty(data.getPublicEvaluation())) {
                            ll_evaluation.setVisibility(View.GONE);
                        } else {
                            ll_evaluation.setVisibility(View.VISIBLE);
                            rbPatientEvaluation.setRating(Float.valueOf(data.getStarCount()));
                        }
                        if (!TextUtils.isEmpty(data.getEvaluationContent())) {
                            tvUserComment.setText(data.getEvaluationContent());
                        }
                        // A missing amount shows "￥0.0"; a present amount is shown as sent, e.g.
                        // "12.5" gives "￥12.5".
                        if (!StringUtil.checkNull(data.getRewardAmount())) {
                            tvUserTips.setText("￥" + data.getRewardAmount());
                        } else {
                            tvUserTips.setText("￥" + 0.0);
                        }
                        // The public evaluation text is a comma-separated tag list, which
                        // setCommentTag turns into views.
                        if (!StringUtil.checkNull(data.getPublicEvaluation())) {
                            setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                        }



                        addPictures(data.getPic1(), data.getPic2(), data.getPic3(), data.getPic4());
                        // Declared final so the click listeners below can capture it; index i
                        // matches ll_voice child i.
                        final String[] voice = {data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                        // Only the first recording makes ll_voice visible. Each later recording
                        // reveals just its own child and depends on this step for the container.
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // Shows seconds with one decimal, capped at 60. For example, 12345 ms
                            // measures as 12.3 and shows "12.3'", while 75000 ms measures 75.0 and
                            // shows "60'". A value under 60 runs getMediaTime twice, once for the
                            // test and once for the text.
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            // Tapping the row plays this recording through the shared player,
                            // which stops any recording already playing.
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

                        // The entry flag decides the action button; any other flag leaves the
                        // button and the reward row as the layout defines them.
                        if ("homepage".equals(flag)){
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  答");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends status "0", the grab request; on success
                                    // initInquiryGrabOrIgnore closes this screen.
                                    initInquiryGrabOrIgnore(data.getOrderId(),"0");
                                }
                            });
                            ll_evaluation.setVisibility(View.GONE);
                            rlReward.setVisibility(View.GONE);
                        }else if("unhandle".equals(flag)){
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("聊  天");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The chat data is saved through CaiboSetting before the chat
                                    // starts, and it takes its ids from tempInfo, not from the
                                    // loaded detail.
                                    ChatRongYunData chatRongYunData = new ChatRongYunData();
                                    chatRongYunData.setReciverUserId(tempInfo.getPatient_user_id());
                                    chatRongYunData.setReciverUserHeadPic(tempInfo.getUser_head_pic());
                                    chatRongYunData.setOrderId(tempInfo.getOrder_id());
                                    chatRongYunData.setReciverUserName(tempInfo.getReal_name());
                                    chatRongYunData.setOrderType("");
                                    CaiboSetting.setObject(ConsultationDetailActivity.this, chatRongYunData);
                                    startTimChat(tempInfo.getPatient_user_id(),tempInfo.getReal_name(),tempInfo.getUser_head_pic());
                                }
                            });
                            // Repeats the evaluation visibility test from above; the star rating
                            // was already set there.
                            if (TextUtils.isEmpty(data.getEvaluationContent()) && TextUtils.isEmpty(data.getPublicEvaluation())) {
                                ll_evaluation.setVisibility(View.GONE);
                            } else {
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }

                            // Hides the row when StringUtil.checkNull reports the amount missing,
                            // or when the amount is exactly the text "0.0"; the test compares
                            // text, not the numeric value.
                            if (StringUtil.checkNull(data.getRewardAmount()) || data.getRewardAmount().equals("0.0")) {
                                rlReward.setVisibility(View.GONE);
                            } else {
                                rlReward.setVisibility(View.VISIBLE);
                            }
                        }else if("handle".equals(flag)){
                            // Same chat setup and visibility rules as "unhandle"; only the label
                            // differs.
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("聊天记录");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChatRongYunData chatRongYunData = new ChatRongYunData();
                                    chatRongYunData.setReciverUserId(tempInfo.getPatient_user_id());
                                    chatRongYunData.setReciverUserHeadPic(tempInfo.getUser_head_pic());
                                    chatRongYunData.setOrderId(tempInfo.getOrder_id());
                                    chatRongYunData.setReciverUserName(tempInfo.getReal_name());
                                    chatRongYunData.setOrderType("");
                                    CaiboSetting.setObject(ConsultationDetailActivity.this, chatRongYunData);
                                    startTimChat(tempInfo.getPatient_user_id(),tempInfo.getReal_name(),tempInfo.getUser_head_pic());
                                }
                            });
                            if (TextUtils.isEmpty(data.getEvaluationContent()) && TextUtils.isEmpty(data.getPublicEvaluation())) {
                                ll_evaluation.setVisibility(View.GONE);
                            } else {
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }
                            if (StringUtil.checkNull(data.getRewardAmount()) || data.getRewardAmount().equals("0.0")) {
                                rlReward.setVisibility(View.GONE);
                            } else {
                                rlReward.setVisibility(View.VISIBLE);
                            }
                        }




                    }
                    // Closed only after the views are filled, so the dialog stays up through the
                    // whole fill step, including the synchronous duration measurements.
                    closeDialog();
                } else {
                    closeDialog();
                    showToast(onlineInterrogationDetailData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction handles the failure first, then the dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Adds one tag view per comma-separated entry: "a,b,c" gives three tags, and text without a
     * comma gives a single tag. It does nothing when the layout already has children, so a second
     * call adds no duplicates. String.split drops trailing empty entries, so "a,b," gives two
     * tags.
     */
    private void setCommentTag(String tag, FlowLayout flowLayout) {
        if (flowLayout.getChildCount() <= 0 && !StringUtil.checkNull(tag)) {
            if (tag.contains(",")) {
                String[] tags = tag.split(",");
                for (int i = 0; i < tags.length; i++) {
                    // Inflated with attachToRoot false so the tag layout's parameters are resolved
                    // against the flow layout, then added explicitly.
                    TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                    tv_tag.setText(tags[i]);
                    flowLayout.addView(tv_tag);
                    flowLayout.requestLayout();
                }
            } else {
                TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv_tag.setText(tag);
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }
        }
    }

   /**
    * Displays up to four pictures in read-only form: the default image and all delete buttons are
    * hidden. Each non-empty URL reveals its frame, loads the image and, on tap, opens
    * ShowPicActivity with that URL under "url". The section's visibility follows the first URL
    * only, so pictures in slots two to four without a first one sit inside a hidden section.
    */
   public void addPictures(final String picurl1,final String picurl2, final String picurl3, final String picurl4) {
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(picurl1)){
            ll_check_data.setVisibility(View.VISIBLE);
            img_one_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl1, img_one, R.drawable.chat_default_avater, -1);
            img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl1);
                    startActivity(intent);
                }
            });
        }else {
          ll_check_data.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(picurl2)){
            img_two_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl2, img_two, R.drawable.chat_default_avater, -1);
            img_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl2);
                    startActivity(intent);
                }
            });
        }

        if (!TextUtils.isEmpty(picurl3)){
            img_three_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl3, img_three, R.drawable.chat_default_avater, -1);
            img_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl3);
                    startActivity(intent);
                }
            });
        }

        if (!TextUtils.isEmpty(picurl4)){
            img_four_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl4, img_four, R.drawable.chat_default_avater, -1);
            img_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl4);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Feeds the reply list. It always reports five rows, each inflated from
     * item_consultation_reply, and onBindViewHolder sets nothing, so every row shows the layout's
     * own content.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_consultation_reply, parent, false);
            ViewHolder mHolder = new ViewHolder(view);
            return mHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 5;
        }

        /**
         * Plain holder that caches no child views, since nothing is bound into them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Stops and releases the shared player and clears the field, so a later getMediaTime or play
     * builds a fresh player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        if (mediaPlayer!=null){
        mediaPlayer.release();
        mediaPlayer = null;
        }
    }

    private double getMediaTime(String url) {
        if (mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();
        }
        double time = 0.0;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")){
                url = "http://files.app.example/"+url;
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
        // getDuration reports milliseconds; dividing by 1000 gives seconds before rounding.
        time = time / 1000;
        return new BigDecimal(time).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Resets the shared player, resolves the URL the same way as getMediaTime, prepares it
     * synchronously and starts playback. Failures are printed and nothing plays.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://")){
                url = "http://files.app.example/"+url;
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
     * Sends the order id, the current userId and a status to the grab-or-ignore call. Status "0"
     * is what the grab button sends, and a "0000" reply with that status finishes this screen;
     * other statuses keep it open. A non-"0000" reply shows the server message, and errors go
     * through ErrorAction before the dialog closes.
     */
    private void initInquiryGrabOrIgnore(String orderId, final String status){
        showDialog("正在加载，请稍后...");
        Observable<InquiryGrabOrIgnoreData> inquiryGrabOrIgnoreData = mAppClient.getInquiryGrabOrIgnoreData(orderId, userId,status);
        bindObservable(inquiryGrabOrIgnoreData, new Action1<InquiryGrabOrIgnoreData>() {
            @Override
            public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                // Closing here, before the code is checked, dismisses the dialog for both the
                // success and the message outcome.
                closeDialog();
                Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + inquiryGrabOrIgnoreData.toString());
                if (inquiryGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)){
                        finish();
                    }
                    closeDialog();
                } else {
                    showToast(inquiryGrabOrIgnoreData.getMessage());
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

}
