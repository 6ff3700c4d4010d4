package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (usage statistics sent to Umeng's servers). The served jar
 * can't run under Robolectric: its classes fail bytecode verification once instrumented. Analytics
 * is a remote service, so these calls record nothing.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String value) {
    }

    public static void onKillProcess(Context context) {
    }
}
