package com.sylevo.cp365.messages;

import static com.sylevo.cp365.messages.MessageCenterTest.awaitIntent;
import static com.sylevo.cp365.messages.MessageCenterTest.loginNurse;
import static com.sylevo.cp365.messages.MessageCenterTest.message;
import static com.sylevo.cp365.messages.MessageCenterTest.other;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.huawei.hms.support.api.push.PushReceiver;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.ModifyPasswordActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** A message pushed by the stand-in through the Huawei push channel to HuaweiPushRevicer. */
public class PushAlertTest extends AppTestBase {

    /** The push channel hands the payload to the app's receiver as the manifest declares it. */
    private static void deliver(byte[] payload) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushReceiver.EXTRA_MESSAGE, payload));
    }

    private static String id(byte[] payload) {
        String uri = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject().get("uri").getAsString();
        return JsonParser.parseString(uri).getAsJsonObject().get("msg_id").getAsString();
    }

    /** The alert showing this message (the home tab may show its loading dialog above it). */
    private static AlertDialog awaitAlert(String message) {
        final AlertDialog[] found = new AlertDialog[1];
        await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** How the phone ranks the app's process: in front unless a test says otherwise. */
    private static void appIs(int importance) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Before
    public void appInFrontWithSound() {
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void foregroundPushShowsAnAlertThatRoutesAndMarksTheMessageRead() {
        loginNurse();
        byte[] push = server.push("1001", "收入到账", "您有一笔收入到账", "8", other("msg_type", "doctor008"));
        deliver(push);
        AlertDialog alert = awaitAlert("您有一笔收入到账");
        assertEquals(3, CaiboSetting.getIntAttr(RuntimeEnvironment.getApplication(), ShortcutBadger.KEY_BADGE_COUNT, -1));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitIntent(CCMyAccountActivity.class);
        await(() -> "1".equals(message(server, id(push)).get("STATUS").getAsString()));
    }

    /** A doctor010 push's 查看详情 opens the pushed order's detail. */
    @Test
    public void doctorPushOpensThePushedOrder() {
        login("13800000001", "doctor123");
        deliver(server.push("1002", "新预约", "您有新的预约订单", "", other("msg_type", "doctor010", "orderId", "O1003")));
        awaitAlert("您有新的预约订单").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MakeAppointmentDetailActivity detail = start(awaitIntent(MakeAppointmentDetailActivity.class));
        await(() -> screenText(detail).contains("周女士"));
    }

    /** 13 changes and 14 finds the password; 6 logs out even when dismissed, and is not marked read. */
    @Test
    public void passwordAndLogoutPushesRoute() {
        loginNurse();
        deliver(server.push("1001", "安全", "请修改密码", "13", other()));
        awaitAlert("请修改密码").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitIntent(ModifyPasswordActivity.class);
        deliver(server.push("1001", "安全", "请找回密码", "14", other()));
        awaitAlert("请找回密码").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitIntent(FindPasswordConfirmActivity.class);

        byte[] logout = server.push("1001", "下线", "您的账号已在别处登录", "6", other());
        deliver(logout);
        awaitAlert("您的账号已在别处登录").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitIntent(LoginActivity.class);
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals("0", message(server, id(logout)).get("STATUS").getAsString());
    }

    @Test
    public void backgroundPushPostsANotificationThatOpensMainActivity() {
        loginNurse();
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        Context app = RuntimeEnvironment.getApplication();

        deliver(server.push("1001", "新订单", "您附近有新订单", "1", other("orderId", "O1013")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).getNotification(1000) != null);
        Notification n = shadowOf(nm).getNotification(1000);
        assertEquals("优医岛", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您附近有新订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("uri").contains("O1013"));
        assertEquals(3, CaiboSetting.getIntAttr(app, ShortcutBadger.KEY_BADGE_COUNT, -1));
    }
}
