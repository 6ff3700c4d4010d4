/*
 * Wraps the OpenHwID login SDK in static calls. initSDK registers a login proxy with display
 * options and a callback; only after that do login and logout do anything. When the SDK reports a
 * user, the callback copies the user ID, name and access token into a Parcelable UserInfo and
 * posts it to the caller's Handler as a message whose what is HuaweiLoginMsgSuccess. The isInit
 * flag is the only shared state, and login and logout return false until initSDK has completed
 * once.
 */
package com.sylevo.cp365.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwid.openapi.OpenHwID;
import com.huawei.hwid.openapi.out.IHwIDCallBack;

import java.util.HashMap;

public class HuaweiUtil {

    private static final String appKey = "YOUR_HUAWEI_APP_ID";

    /**
     * Set to true only at the end of initSDK, and nothing here resets it, so once set it lets
     * login and logout through for the rest of the process.
     */
    private static boolean isInit = false;

    /**
     * Receivers match msg.what against this value; the message data holds the UserInfo under the
     * key "UserInfo".
     */
    public static final int HuaweiLoginMsgSuccess = 10000;

    public static void initSDK(Activity activity, final Handler handler) {
        Bundle data = new Bundle();
        // 是否显示游戏自服务的按钮
        data.putString("gameSubAcctBtn","0");
        // 是否使用手机快速登录
        data.putBoolean("useSMSLogin", false);
        // 是否支持中心返回的昵称做默认昵称
        data.putInt("getNickName", 1);
        OpenHwID.setLoginProxy(activity, appKey,
                new IHwIDCallBack() {
                    @Override
                    public void onUserInfo(HashMap map) {
                        // 玩家信息回调
                        Message msg = new Message();
                        msg.what = HuaweiLoginMsgSuccess;
                        // This Bundle is separate from the options Bundle above and carries only
                        // the parcelled user.
                        Bundle data = new Bundle();
                        // userState and userValidState are not read from the map, so they stay 0
                        // in every message sent from here.
                        UserInfo userInfo = new UserInfo();
                        userInfo.userID = (String) map.get("userID");
                        userInfo.userName = (String) map.get("userName");
                        userInfo.accessToken = (String) map.get("accessToken");
                        data.putParcelable("UserInfo",userInfo);
                        msg.setData(data);
                        // The message is handled on the thread of the handler's looper, not on the
                        // thread that runs this callback.
                        handler.sendMessage(msg);
                    }
                }, data);

        // Set only after setLoginProxy returns, so if that call throws, the flag stays false and
        // login keeps returning false.
        isInit = true;
    }

    public static boolean login(){
        // 如果未初始化，返回false
        if (!isInit) {
            return false;
        }
        Bundle data = new Bundle();
        OpenHwID.login(data);
        return true;
    }

    public static boolean logout() {
        // 如果未初始化，返回false
        if (!isInit) {
            return false;
        }
        OpenHwID.logout();
        return true;
    }

    /**
     * writeToParcel writes three strings and then two ints, and createFromParcel must read them in
     * exactly that order. A new field has to be added to both methods at the same position.
     */
    public static class UserInfo implements Parcelable {
        public String userID;
        public String userName;
        public String accessToken;
        public int userState;
        public int userValidState;

        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {

            @Override
            public UserInfo createFromParcel(Parcel source) {
                UserInfo info = new UserInfo();
                info.userID = source.readString();
                info.userName = source.readString();
                info.accessToken = source.readString();
                info.userState = source.readInt();
                info.userValidState = source.readInt();
                return info;
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userID);
            dest.writeString(userName);
            dest.writeString(accessToken);
            dest.writeInt(userState);
            dest.writeInt(userValidState);
        }
    }
}
