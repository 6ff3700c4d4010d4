// Stand-in for the client library of the app's own push channel (service/apn): it opens no connection.
package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's own push channel, used on phones without Xiaomi or Huawei push. Its server is not part
 * of this build, so the manager opens no connection: it keeps the channel's state (on or off, for
 * which user) where every instance and a later start see it.
 */
public class ServiceManager {

    private static final String TAG = LogUtil.makeLogTag(ServiceManager.class);

    private static final String PREFS = "apn_service";
    private static final String KEY_RUNNING = "running";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_LAST_PACKET = "last_feedback_packet";

    private final SharedPreferences mPrefs;

    public ServiceManager(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Turns the channel on for the signed-in user.
     */
    public void startService(String userId, String nickName) {
        Log.d(TAG, "startService " + userId);
        mPrefs.edit().putBoolean(KEY_RUNNING, true).putString(KEY_USER_ID, userId)
                .putString(KEY_NICK_NAME, nickName).apply();
    }

    public void stopService() {
        Log.d(TAG, "stopService");
        mPrefs.edit().putBoolean(KEY_RUNNING, false).remove(KEY_USER_ID).remove(KEY_NICK_NAME).apply();
    }

    /**
     * Acknowledges the pushed message packetId, received from the sender from.
     */
    public void feedBack(String packetId, String from) {
        Log.d(TAG, "feedBack " + packetId + " from " + from);
        mPrefs.edit().putString(KEY_LAST_PACKET, packetId).apply();
    }
}
