// Stand-in for the Huawei HwID sign-in SDK (com.huawei.hwid.openapi): there is no Huawei account here.
// login delivers nothing; the callback of the login proxy is kept so that a test can call it
// (callBack()).
package com.huawei.hwid.openapi;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

public final class OpenHwID {
    private static IHwIDCallBack callBack;

    private OpenHwID() {
    }

    public static void setLoginProxy(Activity activity, String appId, IHwIDCallBack hwIDCallBack, Bundle options) {
        callBack = hwIDCallBack;
    }

    public static void login(Bundle options) {
    }

    public static void logout() {
    }

    /** The callback of the login proxy (stand-in only, for tests). */
    public static IHwIDCallBack callBack() {
        return callBack;
    }
}
