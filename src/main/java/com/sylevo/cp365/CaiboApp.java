package com.sylevo.cp365;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * The application: builds the Dagger graph and keeps the account state. The current account is the
 * row of the accounts table whose user id is stored under "current_account"; the session id and
 * the access token are kept in CaiboSetting, so they survive a restart.
 */
public class CaiboApp extends Application {

    private static final String TAG = LogUtils.makeLogTag(CaiboApp.class);

    private static final String KEY_CURRENT_ACCOUNT = "current_account";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_PUSH_REG_ID = "push_device_reg_id";

    /** 客服电话, used while the server config has not named one. */
    private static final String SERVICE_MOBILE = "4000-000-000";

    private static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    private static CaiboApp sInstance;

    private AppComponent mComponent;
    @Inject
    AccountManager mAccountManager;
    @Inject
    AppClient mAppClient;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Built on the main thread: AccountManager registers its observer on this thread's Looper.
        mComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mComponent.inject(this);
    }

    public static CaiboApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public AppComponent getComponent() {
        return mComponent;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The stored account of the signed-in user, or null when nobody is signed in.
     */
    public Account getCurrentAccount() {
        String userId = CaiboSetting.getStringAttr(this, KEY_CURRENT_ACCOUNT, "");
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return mAccountManager.getAccount(userId);
    }

    /**
     * Signed in: there is a current account and the token that lets the app sign in again.
     */
    public boolean isLogin() {
        return getCurrentAccount() != null && !TextUtils.isEmpty(getAccesstoken());
    }

    /**
     * Local logout: removes the stored account, forgets the token and signs out of the IM. The session
     * id stays, so that the logout request sent after this carries the session it ends; a new login
     * replaces it.
     */
    public void doLogout() {
        Account account = getCurrentAccount();
        if (account != null) {
            mAccountManager.deleteAccount(account.userId);
        }
        CaiboSetting.setStringAttr(this, KEY_CURRENT_ACCOUNT, "");
        setAccesstoken("");
        TIMManager.getInstance().logout(null);
    }

    /**
     * Forced logout (the server no longer knows the session, or the account was signed out
     * elsewhere): logs out, opens the login screen and closes the other screens. Callers open no
     * login screen of their own. Once the account is gone (several answers refused the same session)
     * there is nothing left to do.
     */
    public void doMGLogout() {
        if (getCurrentAccount() == null) {
            return;
        }
        doLogout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new CloseActivityEvent());
    }

    public void setSessionId(String sessionId) {
        CaiboSetting.setStringAttr(this, KEY_SESSION_ID, sessionId);
    }

    /**
     * The server session id, "" when there is none.
     */
    public String getSessionId() {
        return CaiboSetting.getStringAttr(this, KEY_SESSION_ID, "");
    }

    public void setAccesstoken(String accesstoken) {
        CaiboSetting.setStringAttr(this, KEY_ACCESS_TOKEN, accesstoken);
    }

    /**
     * The token getReLogin signs in with, "" when there is none.
     */
    public String getAccesstoken() {
        return CaiboSetting.getStringAttr(this, KEY_ACCESS_TOKEN, "");
    }

    /**
     * Starts the service that reports the user's position and presence.
     */
    public void startCheckNew() {
        startService(new Intent(this, CheckLatestIntentService.class));
    }

    public void miPushInit() {
        MiPushClient.registerPush(this, MIPUSH_APP_ID, MIPUSH_APP_KEY);
    }

    /**
     * Keeps the registration id of this device's push channel ("" for the app's own channel).
     */
    public void savePushDeviceRegId(String regId) {
        LogUtils.LOGD(TAG, "push reg id = " + regId);
        CaiboSetting.setStringAttr(this, KEY_PUSH_REG_ID, regId);
    }

    public void stopAPNService() {
        new ServiceManager(this).stopService();
    }

    /**
     * The maker of the phone in lower case ("xiaomi", "huawei", ...): it chooses the push channel.
     */
    public String getSystemSys() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /**
     * The EMUI API level of a Huawei phone, 0 elsewhere.
     */
    public int getEmuiApiLevel() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (Integer) properties.getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.build.hw_emui_api_level", 0);
        } catch (Exception e) {
            LogUtils.LOGD(TAG, "no emui api level: " + e);
            return 0;
        }
    }

    /**
     * The version code of the installed Huawei mobile services (com.huawei.hwid), 0 when absent.
     */
    public int getHwid() {
        try {
            return getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The channel id.
     */
    public String getSid() {
        return BuildConfig.FLAVOR;
    }

    /**
     * The customer-service number from the server config, or the app's hot-line while there is none.
     */
    public String getServiceMobile() {
        MGServerConfig config = mAppClient.getConfig();
        if (config != null && config.getData() != null && !TextUtils.isEmpty(config.getData().getServiceMobile())) {
            return config.getData().getServiceMobile();
        }
        return SERVICE_MOBILE;
    }
}
