/*
 * Drives the settings screen through Robolectric: a shared helper logs a test account in, lets
 * MainActivity's update check settle, then opens settings from the mine tab. The first test taps
 * each row and checks the intent that row starts. It also empties an image cache folder through a
 * confirmation dialog and signs out. The second test makes the server report a newer version and
 * checks the hint beside the about-us row. Every tap first drains the started intents already
 * queued, so each intent read back belongs to that tap.
 */
package com.sylevo.cp365.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.HomeTimeSettingActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.ModifyPasswordActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The settings screen, reached from the mine tab's setting button. */
public class SettingsTest extends AppTestBase {

    /** Opens settings from the mine tab once MainActivity's update check has been answered. */
    private static SettingActivity openSettings() {
        logIn("13800000002", "nurse123");
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The check counts as answered when either the hasupdate setting is true or a
        // VersionUpdateDialog is among the shown dialogs.
        await(() -> CaiboSetting.getBooleanAttr(main, "hasupdate")
                || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        // Draining the started-intent queue here means the intent read after the setting tap is
        // the settings screen itself.
        await(() -> nextStarted() == null);
        main.findViewById(R.id.mine_setting).performClick();
        return awaitStarted(SettingActivity.class);
    }

    /**
     * Returns the first intent started by the tap, or null if it starts none; earlier intents are
     * drained first so they cannot be mistaken for this one.
     */
    private static Intent click(SettingActivity s, int id) {
        await(() -> nextStarted() == null);
        s.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void settingsOpenTheirScreensClearTheCacheAndExit() throws Exception {
        SettingActivity s = openSettings();
        // With the server's default version the hint beside about-us stays empty;
        // newVersionOnTheServerShowsTheHint checks the text when a newer version exists.
        assertEquals("", ((TextView) s.findViewById(R.id.aboutus_righttv)).getText().toString());

        Intent about = click(s, R.id.personal_about_us);
        assertEquals(AdWebViewActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("h5_url").contains("appAbout.jsp"));
        // The intent is also started, so its screen is built from the extras the row supplied.
        start(about);
        assertEquals(ModifyPasswordActivity.class.getName(), click(s, R.id.personal_modify_password).getComponent().getClassName());
        Intent time = click(s, R.id.home_time_setting_ll);
        assertEquals(HomeTimeSettingActivity.class.getName(), time.getComponent().getClassName());
        assertEquals("可上门时间", ((HomeTimeSettingActivity) start(time)).getSupportActionBar().getTitle().toString());
        Intent service = click(s, R.id.personal_service_ll);
        assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("projectUrl").endsWith("youyixy.shtml"));
        start(service);
        assertTrue(click(s, R.id.personal_letter_ll).getStringExtra("projectUrl").endsWith("jyzl-cnh.shtml"));

        // The folder is created under external storage; mkdirs must return true, so it must not
        // exist before the test.
        File cache = new File(Environment.getExternalStorageDirectory(), "cache/img");
        assertTrue(cache.mkdirs());
        click(s, R.id.personal_clear_cache);
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(clear).getMessage().toString().startsWith("确认清空优医岛"));
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the deletion and its toast complete before the folder is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This checks the parent cache directory, so clearing must remove the whole tree, not just
        // img.
        assertFalse(cache.getParentFile().exists());
        assertEquals("清除成功", lastToast());

        click(s, R.id.personal_exit_btn);
        // The exit confirmation is a support-library AlertDialog, unlike the platform dialog used
        // for clearing the cache, so it is read through ShadowDialog.
        android.support.v7.app.AlertDialog exit = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(LoginActivity.class);
        // Confirming exit both opens the login screen and clears the app's login flag.
        assertFalse(CaiboApp.getInstance().isLogin());
    }

    @Test
    public void newVersionOnTheServerShowsTheHint() {
        // Raising the server's version to 9.0.0 before settings opens is what makes the screen
        // show the new-version hint.
        server.change(db -> db.getAsJsonObject("update").addProperty("version", "9.0.0"));
        SettingActivity s = openSettings();
        assertEquals("有新的版本", ((TextView) s.findViewById(R.id.aboutus_righttv)).getText().toString());
    }
}
