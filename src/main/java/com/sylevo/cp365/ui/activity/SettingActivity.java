/*
 * Settings screen that reads user details from its launch Intent and shows an update hint on each
 * resume. Its rows open the about page, the password change, the reminder time, the agreement and
 * letter pages, a cache-clearing dialog and a logout dialog. getSetting builds the Intent whose
 * extras initBundle reads in onCreate. Logout clears local state through CaiboApp, sends a logout
 * request whose result is ignored, opens LoginActivity and then calls stopAPNService.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;

import org.apache.commons.io.FileUtils;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {
    /**
     * These extra keys are shared by getSetting and initBundle. Both must use the same constants,
     * or the values read back are null.
     */
    public static final String KEY_USERSTATUS = "key_userstatus";
    public static final String KEY_USERTYPE = "key_usertype";
    private static final String KEY_USERREALNAME = "userrealname";
    private static final String KEY_USERIDCARD = "useridcard";
    private static final String KEY_DRUGSTORENAME = "drugstorename";

    /**
     * clickUserService chooses between this URL and the _PZ one based on isPzAccount.
     */
    private String AccountProtocalUrl = "http://m.app.example/yhb/project-yhxy.shtml";
    private String AccountProtocalUrl_PZ = "http://m.app.example/yhb/message/youyixy.shtml";
    private String AccountLetterUrl_PZ = "http://m.app.example/yhb/message/jyzl-cnh.shtml";
    /**
     * The field initializer captures the activity itself. It is used as the Context for intents
     * and dialogs.
     */
    private Context mContext = this;
    private String muserstatus = "";
    private String muserpartid = "";
    private String userRealName = "";
    private String userIdCard = "";
    private String drugstoreName = "";
    /**
     * jumpToAboutUs chooses between this URL and h5URLTest.
     */
    private String h5URL = "http://h5.app.example/page/appAbout.jsp?source=android_doctor_2001&version=1.96";

    private String h5URLTest ="http://203.0.113.10:8082/page/appAbout.jsp?source=android_doctor_2001&version=1.96";

    private TextView online_serve;
    private TextView phone_serve;

    private TextView servedialog_cancle_btn;

    private LinearLayout ll_servebtn;

    @Bind(R.id.home_time_setting_ll)
    LinearLayout home_time_setting;

    /**
     * A new builder is created each time showClearDialog runs, so this field holds only the latest
     * one.
     */
    AlertDialog.Builder builder;
    AlertDialog serveDialog;

    @OnClick(R.id.personal_about_us)
    void jumpToAboutUs(){
        Intent intent = new Intent(this, AdWebViewActivity.class);
        // The two literals are equal, so the condition is always true and h5URL is always sent.
        String h5Url = "http://api.app.example".equals("http://api.app.example") ? h5URL : h5URLTest;
        intent.putExtra("h5_url", h5Url);
        startActivity(intent);
    }

    @Bind(R.id.home_time_setting)
    TextView tvHomeTime;//提醒时间


    @Bind(R.id.aboutus_righttv)
    TextView aboutusRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initBundle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The hint is shown when the stored hasupdate flag is false and cleared when it is true.
        // Running in onResume refreshes it after returning from another screen.
        if (!CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            aboutusRightTv.setText("有新的版本");
        } else {
            aboutusRightTv.setText("");
        }

    }


    private void initBundle() {
        // getExtras is used without a null check, so the activity must be started with an Intent
        // from getSetting.
        Bundle bundle = getIntent().getExtras();
        muserstatus = bundle.getString(KEY_USERSTATUS);
        muserpartid = bundle.getString(KEY_USERTYPE);
        userRealName = bundle.getString(KEY_USERREALNAME);
        userIdCard = bundle.getString(KEY_USERIDCARD);
        drugstoreName = bundle.getString(KEY_DRUGSTORENAME);
    }

    /**
     * Packs the five user values under the key constants that initBundle reads back.
     */
    public static Intent getSetting(Context context, String userstatus, String userType, String userRealName, String userIdCard, String drugstoreName) {
        Intent intent = new Intent(context, SettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USERSTATUS, userstatus);
        bundle.putString(KEY_USERTYPE, userType);
        bundle.putString(KEY_USERREALNAME, userRealName);
        bundle.putString(KEY_USERIDCARD, userIdCard);
        bundle.putString(KEY_DRUGSTORENAME, drugstoreName);
        intent.putExtras(bundle);
        return intent;
    }

    @OnClick(R.id.personal_modify_password)
    void clickFixPWD() {
        String nickname = "";
        // The Intent comes from ModifyPasswordActivity's factory, and setClass then sets the
        // component that startActivityForResult launches with request code 0.
        Intent intent = ModifyPasswordActivity.getModifyPasswordIntent(nickname);
        intent.setClass(mContext, ModifyPasswordActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.home_time_setting_ll)
    void clickPersonalInfo() {
        Intent intent = new Intent(this, HomeTimeSettingActivity.class);
        // Started for a result with request code 1122.
        startActivityForResult(intent, 1122);
    }

    @OnClick(R.id.personal_service_ll)
    void clickUserService() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", isPzAccount() ? AccountProtocalUrl_PZ : AccountProtocalUrl);
        startActivity(intent);
    }

    @OnClick(R.id.personal_letter_ll)
    void clickUserLetter() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", AccountLetterUrl_PZ);
        startActivity(intent);
    }

    @OnClick(R.id.personal_clear_cache)
    void clearCache() {
        showClearDialog();
    }

    private void showClearDialog() {
        builder = new AlertDialog.Builder(mContext);
        // The app name shown in the confirm message also depends on isPzAccount.
        String appName = isPzAccount() ? "优医岛" : getResources().getString(R.string.app_name);
        builder.setMessage("确认清空" + appName + "本地的缓存数据?(图片)");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The success toast shows whatever happens, because cacheClear catches its
                        // own exceptions.
                        dialog.dismiss();
                        cacheClear();
                        showToast("清除成功");
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public void cacheClear() {
        try {
            // The first directory is deleted whenever it exists. The second is deleted only when
            // external storage is mounted.
            File appCacheFile = new File(Environment.getExternalStorageDirectory(), "/" + "cache");
            if (appCacheFile.exists()) {
                FileUtils.deleteDirectory(appCacheFile);
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File cachedir = new File(Environment.getExternalStorageDirectory(), "demo/Camera/");
                if (cachedir.exists()) {
                    FileUtils.deleteDirectory(cachedir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.personal_exit_btn)
    void clickExit() {
        final String textTips = getString(R.string.common_tips);
        String textExit = "退出后将错过好多机会，确定退出？";
        // The negative button has a null listener, so it only dismisses the dialog.
        new android.support.v7.app.AlertDialog.Builder(mContext).
                setTitle(textTips).setMessage(textExit).setPositiveButton(R.string.common_confirm_exit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local logout happens first, then the logout request, then LoginActivity
                        // opens, and stopAPNService runs last.
                        CaiboApp.getInstance().doLogout();
                        // The success callback does nothing. Failures are passed to ErrorAction.
                        bindObservable(mAppClient.doLoginOut(), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData datas) {
                            }
                        }, new ErrorAction(mContext));
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);

                        CaiboApp.getInstance().stopAPNService();
                    }
                }).
                setNegativeButton(R.string.common_cancle, null).show();
    }
}
