package com.sylevo.cp365;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher that the manifest names, with no account and then after logging in with
 * a seeded account. Run alone, it is the README's start command and prints what each screen shows.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherShowsLoginThenTheHomeTabWithOpenOrders() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity first = start(launch);
        System.out.println("[start] " + first.getClass().getSimpleName());

        LoginActivity login = awaitStarted(LoginActivity.class);
        System.out.println("[screen] LoginActivity: " + screenText(login));

        ((EditText) login.findViewById(R.id.login_et_username)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("nurse123");
        login.findViewById(R.id.login_btn_confirm).performClick();

        MainActivity main = awaitStarted(MainActivity.class);
        await(() -> screenText(main).contains("静脉输液"));
        System.out.println("[screen] MainActivity: " + screenText(main));
        assertTrue(CaiboApp.getInstance().isLogin());
    }
}
