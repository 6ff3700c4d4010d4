/*
 * Lets staff set a new visit time for a booking and edit the text message sent to the user, then
 * submits both to the server. onCreate reads the booking from the Intent, fills the date, fixed
 * prefix and editable message, and only then adds the text watcher. The date row opens
 * AppointmentTimeSelectActivity, and onActivityResult stores the picked time in display and server
 * formats and rebuilds the prefix. submit requires both a newly picked date and an edited message
 * of at least 10 characters, confirms through a dialog, and sends the prefix plus the edited text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import rx.functions.Action1;

public class PzConfirmTimeActivity extends BaseActivity {

    /**
     * Matches the date picker's result in onActivityResult with the request started in
     * onSelectDate.
     */
    private static final int REQEST_CODE_TIME = 1000;

    @Bind(R.id.select_date_value)
    TextView tvSelectedDate;

    @Bind(R.id.message_fixed)
    TextView fixedMessageTv;

    @Bind(R.id.message_limit)
    TextView limitTv;

    @Bind(R.id.message_et)
    EditText etMessage;

    private String orderId = "";
    private String ghDate = ""; //xx年xx月xx日
    /**
     * Holds the same moment as ghDate, formatted as "yyyy-MM-dd HH:mm:ss" for the update request.
     */
    private String ghDateForServer = "";
    private String ghOldDate = "";
    private String doctorName = "";
    private String hospitalName = "";
    private String departName = "";
    private String messageData = "";
    private String doctorNameStr = "";
    private String price = "";
    private String fixedStr = "";

    private String pzGhType = "";


    /**
     * Both flags must be true before submit will send. isChangedMessage is set by the text
     * watcher, and isSelectGhDate is set only by a successful date pick.
     */
    private boolean isChangedMessage = false;
    private boolean isSelectGhDate = false;
    private boolean isModifyDate = false;
    AlarmDialog confirmDialog;
    AlarmDialog messageContentDialog;


    @OnClick(R.id.select_date)
    protected void onSelectDate() {

        String titletv = "挂号时间";
        Intent intent = AppointmentTimeSelectActivity.getIntent(this,6,titletv);
        startActivityForResult(intent, REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @OnClick(R.id.submit)
    protected void submit() {

        // A non-empty date text alone is not enough, because initIntent fills it from the Intent.
        // Only a returned pick sets isSelectGhDate.
        if(!isSelectGhDate || TextUtils.isEmpty(tvSelectedDate.getText().toString())){
            showToast("请修改就诊时间");
            return;
        }

        if(!isChangedMessage || TextUtils.isEmpty(etMessage.getText().toString())){
            showToast("请修改短信内容");
            return;
        }

        // This is a character count of the editable part only; the fixed prefix is not counted.
        if(etMessage.getText().toString().length() < 10){
            showToast("短信内容不得少于10个字");
            return;
        }


        // callCode 0 is treated as confirmation. The callback returns true for every code, whether
        // or not the request is sent.
        confirmDialog = new AlarmDialog(PzConfirmTimeActivity.this,1,new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if(callCode == 0) {
                    // The message sent joins the non-editable prefix with the edited body, so the
                    // date in the prefix must already match ghDateForServer.
                    bindObservable(mAppClient.updatePeizhenServiceDate(orderId,ghOldDate,"",fixedMessageTv.getText().toString() + etMessage.getText().toString(),ghDateForServer), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData data) {
                            // Only code "0000" closes the screen. Any other code leaves it open
                            // with no toast, and throwables go to ErrorAction.
                            if (data.getCode().equals("0000")) {
                                showToast("提交成功");
                                finish();
                            }
                        }
                    }, new ErrorAction(PzConfirmTimeActivity.this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                }
                return true;
            }
        },"","请仔细核对并修改短信内容，确保发给用户的短信正确");

        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pz_confirm_time);

        initIntent();
        // The watcher is added after initIntent has set the prefilled message, so the prefill does
        // not set isChangedMessage and the user still has to edit the text.
        initTextChangedListener();
    }

    private void initTextChangedListener() {


        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When isModifyDate is set, one text change is skipped and the flag is cleared, so
                // that change is not counted as a user edit.
                if(isModifyDate){
                    isModifyDate = false;
                }else {
                    isChangedMessage = true;
                    etMessage.setTextColor(getResources().getColor(R.color.text_34));

                    // Nothing blocks further typing. Each change that leaves 300 or more
                    // characters creates and shows a new notice dialog.
                    if(s.toString().length() >= 300){
                        messageContentDialog = new AlarmDialog(PzConfirmTimeActivity.this, 2, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                if (callCode == 0) {
                                    messageContentDialog.dismiss();
                                }
                                return true;
                            }
                        }, "", "短信内容不得超过300字");

                        messageContentDialog.setStr_okbtn("我知道了");

                        messageContentDialog.show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initIntent() {

        String limitStr = "* 以上短信将发给用户，编辑内容限300字以内";

        SpannableString spanText = new SpannableString(limitStr);

        // The offsets select characters of limitStr: 0 to 1 colours the "*", and 17 to 21 colours
        // "300字", the limit figure and its unit.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#00C7A3")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#00C7A3")), 17, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        limitTv.setText(spanText);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        hospitalName = intent.getStringExtra("hospitalName");
        departName = intent.getStringExtra("departName");
        // A missing doctorName becomes empty so the message body does not contain the word "null".
        // The other extras are stored as received.
        doctorName = intent.getStringExtra("doctorName") == null ? "" : intent.getStringExtra("doctorName");
        ghDate = intent.getStringExtra("confirmTime");
        price = intent.getStringExtra("price");
        pzGhType = intent.getStringExtra("pzGhType");

        try {
            // confirmTime is expected as "yyyy-MM-dd". Parsing it yields midnight, so the server
            // value ends in "00:00:00". If parsing fails, ghDateForServer stays empty and ghDate
            // keeps the raw extra.
            ghDateForServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sdf.parse(ghDate));
            ghDate = sdf1.format(sdf.parse(ghDate));
            ghOldDate = ghDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvSelectedDate.setText(ghDate);

        // The prefix and the message body are kept separately: the prefix is shown in a
        // non-editable TextView, and only the body goes into the EditText.
        fixedStr = " 您已成功预约【" + hospitalName + departName + "】，就诊日期为【" + ghDate + "】的";
        messageData = "【" + doctorName + "医生的" + pzGhType + "】，顺序号是【2】，请携带预约时使用的有效身份证件原件于【7:00-8:00】取号，取号地点：【取号大厅1号窗口】。具体费用以取号当天医院收取为准。如不能按时就诊，请在就诊前【一个工作日 14:00】前取消，以免爽约影响今后预约。该短信仅为提醒之用，不作为取号凭证，请知悉！";

        etMessage.setText(messageData);
        fixedMessageTv.setText(fixedStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling the picker leaves the date, the flags and the prefix unchanged.
        if(requestCode == REQEST_CODE_TIME && resultCode == RESULT_OK){
            isSelectGhDate = true;
            ghDate = data.getStringExtra("time");
            try {
                // The picker returns "yyyy年MM月dd日 HH:mm". Reformatting it adds ":00" seconds for
                // the server, and ghOldDate is parsed and formatted back into the same display
                // pattern.
                ghDateForServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(ghDate));
                ghOldDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(ghDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvSelectedDate.setText(ghDate);
            tvSelectedDate.setTextColor(getResources().getColor(R.color.text_34));
            // The prefix is rebuilt so the submitted text shows the newly picked date rather than
            // the one from the Intent.
            fixedStr = " 您已成功预约【" + hospitalName + departName + "】，就诊日期为【" + ghDate + "】的";
            fixedMessageTv.setText(fixedStr);
        }
    }
}
