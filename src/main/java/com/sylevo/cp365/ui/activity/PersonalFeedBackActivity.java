/*
 * Collects feedback text from the user and submits it together with account and device details.
 * onCreate takes a one-time copy of the account's id, name and mobile, plus the device model, OS
 * release and app version. It also fills the tip text with the support mobile and mail stored in
 * CaiboSetting. onClick reads the text and calls dofeedback only when both the user id and the
 * content are non-empty. dofeedback sends everything through mAppClient and closes the screen on
 * success.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

public class PersonalFeedBackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.my_feedback_edit)
    EditText myFeedbackEdit;
    @Bind(R.id.my_feedback_commit_btn)
    Button myFeedbackCommitBtn;
    @Bind(R.id.personal_feedtip)
    TextView feedtipTv;

    String muserid = "";
    String mUserRealname = "";
    String mUserMobile = "";
    String mUserType = "";
    String content = "";
    String model = "";
    String release = "";
    String versionName = "";//版本号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // Uses trueName, falls back to nickName when trueName is empty, and uses "" when both are
        // empty.
        mUserRealname = !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().trueName) ? CaiboApp.getInstance().getCurrentAccount().trueName : !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().nickName) ? CaiboApp.getInstance().getCurrentAccount().nickName : "";
        mUserMobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        myFeedbackCommitBtn.setOnClickListener(this);
        // The same fixed user type "0" is sent with every submission.
        mUserType = "0";
        model = Build.MODEL;
        release = Build.VERSION.RELEASE;
        versionName = CaiboApp.getInstance().getVersionName();
        // If a setting is missing, it defaults to "", which leaves a blank gap in the tip
        // sentence.
        String mobile = CaiboSetting.getStringAttr(getApplicationContext(), "key_yydAdviseMobile", "");
        String email = CaiboSetting.getStringAttr(getApplicationContext(), "key_yydAdviseMail", "");
        feedtipTv.setText("此页面用于产品反馈意见收集，您也可以拨打客服电话：" + mobile + "，或邮件至" + email + "。");
    }

    @Override
    public void onClick(View v) {
        if (v.equals(myFeedbackCommitBtn)) {
            content = myFeedbackEdit.getText().toString();
            // Empty content or a missing user id returns without a request and without any
            // message.
            if (!TextUtils.isEmpty(muserid) && !TextUtils.isEmpty(content)) {
                dofeedback();
            }
        }

    }

    void dofeedback() {
        showDialog("正在联网，请稍后...");
        // All eight arguments are Strings, so the compiler cannot catch a swap; their order must
        // match the parameter order of getFeedBack.
        bindObservable(mAppClient.getFeedBack(muserid, content, mUserRealname, mUserMobile, mUserType, versionName, model, release), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData info) {
                closeDialog();
                if (info.code.equals("0000")) {
                    showToast("提交成功");
                    // The screen only closes on success; after a failure the typed text stays so
                    // the user can resubmit.
                    PersonalFeedBackActivity.this.finish();
                } else {
                    showToast(info.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Closes the progress dialog after the shared error handling, so a failed request
                // does not leave it showing.
                closeDialog();
            }
        });
    }

}
