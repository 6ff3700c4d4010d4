package com.sylevo.cp365.util;

import android.content.Context;

/**
 * Start-up hot-patch check. The app has no patch server and no patch loader, so there is never a
 * patch to fetch: the check only notes that in the log.
 */
public class MGPatchDownloadUtil {

    private static final String TAG = LogUtils.makeLogTag(MGPatchDownloadUtil.class);

    private final Context mContext;

    public MGPatchDownloadUtil(Context context) {
        mContext = context;
    }

    public void checkPatch() {
        LogUtils.LOGD(TAG, "no patch server configured for " + mContext.getPackageName());
    }
}
