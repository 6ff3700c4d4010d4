/*
 * Drives the login screen from the launcher with typeAndLogin and checks the outcome through
 * toasts, dialogs, the stored account and the backend server's own state. One test logs in
 * 13800000002, one runs the input checks and a wrong password, and two take a phone held by a
 * patient account through the cancel offer, with and without open orders.
 */
package com.sylevo.cp365.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in with phone and password, cancel the patient-side account that holds the phone. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresAccountSessionAndTokenAndOpensMain() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "13800000002", "nurse123");
        awaitStarted(MainActivity.class);
        // A successful login finishes the login screen once MainActivity is started.
        assertTrue(login.isFinishing());

        CaiboApp app = CaiboApp.getInstance();
        Account account = app.getCurrentAccount();
        assertEquals("1001", account.userId);
        assertEquals("13800000002", account.userMobile);
        assertEquals("002", account.userPartId);
        assertEquals("2", account.userStatus);
        // The app's access token must match the one the server keeps in that user's state.
        assertEquals(server.userState("1001").get("_token").getAsString(), app.getAccesstoken());
        assertFalse(app.getSessionId().isEmpty());
        assertEquals("13800000002", CaiboSetting.getStringAttr(app, "lastAccout_loginname", ""));
    }

    @Test
    public void phoneAndPasswordRulesAndAWrongPasswordShowTheirMessages() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "", "nurse123");
        assertEquals("请输入正确的手机号", lastToast());
        // Ten digits get the same message as no phone at all.
        typeAndLogin(login, "1380000000", "nurse123");
        assertEquals("请输入正确的手机号", lastToast());
        typeAndLogin(login, "13800000002", "");
        assertEquals("请输入密码", lastToast());
        for (String bad : new String[]{"111111", "Nurse123", "nurse-123", "123456", "abc12"}) {
            typeAndLogin(login, "13800000002", bad);
            // The password is the assertion message, so a failure names the password that got
            // through; these toasts are read right after the click, without waiting.
            assertEquals(bad, "密码不符合规则", lastToast());
        }
        typeAndLogin(login, "13800000002", "nurse124");
        // The wrong-password message is awaited, since it comes later than the checks above.
        await(() -> "密码错误".equals(lastToast()));
        // A failed login stores no account and leaves the login screen open.
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void patientPhoneOffersToCancelThePatientAccountThenLoginGoesOn() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "13900000116", "patient1");
        // The latest dialog may be another one shown first, so the wait requires an AlarmDialog
        // that is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("注销患者端", ((TextView) tip.findViewById(R.id.alarm_dialog_cancel)).getText().toString());
        click(tip.findViewById(R.id.alarm_dialog_cancel));

        await(() -> ShadowDialog.getLatestDialog() instanceof CancelGetAuthCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        CancelGetAuthCodeDialog codeDialog = (CancelGetAuthCodeDialog) ShadowDialog.getLatestDialog();
        // The code the server last issued for this phone is written straight into the dialog's
        // field.
        codeDialog.mEdittext.setText(server.lastCode("13900000116"));
        click(codeDialog.findViewById(R.id.pay_tv_commit));
        await(() -> "用户端账号已注销".equals(lastToast()));
        assertFalse(codeDialog.isShowing());
        // The cancelled patient account is gone from the server, and the same phone and password
        // now report an unregistered phone.
        assertNull(server.userState("2001"));

        // the phone is free now: it registers as a provider through the same screen's rules
        typeAndLogin(login, "13900000116", "patient1");
        await(() -> "该手机号未注册".equals(lastToast()));
    }

    @Test
    public void patientWithOrdersCannotBeCancelled() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "13900000117", "patient1");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alarm_dialog_cancel));
        // Here the wait needs only the dialog type, not that it shows.
        await(() -> ShadowDialog.getLatestDialog() instanceof CancelGetAuthCodeDialog);
        CancelGetAuthCodeDialog codeDialog = (CancelGetAuthCodeDialog) ShadowDialog.getLatestDialog();
        codeDialog.mEdittext.setText(server.lastCode("13900000117"));
        click(codeDialog.findViewById(R.id.pay_tv_commit));
        // Waiting until the latest dialog is no longer the code dialog catches the refusal dialog
        // that follows it.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof CancelGetAuthCodeDialog));
        Dialog cannot = ShadowDialog.getLatestDialog();
        assertTrue(cannot.isShowing());
        assertEquals("我知道了", ((TextView) cannot.findViewById(R.id.alarm_dialog_ok)).getText().toString());
        assertTrue(((TextView) cannot.findViewById(R.id.alarm_dialog_content)).getText().toString().contains("未完成的订单"));
        // The patient account with orders is still on the server.
        assertNotNull(server.userState("2002"));
    }
}
