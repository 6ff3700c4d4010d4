// Stand-in for the Tencent IM SDK (com.tencent.imsdk): there is no IM server here; login succeeds and
// from then on getLoginUser() is the logged-in id ("" before and after logout). Callbacks come on
// the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private volatile String loginUser = "";
    private volatile String userSig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** The signature of the last login (stand-in only, so a test can read it). */
    public String getLastUserSig() {
        return userSig;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        this.userSig = userSig;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = identifier;
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = "";
                if (callBack != null) callBack.onSuccess();
            }
        });
    }
}
