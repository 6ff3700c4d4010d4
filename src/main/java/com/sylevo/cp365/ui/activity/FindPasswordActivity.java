/*
 * Lets a user set a new password once the SMS code is confirmed. The calling screen builds the
 * start intent with the code, the code id and the phone, and onCreate reads them back. A confirm
 * tap checks the two inputs before doFindPwd sends all four values. A "0000" reply goes back to
 * the login screen; any other reply shows the server message and keeps the user here.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * Sets a new password after FindPasswordConfirmActivity has confirmed the SMS code. The phone,
 * code id and code go with the new password; the password rules are those of registration. On
 * success the login screen is shown again.
 */
public class FindPasswordActivity extends BaseActivity {

    /**
     * getFindPwdIntent and onCreate must use these same extra names.
     */
    private static final String KEY_VERIFYCODE = "verifyCode";
    private static final String KEY_VERIFYCODEID = "verifyCodeId";
    private static final String KEY_USERPHONE = "userPhone";

    @Bind(R.id.findpwd_et_newpassword)
    EditText etNewPassword;
    @Bind(R.id.findpwd_et_repeatpassword)
    EditText etRepeatPassword;

    /**
     * These start empty, but onCreate overwrites them with getStringExtra, which gives null for an
     * absent extra.
     */
    private String verifyCode = "";
    private String verifyCodeId = "";
    private String userPhone = "";

    public static Intent getFindPwdIntent(FindPasswordConfirmActivity context, String verifyCode, String verifyCodeId, String userPhone) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        intent.putExtra(KEY_VERIFYCODE, verifyCode);
        intent.putExtra(KEY_VERIFYCODEID, verifyCodeId);
        intent.putExtra(KEY_USERPHONE, userPhone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        getSupportActionBar().setTitle("设置新密码");
        verifyCode = getIntent().getStringExtra(KEY_VERIFYCODE);
        verifyCodeId = getIntent().getStringExtra(KEY_VERIFYCODEID);
        userPhone = getIntent().getStringExtra(KEY_USERPHONE);
    }

    @OnClick(R.id.findpwd_btn_confirm)
    void confirm() {
        String password = etNewPassword.getText().toString();
        // The checks run in order and only the first failure is shown: empty input, mismatch,
        // password equal to the phone, then the rule check. Any non-zero result from
        // doValidPassword counts as a rejection.
        if (StringUtil.checkNull(password) || StringUtil.checkNull(etRepeatPassword.getText().toString())) {
            showToast("请输入新密码");
        } else if (!password.equals(etRepeatPassword.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
        } else if (Util.doValidPassword(password) != 0) {
            showToast("密码不符合规则");
        } else {
            doFindPwd(password);
        }
    }

    private void doFindPwd(String password) {
        // The dialog is closed in both the success callback and the error callback, so each path
        // must keep its closeDialog call.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getFindPwd(userPhone, verifyCodeId, verifyCode, password), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData feedBackData) {
                closeDialog();
                if (feedBackData.code.equals("0000")) {
                    showToast("密码重置成功");
                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the back stack
                    // and removes the screens above it, so no second login screen is stacked.
                    // finish then drops this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(feedBackData.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The base error handling runs before the progress dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
