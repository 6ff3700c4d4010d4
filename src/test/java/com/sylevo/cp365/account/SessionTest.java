/*
 * Covers how the login session ends, is lost and is renewed: logout from settings, a session the
 * server no longer knows, a JumpLoginEvent, a reopen with a stored account, the review status
 * refreshed on resume, IM sign-in and push-token storage. loginRunningMain logs in and runs the
 * resulting MainActivity under a Robolectric controller, so a test can pause, resume or destroy
 * it. loginScreensStarted drains the queue of started intents and counts the login screens among
 * them. Both helpers drain that shared queue, so tests call loginScreensStarted once to clear it
 * before counting the starts a later step causes.
 */
package com.sylevo.cp365.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import de.greenrobot.event.EventBus;

/** Log out, the stored account follows the server, IM sign-in, push registration. */
public class SessionTest extends AppTestBase {

    /** Logs in on the login screen and runs the MainActivity it opens under a controller of the test. */
    private static ActivityController<MainActivity> loginRunningMain(String phone, String password) {
        // Drains started intents until one for MainActivity has appeared, keeping the last such
        // one. setup() then runs a fresh activity built from that intent up to resumed and
        // visible.
        typeAndLogin(openLogin(), phone, password);
        // A one-slot array, so the lambda can store the intent it finds.
        Intent[] main = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent().getClassName().equals(MainActivity.class.getName())) main[0] = i;
            }
            return main[0] != null;
        });
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    /** How many login screens the app has asked to open (drains the started intents). */
    private static int loginScreensStarted() {
        // Intents without a component are skipped rather than dereferenced.
        int n = 0;
        Intent i;
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) n++;
        }
        return n;
    }

    @Test
    public void logoutFromSettingsEndsTheServerSessionAndOpensLogin() {
        MainActivity main = loginRunningMain("13800000002", "nurse123").get();
        // Exactly one renewal is expected before the session is read, so the id checked below is
        // the renewed one.
        await(() -> server.calls("getReLogin") == 1); // the home screen renews the session
        settle();
        String session = CaiboApp.getInstance().getSessionId();
        assertTrue(server.hasSession(session));
        // the same nurse signed in on another phone keeps that session
        String otherPhone = AppClient.getInstance().getLogin("13800000002", "nurse123", "").toBlocking().first().getSessionId();
        await(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        ((RadioButton) main.findViewById(R.id.maintab_rbtn_mine)).setChecked(true);
        click(main.findViewById(R.id.mine_setting));
        SettingActivity settings = awaitStarted(SettingActivity.class);
        click(settings.findViewById(R.id.personal_exit_btn));
        // the exit question; a loading dialog may be shown after it
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.support.v7.app.AlertDialog && d.isShowing())
                .map(d -> (android.support.v7.app.AlertDialog) d).reduce((x, y) -> y).get()
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !server.hasSession(session));
        assertTrue(server.hasSession(otherPhone));
        // Logout must start exactly one login screen and clear the login flag, the account and the
        // access token.
        assertEquals(1, loginScreensStarted());
        assertFalse(CaiboApp.getInstance().isLogin());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals("", CaiboApp.getInstance().getAccesstoken());

        // the next user to log in is the one the IM knows
        loginRunningMain("13800000001", "doctor123");
        // After another user logs in, the IM must report user 1002 as its login user.
        await(() -> "1002".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void anInvalidSessionOrAJumpLoginEventLogsOutOnceAndClosesTheScreens() {
        MainActivity main = loginRunningMain("13800000002", "nurse123").get();
        // Clears the started-intent queue, so the count below only sees starts caused by the lost
        // session.
        loginScreensStarted();
        await(() -> server.calls("getReLogin") == 1); // the home screen's renewal has its answer
        settle();
        // The server does not have this session id. Switching to the mine tab then makes the app
        // use it, and the app must drop the account, finish main and toast once.
        CaiboApp.getInstance().setSessionId("FORGOTTEN-BY-THE-SERVER");
        ((RadioButton) main.findViewById(R.id.maintab_rbtn_mine)).setChecked(true);
        await(() -> CaiboApp.getInstance().getCurrentAccount() == null && main.isFinishing());
        await(() -> "登录已失效，请重新登录".equals(lastToast()));
        assertEquals(1, loginScreensStarted());

        MainActivity again = loginRunningMain("13800000002", "nurse123").get();
        loginScreensStarted();
        // Posting the event directly must close the screen, toast the event's message and open
        // exactly one login screen.
        EventBus.getDefault().post(new JumpLoginEvent("您的账号已在其他设备登录"));
        await(again::isFinishing);
        assertEquals("您的账号已在其他设备登录", lastToast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals(1, loginScreensStarted());
    }

    /** Reopened with a stored account whose session the server ended, the app signs in again with its token. */
    @Test
    public void aStoredAccountSignsInAgainWithItsToken() {
        // the app is closed: the first main screen's answers land and it is gone before the reopen
        ActivityController<MainActivity> first = loginRunningMain("13800000002", "nurse123");
        settle();
        // The first main screen is destroyed before the session is invalidated, so only the
        // reopened launcher screen reacts to it.
        first.pause().stop().destroy();
        CaiboApp.getInstance().setSessionId("ENDED-BY-THE-SERVER");
        loginScreensStarted();
        MainActivity main = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // The reopen must end with a session the server knows, reached without any login screen.
        await(() -> server.hasSession(CaiboApp.getInstance().getSessionId()));
        settle();
        assertEquals(0, loginScreensStarted());
        assertFalse(main.isFinishing());
        assertEquals("1001", CaiboApp.getInstance().getCurrentAccount().userId);
    }

    @Test
    public void theHomeTabTakesTheServersReviewResultOnResume() {
        ActivityController<MainActivity> c = loginRunningMain("13800000000", "fresh123");
        MainActivity main = c.get();
        ((RadioButton) main.findViewById(R.id.maintab_rbtn_home)).setChecked(true);
        await(() -> main.findViewById(R.id.review_ll) != null && main.findViewById(R.id.review_ll).getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.review_tab_tv)).getText().toString().startsWith("请先完善信息"));

        // The start's own user-info answers must land before the review result changes.
        await(() -> server.calls("getUserInfo") >= 2);
        // Polls until 300 ms of wall-clock time have passed after the second user-info call.
        long settled = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > settled);
        // Marks user 1006 as status 2 with part 004 on the server, and only after that wait.
        server.change(db -> {
            for (com.google.gson.JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("userId").getAsString().equals("1006")) {
                    u.addProperty("userStatus", "2");
                    u.addProperty("userPartId", "004");
                }
            }
        });
        // Pausing and resuming through the controller runs onResume. That must bring the new
        // status and part into the account and hide the review bar.
        c.pause().resume();
        await(() -> "2".equals(CaiboApp.getInstance().getCurrentAccount().userStatus));
        assertEquals("004", CaiboApp.getInstance().getCurrentAccount().userPartId);
        await(() -> main.findViewById(R.id.review_ll).getVisibility() == View.GONE);
    }

    @Test
    public void theImSignsInWithTheServersSignature() {
        // Logging the IM out first makes the later login-user check prove a fresh sign-in.
        TIMManager.getInstance().logout(null);
        await(() -> TIMManager.getInstance().getLoginUser().isEmpty());
        loginRunningMain("13800000002", "nurse123");
        await(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        // The signature the server issues for 1001 must be the one the IM last signed in with.
        String sig = AppClient.getInstance().getTlsSig("1001").toBlocking().first().getData();
        assertEquals(sig, TIMManager.getInstance().getLastUserSig());
        await(() -> TIMFriendshipManager.getInstance().getNickname() != null);
    }

    @Test
    public void aHuaweiPhoneKeepsThePushTokenAfterLogin() {
        // The manufacturer, the EMUI API level and an installed com.huawei.hwid package make the
        // test device look like a Huawei phone with HMS.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "9");
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        hms.versionCode = 20401300;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hms);
        loginRunningMain("13800000002", "nurse123");
        // Waits for a non-empty push_device_reg_id, which must then equal the token kept in the
        // hms_push_stub preferences.
        await(() -> CaiboSetting.getStringAttr(CaiboApp.getContext(), "push_device_reg_id", "").length() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("hms_push_stub", 0).getString("token", null),
                CaiboSetting.getStringAttr(CaiboApp.getContext(), "push_device_reg_id", ""));
    }
}
