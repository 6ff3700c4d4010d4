// Stand-in for the QQ connect SDK (com.tencent.connect.auth): there is no QQ here. login delivers
// nothing; the last listener is kept so that a test can call it (lastListener). No session is valid.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;

public class QQAuth {
    private IUiListener lastListener;

    private QQAuth() {
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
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

    /** The listener of the last login call (stand-in only, for tests). */
    public IUiListener lastListener() {
        return lastListener;
    }
}
