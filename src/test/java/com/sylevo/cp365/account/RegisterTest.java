/*
 * Registers accounts through the register screen opened from the login screen, first with an SMS
 * code and then with a voice code. fill types the phone, password and code and clicks register in
 * one step, so each call submits the whole form. Each test reads the toast after each submit.
 * Success is checked through the MainActivity that opens, the register screen's RESULT_OK,
 * CaiboApp's current account and the test server's user record.
 */
package com.sylevo.cp365.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Register a new provider account from the login screen. */
public class RegisterTest extends AppTestBase {

    /**
     * Starts from the login screen and returns the register screen opened by its register link.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_register_tv));
        return awaitStarted(RegisterActivity.class);
    }

    /**
     * Every call overwrites all three fields. A value from an earlier call is kept only if it is
     * passed again.
     */
    private static void fill(RegisterActivity r, String phone, String password, String code) {
        ((EditText) r.findViewById(R.id.register_et_username)).setText(phone);
        ((EditText) r.findViewById(R.id.register_et_password)).setText(password);
        ((EditText) r.findViewById(R.id.register_et_inputconfirmcode)).setText(code);
        click(r.findViewById(R.id.register_tv_register));
    }

    @Test
    public void smsCodeRegistersStoresTheAccountAndOpensMain() {
        RegisterActivity r = openRegister();
        ((EditText) r.findViewById(R.id.register_et_username)).setText("13800000066");
        // The get-code button is expected to be enabled once a phone number is typed.
        assertTrue(r.findViewById(R.id.register_tv_getconfirmcode).isEnabled());
        click(r.findViewById(R.id.register_tv_getconfirmcode));
        // The code field is enabled once the request is answered, so the server's code can be read
        // after this.
        await(() -> r.findViewById(R.id.register_et_inputconfirmcode).isEnabled());
        fill(r, "13800000066", "care2468", server.lastCode("13800000066"));
        awaitStarted(MainActivity.class);
        assertEquals("恭喜您注册成功", lastToast());
        // The register screen must finish with RESULT_OK, and the server must hold the new user
        // under the current account's id.
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        assertEquals("13800000066", server.userState(userId).get("userMobile").getAsString());
        // A fresh account is expected to have userStatus 0 and a non-empty session id.
        assertEquals("0", CaiboApp.getInstance().getCurrentAccount().userStatus);
        assertFalse(CaiboApp.getInstance().getSessionId().isEmpty());
    }

    @Test
    public void voiceCodeAndTheRulesBeforeAndAtTheServer() {
        RegisterActivity r = openRegister();
        // Each submit breaks one rule in turn, and each toast is read right after the click. The
        // tests expect these checks to need no server.
        fill(r, "", "care2468", "");
        assertEquals("请输入手机号", lastToast());
        // A number that starts with 2 fails the phone-number check.
        fill(r, "23800000066", "care2468", "");
        assertEquals("请输入正确的手机号", lastToast());
        fill(r, "13800000066", "", "");
        assertEquals("请输入密码", lastToast());
        fill(r, "13800000066", "13800000066", "");
        assertEquals("密码不能和手机号相同", lastToast());
        // A four-letter password fails the password rule, while care2468 passes it.
        fill(r, "13800000066", "care", "");
        assertEquals("密码不符合规则", lastToast());
        fill(r, "13800000066", "care2468", "");
        assertEquals("请输入验证码", lastToast());

        ((EditText) r.findViewById(R.id.register_et_username)).setText("13800000002");
        click(r.findViewById(R.id.register_tv_getyuyincode));
        await(() -> "该手机号已注册".equals(lastToast()));
        assertFalse(r.findViewById(R.id.register_et_inputconfirmcode).isEnabled());

        ((EditText) r.findViewById(R.id.register_et_username)).setText("13800000066");
        click(r.findViewById(R.id.register_tv_getyuyincode));
        // For a new phone, the voice-code dialog must be showing before the server's code is read.
        await(() -> ShadowDialog.getLatestDialog() instanceof RegisterYuyinDialog && ShadowDialog.getLatestDialog().isShowing());
        String code = server.lastCode("13800000066");
        ((EditText) r.findViewById(R.id.register_et_reference)).setText("13800000066");
        fill(r, "13800000066", "care2468", code);
        assertEquals("推荐人不能是自己", lastToast());
        ((EditText) r.findViewById(R.id.register_et_reference)).setText("");
        // The same code swap as in the SMS test. After the refusal no current account may exist.
        fill(r, "13800000066", "care2468", code.equals("000000") ? "000001" : "000000");
        await(() -> "验证码错误".equals(lastToast()));
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        // With the referrer cleared and the real code, registration goes through.
        fill(r, "13800000066", "care2468", code);
        awaitStarted(MainActivity.class);
        assertEquals("13800000066", CaiboApp.getInstance().getCurrentAccount().userMobile);
    }
}
