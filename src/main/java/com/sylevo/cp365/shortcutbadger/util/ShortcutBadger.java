package com.sylevo.cp365.shortcutbadger.util;

import android.content.Context;
import android.content.Intent;

import com.sylevo.cp365.util.CaiboSetting;

/**
 * The unread count on the app's launcher icon. The count is kept under "badge_count" and sent to
 * the launcher with the badge broadcast launchers listen to.
 */
public class ShortcutBadger {

    public static final String KEY_BADGE_COUNT = "badge_count";

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String EXTRA_COUNT = "badge_count";
    private static final String EXTRA_PACKAGE_NAME = "badge_count_package_name";
    private static final String EXTRA_CLASS_NAME = "badge_count_class_name";

    /**
     * Shows count on the icon (0 hides the badge). False when the app has no launcher activity.
     */
    public static boolean applyCount(Context context, int count) {
        CaiboSetting.setIntAttr(context, KEY_BADGE_COUNT, count);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(EXTRA_CLASS_NAME, launch.getComponent().getClassName());
        context.sendBroadcast(intent);
        return true;
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }
}
