package com.sylevo.cp365.service.apn;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helps decide how a pushed message is shown: as a system notification while the app is in the
 * background, as an in-app alert while it is in front.
 */
public class Notifier {

    /**
     * True unless the app's process is the foreground one.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
