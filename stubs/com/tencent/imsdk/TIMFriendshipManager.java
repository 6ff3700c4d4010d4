// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the own profile (nickname, avatar) is kept
// here; modifyProfile stores it and calls back success on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMFriendshipManager {
    public static class ModifyUserProfileParam {
        String nickname;
        String faceUrl;

        public void setNickname(String nickname) { this.nickname = nickname; }
        public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    }

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private volatile String nickname;
    private volatile String faceUrl;

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifyProfile(final ModifyUserProfileParam param, final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (param.nickname != null) nickname = param.nickname;
                if (param.faceUrl != null) faceUrl = param.faceUrl;
                callBack.onSuccess();
            }
        });
    }

    /** The stored own profile (stand-in only, so a test can read it). */
    public String getNickname() { return nickname; }
    public String getFaceUrl() { return faceUrl; }
}
