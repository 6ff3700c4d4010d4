/*
 * Receives Huawei push callbacks and turns them into app actions. Token and connection-state
 * callbacks are rebroadcast as ACTION_UPDATEUI intents, told apart by an int "type" extra, and the
 * token is also saved on the app instance. A pass-through payload is decoded as UTF-8 JSON with
 * title, message and uri fields. If Notifier judges the app to be in the background, the payload
 * becomes a system notification that opens MainActivity and may set the launcher badge; otherwise
 * it is wrapped in a "show_alert" intent and posted on EventBus as a ShowAlertEvnet. Opening a
 * notification or clicking its button cancels the notification the push channel created.
 */
package com.sylevo.cp365.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.support.api.push.PushReceiver;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.service.apn.Notifier;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;

public class HuaweiPushRevicer extends PushReceiver {
    /**
     * One action serves both broadcasts: the int extra "type" is 1 for a new token and 2 for a
     * connection-state change.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";

    public static final String TAG = "huaweipush";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // belongId is only logged. The token is both broadcast and stored through
        // savePushDeviceRegId, so a listener and later code both see the latest value.
        String belongId = extras.getString("belongId");
        Log.i(TAG, "belongId为:" + belongId);
        Log.i(TAG, "Token为:" + token);

        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("type", 1);// 标识作为token变更的广播
        intent.putExtra("token", token);
        context.sendBroadcast(intent);
        
        CaiboApp.getInstance().savePushDeviceRegId(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        try {
            // The catch also absorbs any failure inside showHuaweiPushMessage, such as a payload
            // that is not JSON or lacks a key, so such a message is only printed.
            String content = new String(msg, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);

            showHuaweiPushMessage(context, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showHuaweiPushMessage(Context context, String msg) {
        Gson json = new Gson();
        // Keys are read from a raw map. A missing title, message or uri key gives null, and
        // toString then throws a NullPointerException that onPushMsg catches, so nothing is shown.
        HashMap<String, Object> para = json.fromJson(msg, HashMap.class);
        String notificationTitle = para.get("title").toString();
        String notificationMessage = para.get("message").toString();
        String notificationUri = para.get("uri").toString();

        Log.d("mipush", "notificationTitle=" + notificationTitle);
        Log.d("mipush", "notificationMessage=" + notificationMessage);
        Log.d("mipush", "notificationUri=" + notificationUri);

        // Both paths put the same extra keys, with from, notificationId and packetId always empty
        // strings.
        if (Notifier.isBackground(context)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context);
            builder.setSmallIcon(R.mipmap.ic_launcher);

            Bitmap largeIcon = BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.ic_launcher
            );

            builder.setLargeIcon(largeIcon);

            Intent notificationIntent = new Intent(context, MainActivity.class);

            if (!TextUtils.isEmpty(msg)) {

                notificationIntent.putExtra("formNotification", true);

                notificationIntent.putExtra("message", notificationMessage);
                notificationIntent.putExtra("uri", notificationUri);
                notificationIntent.putExtra("title", notificationTitle);
                notificationIntent.putExtra("from", "");
                notificationIntent.putExtra("notificationId", "");
                notificationIntent.putExtra("packetId", "");

                Date dt = new Date();
                // Date.getYear() counts from 1900 and getMonth() from 0, hence the offsets, and
                // getDate() gives the day of the month; %2d pads with spaces, not zeros.
                String strDate = String.format(
                        "%4d-%2d-%2d %2d:%2d:%2d",
                        dt.getYear() + 1900,
                        dt.getMonth() + 1,
                        dt.getDate(),
                        dt.getHours(),
                        dt.getMinutes(),
                        dt.getSeconds()
                );
                notificationIntent.putExtra("createTime", strDate);
                // If MainActivity is already in the task, CLEAR_TOP finishes the activities above
                // it instead of starting another copy.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so a tap opens MainActivity with the latest message's data.
                builder.setContentIntent(PendingIntent
                        .getActivity(context, 0, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

                builder.setContentTitle("优医岛");
                builder.setContentText(notificationMessage);
                builder.setAutoCancel(true);
                // The setting key is the current user id followed by "doctor_status", and the
                // sound is set only when its value is 11. The default is 11, so a user with no
                // stored value also hears the sound.
                int u = CaiboSetting.getIntAttr(context, CaiboApp
                        .getInstance().getCurrentAccount().userId + "doctor_status", 11);
                if (11 == u) {
                    builder.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.miya));
                }

                NotificationManager nM = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                // With a fixed id, each new push replaces the previous notification instead of
                // adding a second one.
                int id = 1000;
                nM.notify(id, builder.build());

                try {
                    json = new Gson();
                    // The uri field is itself parsed as JSON; unreadMessages is read as a JSON
                    // number or as integer text. Malformed JSON or other text is only printed and
                    // leaves the badge as it was.
                    para = json.fromJson(notificationUri, HashMap.class);
                    if (para.get("unreadMessages") != null) {
                        String body = para.get("unreadMessages").toString();
                        // In a raw map Gson reads a JSON number as Double, so 3 arrives as 3.0 and
                        // intValue gives 3. A string "3" goes through parseInt instead, and
                        // non-numeric text throws NumberFormatException.
                        int numBadge = para.get("unreadMessages") instanceof Number
                                ? ((Number) para.get("unreadMessages")).intValue()
                                : Integer.parseInt(body);
                        ShortcutBadger.applyCount(context, numBadge);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // In the foreground no notification is built; the whole intent travels inside the
            // EventBus event.
            Intent intent = new Intent("show_alert");
            intent.putExtra("message", notificationMessage);
            // 要显示的消息 msg
            intent.putExtra("formNotification", true);
            intent.putExtra("uri", notificationUri);
            intent.putExtra("title", notificationTitle);
            intent.putExtra("from", "");
            intent.putExtra("notificationId", "");
            intent.putExtra("packetId", "");
            Date dt = new Date();
            // Built the same way as the notification's timestamp above.
            String strDate = String.format(
                    "%4d-%2d-%2d %2d:%2d:%2d",
                    dt.getYear() + 1900,
                    dt.getMonth() + 1,
                    dt.getDate(),
                    dt.getHours(),
                    dt.getMinutes(),
                    dt.getSeconds()
            );
            intent.putExtra("createTime", strDate);
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        }
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        // Only open and button-click events cancel a notification. A pushNotifyId of 0 means the
        // extra was absent, so nothing is cancelled. Every event still reaches the superclass
        // afterwards.
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i(TAG, "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (notifyId != 0) {
            // 清理Push通道创建的弹出框和通知栏消息
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        extras.getString("pushMsg");
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        // Unlike onToken, the state is only broadcast, as type 2 with a boolean pushState extra,
        // and nothing is stored.
        Log.i(TAG, "Push连接状态为:" + pushState);
        // 发广播把连接状态传递过去
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("type", 2);// 标识作为push连接状态变更的广播
        intent.putExtra("pushState", pushState);
        context.sendBroadcast(intent);
    }

}
