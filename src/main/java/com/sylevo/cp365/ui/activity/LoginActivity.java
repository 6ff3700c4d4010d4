/*
 * Drives the login screen: a phone-and-password login through the app client, and QQ, WeChat and
 * Huawei logins that all finish in doUnionLogin. It also has links to password recovery,
 * registration and a phone call. onCreate must run initWx and initqq before any third-party button
 * works, because they create api, mWXUtil, the broadcast receiver, mQQAuth, mTencent and
 * mListener. Each successful login builds an Account from the response, stores the token, saves
 * the current account and last login name, binds a push channel chosen by device system, then
 * jumps to MainActivity. WeChat's code arrives by local broadcast and is exchanged for an openid
 * on a background task first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity {

    /**
     * Sent with every password and third-party login. It stays empty unless the CITYCODE setting
     * holds a non-empty value when onCreate runs.
     */
    private String city_code = "";
    // 声明自定义的IUiListener实现类，用于处理请求后的响应
    BaseUiListener mListener;
    /**
     * Created in initqq; onClickQQLogin checks its session and starts the QQ login through it.
     */
    public QQAuth mQQAuth;
    /**
     * Created in initqq alongside mQQAuth; doQQLogin asks it whether SSO login is supported before
     * doing anything.
     */
    private Tencent mTencent;
    /**
     * Built and registered in initWx; doWechatLogin sends its auth requests through this handle.
     */
    private IWXAPI api;
    /**
     * The view fields below are filled by LoginActivity$$ViewBinder.bind and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @Bind(R.id.login_et_username)
    MyAutoCompleteTextView loginEtUsername;
    @Bind(R.id.login_et_password)
    MyAutoCompleteTextView loginEtPassword;
    @Bind(R.id.login_tv_forgetpassword)
    TextView loginTvForgetpassword;
    @Bind(R.id.login_btn_confirm)
    Button loginBtnConfirm;
    @Bind(R.id.login_btn_register)
    Button loginBtnRegister;
    @Bind(R.id.login_third_qq)
    ImageView loginThirdQQ;

    /**
     * Created lazily, and only once, by showReviewInitialDialog.
     */
    ReviewinitialDialog reviewinitialDialog;
    @Bind(R.id.login_third_wechat)
    ImageView loginThirdWechat;

    /**
     * Both are copied from the input fields at each login click, and the getLogin request reads
     * these copies rather than the fields.
     */
    String userPhone = "";
    String password = "";
    public Context mContext;
    WeixinUtil mWXUtil;


    /**
     * Action the receiver built in initWx listens on; that receiver reads the auth code from the
     * "code" extra of the broadcast.
     */
    public static final String RECEIVER_ACTION = "com.sylevo.o2o.health_care.provider.weixinauth.RECEIVER_ACTION";
    public static final String wechatScope = "snsapi_userinfo";
    /**
     * The random UUID part is computed once when the class is initialized. It therefore stays the
     * same for every WeChat request in this process and differs after a process restart.
     */
    public static final String wechatState = UUID.randomUUID()+ "wechat_login_byexampleapp";

    BroadcastReceiver wechatAuthLoginReceiver;
    /**
     * Assigned before show in showTipDialog, because its own callback dismisses it through this
     * field.
     */
    AlarmDialog tipAlarmDialog;
    /**
     * Created when the tip dialog's callback gets a non-zero code. It is shown only after the auth
     * code send returns success.
     */
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    /**
     * Code id returned by getAuthCodeSend and later passed to accountCancel, with an empty string
     * sent in its place if it is null.
     */
    String verifyId = "";
    /**
     * Single-button dialog shown when accountCancel fails with service code 0003; its callback
     * dismisses it for callCode 0.
     */
    AlarmDialog cannotCancelDialog;

    /**
     * Set from the user status after each successful login, just before the jump to MainActivity.
     */
    String userStates = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // mContext must be set before initWx and initqq, which pass it to the local broadcast
        // manager and to Tencent.createInstance.
        mContext = this;
        // An empty CITYCODE setting leaves city_code at its empty default.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        }
        // WeChat setup registers the auth receiver here, so a broadcast arriving before onCreate
        // finishes would not be seen.
        initWx();
        initqq();
        // Prefills the phone field with the last login name, which login and doUnionLogin save
        // after a success.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""))) {
            loginEtUsername.setText(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the prefill on every resume. When a stored name exists, it replaces whatever
        // text the field holds.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""))) {
            loginEtUsername.setText(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""));
        }
    }

    /**
     * Validates in order: phone format, then a non-empty password, then Util.doValidPassword,
     * where 0 means acceptable. The first failing check shows a toast and stops. Only when all
     * checks pass is the progress dialog shown and getLogin sent with the phone, password and
     * city_code.
     */
    @OnClick(R.id.login_btn_confirm)
    public void login(View v) {
        userPhone = loginEtUsername.getText().toString();
        password = loginEtPassword.getText().toString();
        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
        } else if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
        } else {
            int msg = Util.doValidPassword(password);
            if (msg != 0) {
                showToast("密码不符合规则");
            } else {
                showDialog("正在登录，请稍后...");
                // The first callback handles any decoded response, and the ErrorAction subclass
                // handles thrown errors. Both close the progress dialog.
                bindObservable(mAppClient.getLogin(userPhone, password, city_code),
                        loginData -> {
                            closeDialog();
                            // Only response code "0000" counts as success. Any other code stops
                            // the push service and toasts the server message, leaving the user on
                            // this screen.
                            if ("0000".equals(loginData.getCode())) {
                                final UserInfo userInfo = loginData.getUser();
                                // The session id is stored on the app singleton here, and the
                                // access token further down, before the account is added to
                                // mAccountManager.
                                CaiboApp.getInstance().setSessionId(loginData.getSessionId());
                                Account account = new Account();
                                // Concatenating with an empty string turns whatever getUserId
                                // returns into a String id.
                                account.userId = loginData.getUser().getUserId() + "";
                                account.userMobile = userInfo.getUserMobile();
                                account.nickName = "";
                                account.trueName = userInfo.getUserRealName();
                                account.userType = userInfo.getUserType();
                                account.userName = userInfo.getUserName();
                                account.userIdCardNo = userInfo.getUserIdCardNo();
                                account.userStatus = userInfo.getUserStatus();
                                // Detail fields are copied only when the response has a detail
                                // block. professionName and skilledSymptom fall back to an empty
                                // string when null, while the others may stay null. userPartId is
                                // also set only inside this block.
                                if (loginData.getUserInfoDetail() != null) {
                                    account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                    account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                    account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                    account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                    account.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                                    account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                    account.hospital = loginData.getUserInfoDetail().getHospital();
                                    account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                    account.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : loginData.getUserInfoDetail().getSkilledSymptom();
                                    account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                    account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                    account.userPartId = userInfo.getUserPartId();
                                }
                                account.userAccountStatus = loginData.getUser().getUserAccountStatus();
                                CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                                // After the account is added, current_account and
                                // lastAccout_loginname are saved; the latter is the value onCreate
                                // and onResume prefill.
                                mAccountManager.addAccount(account);
                                CaiboSetting.setStringAttr(LoginActivity.this, "current_account", account.userId);
                                CaiboSetting.setStringAttr(LoginActivity.this, "lastAccout_loginname", account.userMobile);
                                //推送绑定
                                if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")) {
                                    // Push channel by device system. On xiaomi, Mi push is
                                    // initialized only when no registration id exists yet and
                                    // isLogin is true; otherwise nothing is done. On huawei, it
                                    // needs EMUI API level 9 or more and hwid of at least
                                    // 20401300, and then posts ConnectHuaweiPushEvent. Every other
                                    // case, including huawei below those levels, starts
                                    // ServiceManager with the account and clears the saved push
                                    // device reg id.
                                    if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext()))) {
                                        if (isLogin()) {
                                            CaiboApp.getInstance().miPushInit();
                                        }
                                    }
                                } else if (CaiboApp.getInstance().getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                    //华为手机增加Emui系统判断，系统大于等于9才能启动华为Push推送系统
                                    EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                } else {
                                    ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
                                    serviceManager.startService(account.userId, account.nickName);
                                    CaiboApp.getInstance().savePushDeviceRegId("");
                                }

                                // Read from the user object again rather than from
                                // account.userStatus, which holds the same getter's value.
                                userStates = loginData.getUser().getUserStatus();
                                //跳转至主页
                                jumpToMain();
                                // jumpToMain only starts MainActivity and finishes this one, so
                                // this line still runs afterwards.
                                CaiboApp.getInstance().startCheckNew();
                            } else {
                                ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
                                serviceManager.stopService();
                                showToast(loginData.getMessage());
                            }
                        }, new ErrorAction(this) {
                    // On failure, the push service is stopped and the dialog closed. A service
                    // error with code 0116 opens showTipDialog with its message, other service
                    // errors only toast, and any other throwable falls to ErrorAction's default
                    // handling.
                    @Override
                    public void call(Throwable e) {
                        ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
                        serviceManager.stopService();
                        closeDialog();
                        if (e instanceof ServiceErrorThrowable) {
                            ServiceErrorThrowable throwable = (ServiceErrorThrowable) e;
                            if (throwable.getCode().equals("0116")) {
                                showTipDialog(throwable.getMessage());
                            } else {
                                showToast(throwable.getMessage());
                            }
                        } else {
                            super.call(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the message from a 0116 login error with two choices. callCode 0 clears both input
     * fields. Any other code dismisses the tip and starts account cancellation: it builds a
     * CancelGetAuthCodeDialog for the typed phone and requests an auth code with arguments "6" and
     * "0". The dialog is shown only when that request returns 0000; confirming in it (callCode 0)
     * calls accountCancel with the phone, the typed code and verifyId.
     */
    public void showTipDialog(String str) {
        tipAlarmDialog = new AlarmDialog(LoginActivity.this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    loginEtUsername.setText("");
                    loginEtPassword.setText("");
                    tipAlarmDialog.dismiss();
                } else {
                    tipAlarmDialog.dismiss();
                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(LoginActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            if (callCode == 0) {
                                // The phone is read from the username field again at confirm time,
                                // not taken from the value passed when the dialog was built.
                                bindObservable(mAppClient.accountCancel(
                                        loginEtUsername.getText().toString(),
                                        cancelGetAuthCodeDialog.mEdittext.getText().toString(), verifyId == null ? "" : verifyId),
                                        new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData baseData) {
                                                // Only a 0000 result toasts the message and
                                                // dismisses the dialog; any other code leaves the
                                                // dialog open.
                                                if (baseData.getCode().equals("0000")) {
                                                    showToast(baseData.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();
                                                }
                                            }
                                        }, new ErrorAction(LoginActivity.this) {
                                            @Override
                                            public void call(Throwable e) {
                                                // Any failure dismisses the cancel dialog first.
                                                // Code 0003 then opens cannotCancelDialog with the
                                                // server message, other service errors toast it, and
                                                // any other throwable goes to ErrorAction.
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (e instanceof ServiceErrorThrowable) {
                                                    ServiceErrorThrowable throwable = (ServiceErrorThrowable) e;
                                                    if (throwable.getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(LoginActivity.this, 2, new IRespCallBack() {
                                                            @Override
                                                            public boolean callback(int callCode, Object... param) {
                                                                if (callCode == 0){
                                                                    cannotCancelDialog.dismiss();
                                                                }
                                                                return true;
                                                            }
                                                        }, "",  ((ServiceErrorThrowable) e).getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();

                                                    } else {
                                                        showToast(throwable.getMessage());
                                                    }
                                                } else {
                                                    super.call(e);
                                                }
                                            }
                                        });
                                // showOrhideKeyBoard runs only while isKeyBoradOpen is true, both
                                // after confirming and for callCode -1.
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            } else if (callCode == -1) {
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            }
                            return true;
                        }
                    }, loginEtUsername.getText().toString());

                    // Sent right after the cancel dialog is built. verifyId is stored before the
                    // dialog is shown, so a later confirm sends the id from this response.
                    bindObservable(mAppClient.getAuthCodeSend(
                            loginEtUsername.getText().toString(),
                            "6", "0"),
                            new Action1<AuthCodeData>() {
                                @Override
                                public void call(AuthCodeData verifyCodeSendData) {
                                    closeDialog();
                                    String codeState = verifyCodeSendData.getCode();
                                    if ("0000".equals(codeState)) {
                                        verifyId = verifyCodeSendData.getCodeid();
                                        cancelGetAuthCodeDialog.show();
                                        // showKeyboard is posted 200 ms after show, on a Handler
                                        // bound to the calling thread, rather than called at once.
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                cancelGetAuthCodeDialog.showKeyboard();
                                            }
                                        }, 200);
                                    }
                                }
                            }, new ErrorAction(LoginActivity.this) {
                                // Failures are left entirely to ErrorAction's default handling,
                                // and the cancel dialog is not shown in that case.
                                @Override
                                public void call(Throwable e) {
                                    super.call(e);
                                }
                            });
                }
                return true;
            }
        }, "", str);
        // Labels the two buttons and lets a touch outside close the tip dialog.
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.setCanceledOnTouchOutside(true);
        tipAlarmDialog.show();
    }

    @OnClick(R.id.login_callphone)
    public void callPhone(View v){
        // ACTION_CALL dials straight away without a confirmation screen and needs the CALL_PHONE
        // permission granted at run time.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4000-000-000"));
        startActivity(intent);
    }

    /**
     * Builds the review dialog only on the first call. callCode 9 dismisses it and finishes into
     * CompleteInfoActivity, and 10 does the same into MainActivity. 11 dials param[0] as a URI
     * string, so that value must already carry its scheme.
     */
    public void showReviewInitialDialog() {
        if (reviewinitialDialog == null) {
            reviewinitialDialog = new ReviewinitialDialog(this, new ICallBack() {

                @Override
                public void callback(int callCode, Object... param) {
                    if (callCode == 9) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (callCode == 10) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (callCode == 11) {
                        String phoneNum = param[0].toString();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(phoneNum));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @OnClick(R.id.login_tv_forgetpassword)
    public void forgetPassword(View v) {
        Intent intent = new Intent(this, FindPasswordConfirmActivity.class);
        // Passes the typed text as the userPhone extra without any validation, so it may be empty.
        intent.putExtra("userPhone", loginEtUsername.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.login_register_tv)
    public void register(View v) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Request code 1 is one of the codes onActivityResult answers by finishing this screen on
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }

    private void initWx() {
        // Creates and registers the WeChat API. It then registers a local receiver for
        // RECEIVER_ACTION that shows the progress dialog and hands the code extra to a new
        // WechatAuthAsyncTask. The receiver stays registered until onDestroy unregisters it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mWXUtil = new WeixinUtil(this, api);
        wechatAuthLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showDialog("正在登录，请稍后...");
                String code = intent.getStringExtra("code");
                // A new task is created per broadcast, since an AsyncTask instance can execute
                // only once.
                WechatAuthAsyncTask task = new WechatAuthAsyncTask();
                task.execute(code);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(wechatAuthLoginReceiver, filter);
    }

    @OnClick(R.id.login_third_wechat)
    public void doWechatLogin() {
        // Sends an auth request with scope snsapi_userinfo and the process-wide state only when
        // WeixinUtil.checkExists succeeds. The login continues only when a RECEIVER_ACTION
        // broadcast carrying a code reaches the receiver built in initWx.
        if (WeixinUtil.checkExists(mContext)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = wechatScope;
            req.state = wechatState;
            api.sendReq(req);
        } else {
            showToast("未安装微信");
        }
    }

    @OnClick(R.id.login_third_qq)
    public void doQQLogin() {
        // Does nothing, and shows no toast, when Tencent reports no SSO support.
        if (mTencent.isSupportSSOLogin(this)) {
            onClickQQLogin();
        }
    }

    @OnClick(R.id.login_third_huawei)
    void huaweiLogin() {
        // Registers a handler with HuaweiUtil before calling login. Only message what 10000
        // continues: it takes the UserInfo from the message data and starts the union login with
        // source "2". Other messages are ignored. The Handler is created on the calling UI thread,
        // so handleMessage runs there too.
        HuaweiUtil.initSDK(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 10000) {
                    //登录成功
                    HuaweiUtil.UserInfo userInfo = (HuaweiUtil.UserInfo) msg.getData().get("UserInfo");
                    doUnionLogin(userInfo.userID,"2");
                }
            }
        });
        HuaweiUtil.login();
    }

    public void initqq() {
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // mListener built here is the listener onActivityResult passes to
        // Tencent.onActivityResultData.
        mListener = new BaseUiListener();
    }


    public void onClickQQLogin() {
        // Always starts a QQ login with scope "all", using a new BaseUiListener each time. A still
        // valid session is logged out first, so the user goes through authorization again.
        if (!mQQAuth.isSessionValid()) {
            IUiListener listener = new BaseUiListener();
            mQQAuth.login(this, "all", listener);
        } else {
            mQQAuth.logout(this);
            mQQAuth.login(this, "all", new BaseUiListener());
        }
    }

    /**
     * Shared last step of the QQ (source "1"), WeChat ("0") and Huawei ("2") logins. A null id
     * sends no request.
     */
    public void doUnionLogin(final String thirdLoginId, final String thirdLoginSource) {
        if (thirdLoginId != null) {
            bindObservable(mAppClient.getThirdLogin(thirdLoginId, thirdLoginSource, city_code),
                    thirdLoginData -> {
                        closeDialog();
                        if ("0000".equals(thirdLoginData.getCode())) {
                            final UserInfo userInfo = thirdLoginData.getUser();
                            // Only userType "1" is logged in. Any other type with a 0000 response
                            // stops the push service and stays on this screen. A non-0000 code
                            // only closes the dialog.
                            if (thirdLoginData.getUser().getUserType().equals("1")) {
                                Account account = new Account();
                                account.userId = thirdLoginData.getUser().getUserId() + "";
                                account.userMobile = userInfo.getUserMobile();
                                account.nickName = "";
                                account.trueName = userInfo.getUserRealName();
                                account.userType = userInfo.getUserType();
                                account.userName = userInfo.getUserName();
                                account.userIdCardNo = userInfo.getUserIdCardNo();
                                account.userStatus = userInfo.getUserStatus();
                                // Same copy as in login: detail fields are copied only when
                                // present, with an empty-string fallback for professionName and
                                // skilledSymptom.
                                if (thirdLoginData.getUserInfoDetail() != null) {
                                    account.hospitalName = thirdLoginData.getUserInfoDetail().getHospitalName();
                                    account.firstDepartmentId = thirdLoginData.getUserInfoDetail().getFirstDepartmentId();
                                    account.secondDepartmentId = thirdLoginData.getUserInfoDetail().getSecondDepartmentId();
                                    account.firstDepartmentName = thirdLoginData.getUserInfoDetail().getFirstDepartmentName();
                                    account.professionName = thirdLoginData.getUserInfoDetail().getProfessionName() == null ? "" : thirdLoginData.getUserInfoDetail().getProfessionName();
                                    account.secondDepartmentName = thirdLoginData.getUserInfoDetail().getSecondDepartmentName();
                                    account.hospital = thirdLoginData.getUserInfoDetail().getHospital();
                                    account.departmentsId = thirdLoginData.getUserInfoDetail().getDepartmentsId();
                                    account.skilledSymptom = thirdLoginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : thirdLoginData.getUserInfoDetail().getSkilledSymptom();
                                    account.overallHeadImg = thirdLoginData.getUserInfoDetail().getOverallHeadImg();
                                    account.roleProfessionCode = thirdLoginData.getUserInfoDetail().getRoleProfessionCode();
                                    account.userPartId = userInfo.getUserPartId();
                                }
                                account.userAccountStatus = thirdLoginData.getUser().getUserAccountStatus();
                                CaiboApp.getInstance().setAccesstoken(thirdLoginData.getToken());
                                mAccountManager.addAccount(account);
                                CaiboSetting.setStringAttr(LoginActivity.this, "current_account", account.userId);
                                CaiboSetting.setStringAttr(LoginActivity.this, "lastAccout_loginname", account.userMobile);
                                //推送绑定
                                if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")) {
                                    // Same push channel selection as in login, keyed on the device
                                    // system.
                                    if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext()))) {
                                        if (isLogin()) {
                                            CaiboApp.getInstance().miPushInit();
                                        }
                                    }
                                } else if (CaiboApp.getInstance().getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                    //华为手机增加Emui系统判断，系统大于等于9才能启动华为Push推送系统
                                    EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                } else {
                                    ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
                                    serviceManager.startService(account.userId, account.nickName);
                                    CaiboApp.getInstance().savePushDeviceRegId("");
                                }
                                // Stored just before leaving for MainActivity, as in login.
                                userStates = thirdLoginData.getUser().getUserStatus();
                                //跳转至主页
                                jumpToMain();
                                CaiboApp.getInstance().startCheckNew();
                            } else {
                                ServiceManager serviceManager = new ServiceManager(CaiboApp.getContext());
                                serviceManager.stopService();
                            }

                        }
                    }, new ErrorAction(this) {
                        // A ThirdLoginErrorThrowable carries the raw response JSON as its message.
                        // That JSON is parsed as BaseData, and for code 0205 it is parsed again as
                        // ThirdLoginUnboundData to open BoundPhoneActivity with its source and id.
                        // Other errors toast and call HuaweiUtil.logout regardless of the login
                        // source. Every branch then stops the push service and closes the dialog.
                        @Override
                        public void call(Throwable e) {
                            if (e instanceof ThirdLoginErrorThrowable) {
                                BaseData info = new Gson().fromJson(String.valueOf(e.getMessage()),
                                        BaseData.class);
                                if (info.getCode().equals("0205")) {
                                    ThirdLoginUnboundData infos = new Gson().fromJson(String.valueOf(e.getMessage()),
                                            ThirdLoginUnboundData.class);
                                    Intent intent = BoundPhoneActivity.getBoundPhone(LoginActivity.this, "0", infos.getThirdLoginSource(), infos.getThirdLoginId());
                                    startActivity(intent);
                                } else {
                                    showToast(info.getMessage());
                                    HuaweiUtil.logout();
                                }
                            } else {
                                showToast(e.getMessage());
                                HuaweiUtil.logout();
                            }
                            ServiceManager serviceManager = new ServiceManager(getApplicationContext());
                            serviceManager.stopService();
                            closeDialog();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores every result that is not RESULT_OK. Request codes 0 and 1 finish this screen,
        // where 1 is the registration started by register. Any other code is taken as a QQ result:
        // it shows the progress dialog and is forwarded to Tencent with mListener.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 || requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            } else {
                showDialog("加载中...");
                Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the WeChat receiver before super. The null check covers the case where
        // initWx never assigned it.
        if(wechatAuthLoginReceiver != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(wechatAuthLoginReceiver);
        super.onDestroy();
    }

    public void jumpToMain() {
        // Finishes this activity after starting MainActivity, so Back from the main screen does
        // not return to login.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Receives QQ login results, both directly from the listeners made in onClickQQLogin and
     * through mListener when onActivityResult forwards a result.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            showDialog("正在登录，请稍后...");
            doComplete(response.toString());
        }

        protected void doComplete(String values) {
            // The response text is parsed as QQUserInfo, and its openid is sent to doUnionLogin
            // with source "1".
            QQUserInfo qqUserInfo = new Gson().fromJson(values, QQUserInfo.class);
            doUnionLogin(qqUserInfo.getOpenid(),"1");
        }

        @Override
        public void onError(UiError e) {
            // Error and cancel both close the progress dialog and toast either the error text or
            // "cancel".
            closeDialog();
            Toast.makeText(LoginActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            closeDialog();
            Toast.makeText(LoginActivity.this, "cancel", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Exchanges the WeChat auth code for the token response off the UI thread. doInBackground
     * returns the body text, or the marker "error" for a non-200 status and "exception" for
     * protocol or IO failures. onPostExecute then checks for those markers on the UI thread.
     */
    public class WechatAuthAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... param) {
            String response = "";
            String code = param[0];
            // The base URL can be overridden with the cp365.wechat system property, and the code
            // is URI-encoded before it is appended.
            String url = System.getProperty("cp365.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + Uri.encode(code) + "&grant_type=authorization_code";
            HttpGet httpGet = new HttpGet(url);
            httpGet.getParams().getParameter("true");
            HttpClient hc = new DefaultHttpClient();
            try {
                HttpResponse ht = hc.execute(httpGet);

                // Only status 200 is read. Lines are concatenated without newlines, and a JSON
                // body stays parseable that way.
                if (ht.getStatusLine().getStatusCode() == 200) {
                    HttpEntity he = ht.getEntity();
                    InputStream is = he.getContent();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    try {
                        String readLine = null;
                        while ((readLine = br.readLine()) != null) {
                            response += readLine;
                        }
                    } finally {
                        // Closes the raw stream and then the reader, even when reading throws
                        // partway.
                        is.close();
                        br.close();
                    }
                } else {
                    response = "error";
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
                response = "exception";
            } catch (IOException e) {
                e.printStackTrace();
                response = "exception";
            } finally {
                // Shuts down the client's connection manager on every path, including after caught
                // exceptions.
                hc.getConnectionManager().shutdown();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Any text other than the two markers is parsed as JSON. optString gives an empty
            // openid when the field is absent, and that value still goes to doUnionLogin with
            // source "0". A parse failure or a marker closes the dialog and shows the WeChat login
            // failure toast.
            if (!result.equals("error") && !result.equals("exception")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    obj.optString("access_token");
                    String openid = obj.optString("openid");
                    doUnionLogin(openid,"0");
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeDialog();
                    showToast("微信登录失败");
                }
            } else {
                closeDialog();
                showToast("微信登录失败");
            }
        }
    }

}
