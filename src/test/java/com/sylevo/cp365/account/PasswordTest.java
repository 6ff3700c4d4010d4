/*
 * Drives the password screens end to end by typing into their fields and clicking their buttons,
 * then checks the toasts, the screens that open and the test server's stored state. The reset path
 * goes login, then confirm with an SMS code, then new password, then login again. The change path
 * goes main, then the mine tab, then settings, then modify password. Assertions made straight
 * after a click expect the screen to decide without the server. Those wrapped in await wait for
 * its answer.
 */
package com.sylevo.cp365.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.FindPasswordActivity;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.ModifyPasswordActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.CleanEditTextView;

import org.junit.Test;

/** Reset a forgotten password, change the password from Settings. */
public class PasswordTest extends AppTestBase {

    /**
     * Replaces the text of the EditText with this id. It throws a ClassCastException if the view
     * with that id is not an EditText.
     */
    private static void text(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = openLogin();
        text(login, R.id.login_et_username, "13800000002");
        click(login.findViewById(R.id.login_tv_forgetpassword));
        FindPasswordConfirmActivity confirm = awaitStarted(FindPasswordConfirmActivity.class);
        // The phone typed on the login screen is expected to be carried into the confirm screen.
        assertEquals("13800000002", ((EditText) confirm.findViewById(R.id.findpwdconfirm_et_phonenum)).getText().toString());
        click(confirm.findViewById(R.id.findpwdconfirm_btn_confirm));
        // No code has been typed yet, so the refusal is expected at once, without a request.
        assertEquals("请输入验证码", lastToast());
        click(confirm.findViewById(R.id.findpwdconfirm_btn_getconfirmcode));
        // The code field becomes enabled once the code request is answered, so the server has a
        // code to read after this.
        await(() -> confirm.findViewById(R.id.findpwdconfirm_et_confirmcode).isEnabled());
        String code = server.lastCode("13800000002");
        // Picks a code that cannot match: if the real code is 000000 it types 000001, otherwise it
        // types 000000.
        text(confirm, R.id.findpwdconfirm_et_confirmcode, code.equals("000000") ? "000001" : "000000");
        click(confirm.findViewById(R.id.findpwdconfirm_btn_confirm));
        // Awaited because a wrong code is only known once the server answers.
        await(() -> "验证码错误".equals(lastToast()));
        text(confirm, R.id.findpwdconfirm_et_confirmcode, code);
        click(confirm.findViewById(R.id.findpwdconfirm_btn_confirm));

        FindPasswordActivity reset = awaitStarted(FindPasswordActivity.class);
        text(reset, R.id.findpwd_et_newpassword, "nurse468");
        // The repeat differs from the new password by one digit, so the mismatch toast is expected
        // straight after the click.
        text(reset, R.id.findpwd_et_repeatpassword, "nurse469");
        click(reset.findViewById(R.id.findpwd_btn_confirm));
        assertEquals("两次输入的密码不一致", lastToast());
        text(reset, R.id.findpwd_et_repeatpassword, "nurse468");
        click(reset.findViewById(R.id.findpwd_btn_confirm));
        // A successful reset returns to a new login screen, and the success toast is read there.
        LoginActivity again = awaitStarted(LoginActivity.class);
        assertEquals("密码重置成功", lastToast());

        // The old password must now be refused, and the new one must log in as user 1001.
        typeAndLogin(again, "13800000002", "nurse123");
        await(() -> "密码错误".equals(lastToast()));
        typeAndLogin(again, "13800000002", "nurse468");
        awaitStarted(MainActivity.class);
        assertEquals("1001", CaiboApp.getInstance().getCurrentAccount().userId);
    }

    /**
     * Each password row is a container whose first child is a CleanEditTextView. The text goes
     * into that view's edittext field.
     */
    private static void field(ModifyPasswordActivity m, int container, String s) {
        ((CleanEditTextView) ((ViewGroup) m.findViewById(container)).getChildAt(0)).edittext.setText(s);
    }

    @Test
    public void passwordIsChangedFromSettingsAfterTheServerChecksTheOldOne() {
        MainActivity main = login("13800000002", "nurse123");
        ((android.widget.RadioButton) main.findViewById(R.id.maintab_rbtn_mine)).setChecked(true);
        click(main.findViewById(R.id.mine_setting));
        SettingActivity settings = awaitStarted(SettingActivity.class);
        click(settings.findViewById(R.id.personal_modify_password));
        ModifyPasswordActivity m = awaitStarted(ModifyPasswordActivity.class);

        field(m, R.id.lin1, "nurse123");
        field(m, R.id.lin2, "nurse2468wardxx");
        // Typing the long new password is expected to show the strength indicator.
        assertEquals(android.view.View.VISIBLE, m.findViewById(R.id.password_strong).getVisibility());
        // The confirmation differs from the new password in its last letter, which gives the
        // input-error toast.
        field(m, R.id.lin3, "nurse2468wardxy");
        click(m.findViewById(R.id.password_change_ok));
        assertEquals("您的输入有误，请重新输入。", lastToast());
        // A new password equal to the old one is rejected before any request.
        field(m, R.id.lin2, "nurse123");
        field(m, R.id.lin3, "nurse123");
        click(m.findViewById(R.id.password_change_ok));
        assertEquals("新密码不能与原密码重复", lastToast());
        // A wrong old password with a valid new pair reaches the server, which refuses it.
        field(m, R.id.lin1, "nurse124");
        field(m, R.id.lin2, "ward2468");
        field(m, R.id.lin3, "ward2468");
        click(m.findViewById(R.id.password_change_ok));
        await(() -> "原密码不正确".equals(lastToast()));
        field(m, R.id.lin1, "nurse123");
        field(m, R.id.lin2, "ward2468");
        field(m, R.id.lin3, "ward2468");
        click(m.findViewById(R.id.password_change_ok));
        await(() -> "密码修改成功".equals(lastToast()));
        assertTrue(m.isFinishing());
        // The change must finish the screen and store ward2468 as user 1001's password on the
        // server.
        assertEquals("ward2468", server.userState("1001").get("_password").getAsString());
    }
}
