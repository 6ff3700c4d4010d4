// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the IWXAPI behind WXAPIFactory. There is
// no WeChat here: a request is accepted (sendReq returns true) only after registerApp, and the last
// accepted request is kept so that a test can read it (getLastReq). WeChat is "installed" when the
// package manager knows com.tencent.mm. No answer comes back by itself: handleIntent finds no
// WeChat answer in an intent, so a test delivers answers by calling the handler's onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class StubWXAPI implements IWXAPI {
    private static volatile BaseReq lastReq;
    private final Context context;
    private String appId;
    private boolean registered;

    StubWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    /** The last request WeChat accepted from any handle, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) this.appId = appId;
        registered = this.appId != null;
        return registered;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered || req == null) return false;
        lastReq = req;
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return false;
    }
}
