package com.sylevo.cp365;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app as Robolectric creates it from the manifest, against a fresh backend stand-in on
 * 127.0.0.1 that the app reaches through the setting cp365.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    /** The JVM's system properties before the test; tests set settings (cp365.*) there. */
    private final java.util.Properties properties = new java.util.Properties();

    @Before
    public void startServer() throws Exception {
        properties.putAll(System.getProperties());
        // ButterKnife ignores clicks until its static guard is reset on the main looper; a test that
        // ended right after a click may have left it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests stay registered on the default EventBus: give each test its own.
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The phone's media scanner: for the app's target SDK, starting a camera scans its file output first.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        server = BackendServer.start(0);
        System.setProperty("cp365.server", server.url());
    }

    /** Scanning a file gives its own file Uri back: the camera then writes to the file the app named. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stopServer() {
        // Runs what a last click left queued: ButterKnife's click guard is static and waits for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens still open pause, as when the user leaves the app: a paused screen stops its
        // timers (the home feed reloads every minute), which must not run on into later tests.
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        }
        // Answers still on their way belong to this test's screens: let them land here, not in the
        // next test's toasts, dialogs and started screens.
        settle();
        // Then they close, so that what they registered (a receiver) leaves with them.
        for (Stage stage : new Stage[] {Stage.PAUSED, Stage.STOPPED}) {
            for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            }
        }
        server.stop();
        // Settings a test set (a position, a city, another server) must not reach the next test.
        System.getProperties().keySet().retainAll(properties.keySet());
        System.getProperties().putAll(properties);
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs a step while every request fails (the server address points at a missing path), then settles. */
    protected void whileRequestsFail(Runnable step) {
        System.setProperty("cp365.server", server.url() + "/nowhere");
        step.run();
        settle();
        System.setProperty("cp365.server", server.url());
    }

    /**
     * Runs the main looper until it stayed quiet for 100 ms (at most 2 s): the answers to requests a
     * screen sent at once (e.g. one at create and one at resume) have all landed.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 2000;
        long quiet = System.currentTimeMillis() + 100;
        while (System.currentTimeMillis() < Math.min(end, quiet)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis() + 100;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity an intent names, as the system would: it must be declared (an alias starts its target). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            android.content.pm.ActivityInfo declared = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Class<T> type = (Class<T>) Class.forName(declared.targetActivity != null ? declared.targetActivity : declared.name);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and starts it. */
    protected static <T extends Activity> T awaitStarted(Class<T> type) {
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the launcher and the login screen, as a user does; returns the main screen. */
    protected static MainActivity login(String mobile, String password) {
        typeAndLogin(openLogin(), mobile, password);
        return awaitStarted(MainActivity.class);
    }

    /** Opens the app from the launcher with no account stored: the login screen. */
    protected static LoginActivity openLogin() {
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return awaitStarted(LoginActivity.class);
    }

    /** Types the phone and the password on the login screen and taps 登录. */
    protected static void typeAndLogin(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.login_et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        click(login.findViewById(R.id.login_btn_confirm));
    }

    /** Clicks a view and lets the main looper run (ButterKnife's click guard resets there). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        await(() -> true);
    }

    /** A click as a user makes it: ButterKnife takes the next click only after the main looper ran. */
    protected static void click(View v) {
        await(() -> true);
        v.performClick();
        await(() -> true);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view and starts the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        while (nextStarted() != null) { }
        click(from, id);
        return awaitStarted(type);
    }

    /** Starts a detail screen with the extra the order lists pass. */
    protected static <T extends Activity> T open(Class<T> screen, String orderId) {
        return start(new Intent(app(), screen).putExtra("orderid", orderId));
    }

    /** Waits for a shown dialog of this type; the last one shown (a loading dialog may come after it). */
    protected static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Waits for a shown dialog that has this view; the last one shown. */
    protected static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The last intent the screen started for a result with this action or activity class, or null. */
    protected static Intent started(Activity a, String what) {
        Intent found = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (what.equals(i.intent.getAction()) || i.intent.getComponent() != null && what.equals(i.intent.getComponent().getClassName())) {
                found = i.intent;
            }
        }
        return found;
    }

    /** Like started, for a screen that must have asked. */
    protected static Intent forResult(Activity a, String what) {
        Intent found = started(a, what);
        assertTrue(found != null);
        return found;
    }

    /** Waits for the app to start an intent with this action; the last one. */
    protected static Intent awaitAction(String action) {
        final Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in through the login screen, as a user does, and waits until it opens MainActivity. */
    protected static void logIn(String mobile, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), com.sylevo.cp365.ui.activity.LoginActivity.class));
        ((TextView) login.findViewById(R.id.login_et_username)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_confirm).performClick();
        final Intent[] main = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(".MainActivity")) {
                    main[0] = i;
                }
            }
            return main[0] != null;
        });
    }

    /** Logs in through the AppClient call LoginActivity makes and stores the account as it does. */
    protected static void signIn(String mobile, String password) {
        com.sylevo.cp365.di.component.AppComponent c = CaiboApp.getInstance().getComponent();
        com.sylevo.cp365.caibodata.LoginData d = c.appClient().getLogin(mobile, password, "").toBlocking().first();
        com.sylevo.cp365.caibodata.UserInfo u = d.getUser();
        CaiboApp.getInstance().setSessionId(d.getSessionId());
        com.sylevo.cp365.caibodata.Account a = new com.sylevo.cp365.caibodata.Account();
        a.userId = u.getUserId() + "";
        a.userMobile = u.getUserMobile();
        a.trueName = u.getUserRealName();
        a.userType = u.getUserType();
        a.userName = u.getUserName();
        a.userStatus = u.getUserStatus();
        a.userPartId = u.getUserPartId();
        a.userAccountStatus = u.getUserAccountStatus();
        if (d.getUserInfoDetail() != null) {
            a.hospitalName = d.getUserInfoDetail().getHospitalName();
            a.professionName = d.getUserInfoDetail().getProfessionName();
        }
        CaiboApp.getInstance().setAccesstoken(d.getToken());
        c.accountManager().addAccount(a);
        com.sylevo.cp365.util.CaiboSetting.setStringAttr(RuntimeEnvironment.getApplication(), "current_account", a.userId);
        await(() -> CaiboApp.getInstance().getCurrentAccount() != null);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen shows, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The shown list row under root that shows this text, or null. */
    protected static View listRow(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup rv = (ViewGroup) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = listRow(((ViewGroup) root).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Waits for the shown list row under root that shows this text. */
    protected static View awaitRow(View root, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = listRow(root, text)) != null);
        return found[0];
    }

    /** Opens the main screen's orders tab, taps the row that shows this text once it shows, and starts the screen it opens. */
    protected static <T extends Activity> T fromOrdersTab(MainActivity main, String rowText, Class<T> screen) {
        click(main, R.id.maintab_rbtn_appointment);
        View row = awaitRow(main.getWindow().getDecorView(), rowText);
        while (nextStarted() != null) { }
        click(row);
        return awaitStarted(screen);
    }

    protected static String screenText(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
