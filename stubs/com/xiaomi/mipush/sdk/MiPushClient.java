// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): there is no push server here. registerPush
// gives this device a registration id (a random id kept in the app's preferences "mipush_stub") until
// unregisterPush; getRegId returns it, or null when not registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MiPushClient {
    private MiPushClient() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_stub", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        if (getRegId(context) == null) {
            prefs(context).edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove("regId").apply();
    }
}
