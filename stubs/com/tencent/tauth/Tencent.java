// Stand-in for the QQ connect SDK (com.tencent.tauth): there is no QQ here. Login and share calls
// deliver nothing; the last listener and share parameters are kept so that a test can call the
// listener (lastListener, lastParams). SSO login is supported when the package manager knows QQ
// (com.tencent.mobileqq). No session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    private IUiListener lastListener;
    private Bundle lastParams;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSupportSSOLogin(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        lastListener = listener;
        return 0;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastParams = params;
        lastListener = listener;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastParams = params;
        lastListener = listener;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** The listener of the last login or share call (stand-in only, for tests). */
    public IUiListener lastListener() {
        return lastListener;
    }

    /** The parameters of the last share call (stand-in only, for tests). */
    public Bundle lastParams() {
        return lastParams;
    }
}
