/*
 * Lets the signed-in user change their password using three masked fields: the old password, the
 * new one and the new one repeated. init adds the fields to their layout containers and gives them
 * one shared callback. That callback updates a three-step strength meter and strips upper-case or
 * illegal characters as they are typed. Pressing the confirm button runs the checks in onClick,
 * and when they pass, doResetPwd sends the change for the user id read in onCreate and maps the
 * reply code to a message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CleanEditTextView;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * 修改密码界面
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lin1)
    LinearLayout oldPassWord;

    @Bind(R.id.lin2)
    LinearLayout newPassWord;

    @Bind(R.id.password_weak)
    ImageView passWordWeak;

    @Bind(R.id.password_midding)
    ImageView passWordMidding;

    @Bind(R.id.password_strong)
    ImageView passWordStrong;

    @Bind(R.id.xbp_change_psd_ll)
    LinearLayout mChagepsdll;

    @Bind(R.id.lin3)
    LinearLayout repeatPassWord;

    @Bind(R.id.password_change_ok)
    Button okBtn;

    CleanEditTextView editText1;
    CleanEditTextView editText2;
    CleanEditTextView editText3;
    EditText edittext;
    public static String NEWPASSWORD = "newpassword";

    public static String CODE = "code";
    private String mUsername = null;           //用户名
    public static String USERNAME = "username";

    boolean usersucceed;

    Context mContext;


    /**
     * 方便外部的跳转，统一管理该Activity的Intent
     *
     * @param username 用户名
     */
    public static Intent getModifyPasswordIntent(String username) {
        // The intent names no target component, so the caller must set one before starting it; the
        // username is stored under USERNAME.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(USERNAME, username);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modifypasswordactivity);
        ButterKnife.bind(this);
        mContext = this;
        // Read once here and used by every reset request in doResetPwd.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        init();
    }

    String muserid = "";

    public void init() {
        // All three fields share mCallback and each gets its own number, 1 to 3.
        editText1 = new CleanEditTextView(this, mCallback, 1);
        editText2 = new CleanEditTextView(this, mCallback, 2);
        editText3 = new CleanEditTextView(this, mCallback, 3);

        oldPassWord.addView(editText1);
        newPassWord.addView(editText2);
        repeatPassWord.addView(editText3);
        okBtn.setOnClickListener(this);
        editText1.setToPassWord();
        editText2.setToPassWord();
        editText3.setToPassWord();
        editText1.setMHint("请输入原密码");
        editText2.setMHint("请输入新密码");
        editText3.setMHint("请再次输入新密码");
    }

    /**
     * 密码强度检测器
     */
    ICallBack mCallback = new ICallBack() {

        @Override
        public void callback(int callCode, Object... param) {
            // param[2] is cast to the edited field, and param[0] and param[1] are cast to Integer
            // below, so callers must pass those types or the casts fail.
            edittext = (EditText) param[2];
            if (callCode == 0) {
                // Only a param[0] of 2 drives the meter, with param[1] as the text length. Lengths
                // 1 to 6 show one image, 7 to 13 show two, above 13 show all three, and 0 hides
                // the row. For example, a length of 9 shows the weak and middle images.
                if ((Integer) param[0] == 2) {
                    int password_length = (Integer) param[1];
                    if (password_length <= 6 && password_length > 0) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (password_length > 6 && password_length <= 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (password_length > 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.VISIBLE);
                    }

                    // A negative length matches none of these branches and leaves the meter as it
                    // was.
                    if (password_length == 0) {
                        mChagepsdll.setVisibility(View.GONE);
                        passWordWeak.setVisibility(View.INVISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                }
                // While typing, only an upper-case or illegal-character result removes the offending
                // characters and moves the cursor to the end. The other rules are checked only on
                // submit.
                if(!edittext.getText().toString().equals("")) {
                    int msg = doValidPassword(edittext.getText().toString());
                    if (msg == R.string.password_upper_case) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        // For "abC1" this leaves "ab1". The cursor is then moved to the end
                        // because setText resets the selection.
                        edittext.setText(edittext.getText().toString().replaceAll("[A-Z]", ""));
                        edittext.setSelection(edittext.getText().length());
                    }
                    if (msg == R.string.password_feifa) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        // Keeps only lower-case letters, digits and underscores, the same set that
                        // doValidPassword accepts.
                        edittext.setText(edittext.getText().toString().replaceAll("[^a-z0-9_]", ""));
                        edittext.setSelection(edittext.getText().length());
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.equals(okBtn)) {

            // The checks run in this order and stop at the first failure: all three fields filled,
            // new matching repeat, new differing from old, then length.
            if (editText1.getEditTextLength() == 0 || editText2.getEditTextLength() == 0|| editText3.getEditTextLength() == 0) {
                showToast("请输入完整的修改密码信息");
                return;
            }
            if (!diffentNewpassWord()) {
                showToast("您的输入有误，请重新输入。");
                editText2.cleanEditText();
                editText3.cleanEditText();
                return;
            }
            if (sameToOldPassWord(editText1.getEditTextContent(), editText2.getEditTextContent())) {
                showToast("新密码不能与原密码重复");
                editText2.cleanEditText();
                editText3.cleanEditText();
                editText1.cleanEditText();
                editText1.getfouce();
                return;
            }

            // This uses Util.doValidPassword rather than this class's method, and only its length
            // result blocks submission; any other result lets the request go ahead.
            int msg = Util.doValidPassword(editText2.getEditTextContent().toString());
            if (msg == R.string.password_length_limit) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                editText2.cleanEditText();
                editText3.cleanEditText();
                editText2.getfouce();
                return;
            }

        }

        usersucceed = true;
        doResetPwd();
    }

    private void doResetPwd() {
        // The progress dialog is closed in both the reply callback and the error callback, so
        // every finished request dismisses it.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getResetPwd(muserid, editText1.getEditTextContent(), editText2.getEditTextContent()),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        closeDialog();
                        // Only 0000 closes the screen. 0002 clears all three fields so the user
                        // retypes everything. Other codes keep the input, and an unknown code
                        // shows the server's own message.
                        if (feedBackData.code.equals("0000")) {
                            showToast("密码修改成功");
                            finish();
                        } else if (feedBackData.code.equals("0001")) {
                            showToast("用户不存在");
                        } else if (feedBackData.code.equals("0002")) {
                            showToast("原密码不正确");
                            editText1.cleanEditText();
                            editText2.cleanEditText();
                            editText3.cleanEditText();
                        } else if (feedBackData.code.equals("9999")) {
                            showToast("重置失败");
                        } else {
                            showToast(feedBackData.message);
                        }
                    }
                }, new ErrorAction(this) {

                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The base handler runs first, then the dialog opened in doResetPwd is
                        // dismissed.
                        closeDialog();
                    }
                });
    }

    /**
     * 新密码是否与用户名相同
     *
     * @param username 用户名
     * @return 相同返回true
     */
    private boolean isSameWithUsername(String username) {
        return username.equals(editText2.getEditTextContent());
    }

    /**
     * 新密码是否与旧密码相同
     *
     * @param oldpassword 旧密码
     * @param newpassword 新密码
     * @return 相同返回true
     */
    public boolean sameToOldPassWord(String oldpassword, String newpassword) {
        // This is an exact, case-sensitive comparison; when it is true, onClick clears all fields
        // and puts focus back on the old password.
        return oldpassword.equals(newpassword);
    }

    /**
     * 1.密码不能全为同一个数字
     * 2.密码不能包含大写字母、特殊字符
     * 3.密码不能是递增递减数字
     * 4.密码长度在 6 到 16 位之间
     *
     * @param password
     * @return 有效，返回0;无效，返回提示信息的字符串资源id
     */
    public int doValidPassword(String password) {
        // 是否全部为同一个数字
        String regex = "([0-9])\\1{" + (password.length() - 1) + "}";
        // The regex repeats the first digit length−1 more times, so for "7777" it becomes
        // ([0-9])\1{3} and matches. Rules are tested in order and the first failure's message is
        // returned.
        if (password.matches(regex)) {
            return R.string.password_same_number;
        }

        // 是否含有大写字母
        regex = ".*[A-Z].*";
        if (password.matches(regex)) {
            return R.string.password_upper_case;
        }

        // 只能由小写字母、数字和_组成
        regex = "[a-z0-9_]+";
        if (!password.matches(regex)) {
            return R.string.password_feifa;
        }

        // Runs after the character check, so only lower-case letters, digits and underscores reach
        // it. "123456" and "654321" both stop here before the length rule.
        if (isConsecutiveNum(password, -1) || isConsecutiveNum(password, 1)) {
            return R.string.password_consecutive_number;
        }

        // Length is checked last, so a short string that breaks an earlier rule reports that rule:
        // "111" reports same digits, while "ab" reports length.
        if (password.length() < 6 || password.length() > 16) {
            return R.string.password_length_limit;
        }
        return 0;
    }

    /**
     * 是否含有非数字字符
     *
     * @param str
     * @return 不全为数字返回true
     */
    private boolean isAllNum(String str) {
        // Returns true when the string has any non-digit; an empty string matches the pattern and
        // gives false.
        String regex = "[0-9]*";
        return !str.matches(regex);
    }

    /**
     * 是否是递进或递减数字
     *
     * @param str
     * @param ads 1为递增,-1为递减
     */
    private boolean isConsecutiveNum(String str, int ads) {
        // Non-digit characters after the first are skipped, so "1a2b3" counts as ascending, while
        // a string starting with a non-digit is never consecutive. The first character is read
        // without a length check, so the string must not be empty.
        char x = str.charAt(0);
        if (x >= '0' && x <= '9') {
            int prev = x - '0';
            for (int j = 1; j < str.length(); j++) {
                x = str.charAt(j);
                // 非数字字符跳过
                if (x >= '0' && x <= '9') {
                    int cur = x - '0';
                    // Each digit must differ from the previous digit by exactly ads. With ads 1,
                    // "135" fails at 3 because 2 was expected.
                    if (cur != prev + ads) {
                        return false;
                    }
                    prev = cur;
                }
            }
            // A lone digit, with no other digits after it, also counts as consecutive.
            return true;
        }
        return false;
    }

    private boolean diffentNewpassWord() {
        // True when the new password and its repeat are equal, case-sensitively.
        return editText2.getEditTextContent().equals(editText3.getEditTextContent());
    }

}
