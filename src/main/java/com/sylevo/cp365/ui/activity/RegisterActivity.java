/*
 * Runs the registration screen. The user types an 11-character phone number, asks for a code by
 * SMS button or by the getyuyincode button, then submits phone, password, typed code, the code id
 * the server returned and an optional referrer. A "0000" registration reply stores session, token
 * and account, starts one push channel and opens MainActivity. The text watcher and startCountDown
 * share isCounting to control the get-code button. Both send-code paths store verifyCodeId, which
 * onRegister requires. A service error "0116" opens showTipDialog, whose second choice requests a
 * type "6" code and then shows an account-cancel dialog that posts accountCancel.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

/**
 * Fields such as userPhone and password hold values copied from the inputs when a button is
 * clicked, not live text, so each handler reads the inputs again first.
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_et_username)
    MyAutoCompleteTextView et_phone;
    @Bind(R.id.register_et_password)
    MyAutoCompleteTextView et_Password;
    @Bind(R.id.register_et_inputconfirmcode)
    EditText et_Inputconfirmcode;
    @Bind(R.id.register_tv_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.register_et_reference)
    MyAutoCompleteTextView registerEtReference;
    @Bind(R.id.register_cb_protocal)
    CheckBox cbProtocal;

    /**
     * Refers to the activity itself, so anonymous callbacks can get a Context without writing
     * RegisterActivity.this.
     */
    private Context mContext = this;
    /**
     * Stays "" unless a non-empty "CITYCODE" value is stored, in which case onCreate copies it.
     */
    private String city_code = "";
    /**
     * Passed as the second argument of every getAuthCodeSend request made from the two get-code
     * buttons.
     */
    String registerType = "0";
    String findPwdType = "1";
    /**
     * Sent as the last argument of doRegister.
     */
    String doctorType = "1";
    String patientType = "2";
    /**
     * isCounting is true from startCountDown until the timer's onFinish, and only one timer runs
     * because startCountDown cancels the old one.
     */
    CountDownTimer timer;
    boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Both start disabled: the button waits for the text watcher to see 11 characters, and the
        // code input waits for a successful send.
        registerGetconfirmcode.setEnabled(false);
        et_Inputconfirmcode.setEnabled(false);
        // A missing or empty stored value leaves city_code at its initial "".
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, and verifyPhone checks the format later. For
                // example, typing the 11th digit enables the button, and deleting one digit or
                // typing a 12th disables it. During a countdown the button stays disabled at any
                // length.
                if (s.length() == 11 && !isCounting) {
                    registerGetconfirmcode.setEnabled(true);
                } else {
                    registerGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Filled only by a "0000" send reply, so an empty value tells onRegister that no code has been
     * issued in this activity's life.
     */
    String verifyCodeId = "";
    String verifyCode = "";
    String userPhone = "";
    String password = "";
    String reference = "";
    /**
     * Set to "0" by the get-code button and to "1" by the getyuyincode button, then sent as the
     * third getAuthCodeSend argument.
     */
    String sendtype = "0";
    private String AccountProtocalUrl = "http://m.clinic.example/docs/project-terms.shtml";
    private String AccountProtocalUrl_PZ = "http://m.clinic.example/docs/message/service-terms.shtml";
    private String AccountLetterUrl_PZ = "http://m.clinic.example/docs/message/letter.shtml";
    String codeState;
    /**
     * Stays true until the first "0000" send. While true, a failed send disables the code input.
     * After a success, later failures leave the input enabled so a code already received can still
     * be typed.
     */
    boolean isFirst = true;
    /**
     * Code id from the type "6" request in showTipDialog, sent with accountCancel. It is kept
     * apart from verifyCodeId so the cancel flow does not replace the registration code id.
     */
    String verifyId = "";

    @OnClick(R.id.register_tv_getconfirmcode)
    public void getVetifycode() {
        // The progress dialog opens before validation, so the invalid-number branch must close it
        // again before returning.
        userPhone = et_phone.getText().toString();
        sendtype = "0";
        showDialog("正在发送验证码，请稍后...");
        if (StringUtil.checkNull(userPhone) || !StringUtil.verifyPhone(userPhone)) {
            closeDialog();
            showToast("请输入正确的手机号");
            registerGetconfirmcode.setEnabled(true);
            return;
        } else {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new rx.functions.Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            closeDialog();
                            codeState = verifyCodeSendData.getCode();
                            // On "0000" the button is disabled and the countdown starts, so the
                            // user cannot ask again for 60 seconds. The returned auth code and
                            // code id are kept for onRegister. Any other code shows the server
                            // message and re-enables the button for a retry.
                            if ("0000".equals(codeState)) {
                                isFirst = false;
                                registerGetconfirmcode.setEnabled(false);
                                et_Inputconfirmcode.setEnabled(true);
                                startCountDown();
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                            } else {
                                showToast(verifyCodeSendData.getMessage());
                                if (isFirst) {
                                    et_Inputconfirmcode.setEnabled(false);
                                }
                                registerGetconfirmcode.setEnabled(true);
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(final Throwable throwable) {
                            registerGetconfirmcode.setEnabled(true);
                            if (isFirst)
                                et_Inputconfirmcode.setEnabled(false);
                            closeDialog();
                            if (throwable instanceof ServiceErrorThrowable) {
                                ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                if (serviceError.getCode().equals("0116")) {
                                    showTipDialog(serviceError.getMessage());
                                } else {
                                    showToast(serviceError.getMessage());
                                }
                            } else {
                                super.call(throwable);
                            }
                        }
                    });
        }

    }

    RegisterYuyinDialog mDialog;

    /**
     * Same request as getVetifycode but with sendtype "1". It shows no progress dialog, starts no
     * countdown and does not touch the get-code button on success. A success enables the code
     * input and shows a RegisterYuyinDialog, which is created once and reused on later successes.
     */
    @OnClick(R.id.register_tv_getyuyincode)
    public void getYuyinCode(View view) {
        userPhone = et_phone.getText().toString();
        sendtype = "1";
        if (StringUtil.checkNull(userPhone) || !StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return;
        } else {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new rx.functions.Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            codeState = verifyCodeSendData.getCode();
                            if ("0000".equals(codeState)) {
                                isFirst = false;
                                et_Inputconfirmcode.setEnabled(true);
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                                if (mDialog == null) {
                                    mDialog = new RegisterYuyinDialog(RegisterActivity.this);
                                }
                                mDialog.show();
                            } else {
                                showToast(verifyCodeSendData.getMessage());
                                if (isFirst) {
                                    et_Inputconfirmcode.setEnabled(false);
                                }
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(final Throwable throwable) {
                            // Unlike the success path, the error path enables the get-code button.
                            // If a countdown is running, the next onTick disables it again.
                            registerGetconfirmcode.setEnabled(true);
                            if (isFirst)
                                et_Inputconfirmcode.setEnabled(false);
                            if (throwable instanceof ServiceErrorThrowable) {
                                ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                if (serviceError.getCode().equals("0116")) {
                                    showTipDialog(serviceError.getMessage());
                                } else {
                                    showToast(serviceError.getMessage());
                                }
                            } else {
                                super.call(throwable);
                            }
                        }
                    });
        }

    }

    AlarmDialog tipAlarmDialog;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    AlarmDialog cannotCancelDialog;

    /**
     * Builds a new type 1 AlarmDialog on each call. Callback code 0 clears the phone field, which
     * through the text watcher also disables the get-code button. Any other code closes this
     * dialog and starts the account-cancel flow.
     */
    public void showTipDialog(String message) {
        tipAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    et_phone.setText("");
                    tipAlarmDialog.dismiss();
                } else {
                    tipAlarmDialog.dismiss();
                    //注销手机号
                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(RegisterActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            if (callCode == 0) {
                                bindObservable(mAppClient.accountCancel(et_phone.getText().toString(), cancelGetAuthCodeDialog.mEdittext.getText().toString(), verifyId == null ? "" : verifyId),
                                        new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData baseData) {
                                                // Only a "0000" reply closes the dialog with the
                                                // server message. Any other code leaves it open with
                                                // no message.
                                                if (baseData.getCode().equals("0000")) {
                                                    showToast(baseData.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();
                                                }
                                            }
                                        }, new ErrorAction(RegisterActivity.this) {
                                            @Override
                                            public void call(Throwable throwable) {
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (throwable instanceof ServiceErrorThrowable) {
                                                    ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                                    // Code "0003" opens a type 2 AlarmDialog showing the
                                                    // server message with a single acknowledge label,
                                                    // and its callback code 0 closes it. Other service
                                                    // errors are toasted.
                                                    if (serviceError.getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(RegisterActivity.this, 2, new IRespCallBack() {
                                                            @Override
                                                            public boolean callback(int callCode, Object... param) {
                                                                if (callCode == 0) {
                                                                    cannotCancelDialog.dismiss();
                                                                }
                                                                return true;
                                                            }
                                                        }, "", serviceError.getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();
                                                    } else {
                                                        showToast(serviceError.getMessage());
                                                    }
                                                } else {
                                                    super.call(throwable);
                                                }
                                            }
                                        });
                                if (isKeyBoradOpen())
                                    showOrhideKeyBoard();
                            } else if (callCode == -1) {
                                if (isKeyBoradOpen())
                                    showOrhideKeyBoard();
                            }
                            return true;
                        }
                    }, et_phone.getText().toString());
                    // Issued as soon as the cancel dialog is built. A "0000" reply stores verifyId
                    // and shows the dialog. Any other code silently leaves it hidden.
                    bindObservable(mAppClient.getAuthCodeSend(et_phone.getText().toString(), "6", "0"), new rx.functions.Action1<AuthCodeData>() {
                                @Override
                                public void call(AuthCodeData verifyCodeSendData) {
                                    closeDialog();
                                    // This local shadows the field, so the cancel-flow reply does
                                    // not overwrite the codeState from the registration send.
                                    String codeState = verifyCodeSendData.getCode();
                                    if ("0000".equals(codeState)) {
                                        verifyId = verifyCodeSendData.getCodeid();

                                        cancelGetAuthCodeDialog.show();
                                        //延迟显示软键盘
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                cancelGetAuthCodeDialog.showKeyboard();
                                            }
                                        }, 200);
                                    }
                                }
                            },
                            new ErrorAction(RegisterActivity.this) {
                                @Override
                                public void call(final Throwable throwable) {
                                    super.call(throwable);
                                }
                            });
                }
                return true;
            }
        }, "", message);
        // The button labels are set after construction and before show(), so they apply to this
        // dialog only.
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.show();
    }

    /**
     * Both protocol links open CompleteInfoProjectIntroductionActivity and pass the page address
     * in the "projectUrl" extra. They differ only in which address field they pass.
     */
    @OnClick(R.id.register_rl_privacy)
    public void getProtocal(View view) {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", AccountProtocalUrl_PZ);
        startActivity(intent);
    }

    @OnClick(R.id.protocal_tv_letter)
    public void getLetter(View view) {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", AccountLetterUrl_PZ);
        startActivity(intent);
    }

    /**
     * Set from the registration reply's user status on success.
     */
    private String userStates = "";

    /**
     * Checks run in order, and the first failure shows a toast and stops. First confirmInfo checks
     * phone and password, then the typed code must be non-empty, then verifyCodeId must be set by
     * an earlier successful send. A referrer is optional; if one is given, it must not equal the
     * phone and must pass verifyPhone. For example, a referrer equal to the user's own number
     * stops with a toast before any request is sent.
     */
    @OnClick(R.id.register_tv_register)
    public void onRegister(View sender) {


        userPhone = et_phone.getText().toString();
        password = et_Password.getText().toString();
        reference = registerEtReference.getText().toString();
        if (confirmInfo()) {
            if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(verifyCodeId)) {
                showToast("验证码验证失败，请重新请求验证码");
            } else {
                if (!StringUtil.checkNull(reference)) {
                    if (reference.equals(userPhone)) {
                        showToast("推荐人不能是自己");
                        return;
                    }

                    if (!StringUtil.verifyPhone(reference)) {
                        showToast("请输入正确的推荐人手机号");
                        return;
                    }
                }
                showDialog("正在注册，请稍后...");
                // doctorType "1" is sent as the last argument. Each null check substitutes "" so
                // the request never receives null for code, code id or referrer.
                bindObservable(mAppClient.doRegister(userPhone, password, et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString(), verifyCodeId == null ? "" : verifyCodeId, reference == null ? "" : reference, doctorType),
                        new rx.functions.Action1<LoginData>() {
                            @Override
                            public void call(LoginData loginData) {
                                closeDialog();
                                // On "0000" the session id is stored ("" when absent), then an
                                // Account is built from the user record. Department, hospital,
                                // role and userPartId are copied only when the detail object is
                                // present. professionName and skilledSymptom default to "" when
                                // null.
                                if ("0000".equals(loginData.getCode())) {
                                    UserInfo userInfo = loginData.getUser();
                                    CaiboApp.getInstance().setSessionId(TextUtils.isEmpty(loginData.getSessionId()) ? "" : loginData.getSessionId());
                                    Account account = new Account();
                                    account.userId = "" + userInfo.getUserId();
                                    account.userMobile = userInfo.getUserMobile();
                                    account.nickName = "";
                                    account.trueName = userInfo.getUserRealName();
                                    account.userType = userInfo.getUserType();
                                    account.userName = userInfo.getUserName();
                                    account.userIdCardNo = userInfo.getUserIdCardNo();
                                    account.userStatus = userInfo.getUserStatus();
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
                                    account.userAccountStatus = userInfo.getUserAccountStatus();


                                    // The token, the account and the current account id and login
                                    // mobile in settings are all written before the push setup and
                                    // navigation below.
                                    CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                                    mAccountManager.addAccount(account);
                                    CaiboSetting.setStringAttr(mContext, "current_account", account.userId);
                                    CaiboSetting.setStringAttr(mContext, "lastAccout_loginname", account.userMobile);
                                    // Exactly one push path runs. On "xiaomi" the push client is
                                    // initialised only when no reg id exists yet and isLogin() is
                                    // true, so nothing happens if an id is already registered. On
                                    // "huawei" with EMUI API level of at least 9 and getHwid() of
                                    // at least 20401300, a ConnectHuaweiPushEvent is posted on the
                                    // default EventBus. Every other case starts ServiceManager
                                    // with the user id and the empty nickname and stores an empty
                                    // push reg id.
                                    if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")) {

                                        if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && isLogin()) {
                                            CaiboApp.getInstance().miPushInit();
                                        }

                                    } else if (CaiboApp.getInstance().getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                        EventBus.getDefault().post(new ConnectHuaweiPushEvent());

                                    } else {
                                        ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                                        apnService.startService(account.userId, account.nickName);
                                        CaiboApp.getInstance().savePushDeviceRegId("");
                                    }

                                    userStates = loginData.getUser().getUserStatus();
                                    // The welcome toast appears only for user status "0", but
                                    // navigation happens for every successful reply. startCheckNew
                                    // still runs because finish() inside jumpToMain does not end
                                    // this method.
                                    if (loginData.getUser().getUserStatus().equals("0")) {
                                        showToast("恭喜您注册成功");
                                    }
                                    jumpToMain();

                                    CaiboApp.getInstance().startCheckNew();
                                } else {
                                    showToast(loginData.getMessage());
                                }
                            }
                        },
                        new ErrorAction(this) {
                            @Override
                            public void call(final Throwable throwable) {
                                // The progress dialog opened before the request is closed before
                                // the default error handling runs.
                                closeDialog();
                                super.call(throwable);
                            }
                        });
            }
        }
    }

    //跳转界面入口
    public void jumpToMain() {
        // RESULT_OK is set before finish() so a caller that started this screen for a result sees
        // the success. finish() also keeps Back from returning to the registration form.
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    ReviewinitialDialog reviewinitialDialog;

    /**
     * The dialog and its callback are created only once and reused. Code 9 opens
     * CompleteInfoActivity and finishes without setting a result. Code 10 behaves like jumpToMain.
     * Code 11 parses param[0] as a Uri for ACTION_CALL, which Android allows only with the
     * call-phone permission granted.
     */
    public void showReviewInitialDialog() {
        if (reviewinitialDialog == null) {
            reviewinitialDialog = new ReviewinitialDialog(this, new ICallBack() {
                @Override
                public void callback(int callCode, Object... param) {
                    if (callCode == 9) {//完善信息
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (callCode == 10) {//随便看看
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (callCode == 11) {//打电话
                        String phone = param[0].toString();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(phone));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Cancelling the old timer first keeps two countdowns from updating the button at once. The
     * timer runs 60000 ms with 1000 ms ticks. Each tick shows whole seconds left by integer
     * division, so 45300 ms shows 45. onFinish clears isCounting and enables the button whatever
     * the phone field holds.
     */
    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        isCounting = true;
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick undoes any enable made elsewhere during the countdown,
                // such as by the getyuyincode error path.
                registerGetconfirmcode.setEnabled(false);
                registerGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                isCounting = false;
                registerGetconfirmcode.setEnabled(true);
                registerGetconfirmcode.setText("获取验证码");
            }
        };
        timer.start();

    }

    /**
     * Dials a fixed support number directly with ACTION_CALL, which needs the call-phone
     * permission.
     */
    @OnClick(R.id.tv_conect)
    public void callPhone(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4000-000-000"));
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick or onFinish calls from touching the button after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the userPhone and password fields, not the inputs, so callers must copy the input text
     * first as onRegister does. Checks run in order: empty phone, bad phone format, empty
     * password, password equal to the phone, then Util.doValidPassword. Only a 0 from the last
     * check returns true, and every failure shows one toast and returns false.
     */
    public boolean confirmInfo() {
        boolean result = false;
        if (StringUtil.checkNull(userPhone)) {
            showToast("请输入手机号");
        } else if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
        } else if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
        } else if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
        } else {
            int msg = Util.doValidPassword(password);
            if (msg == 0) {
                result = true;
            } else {
                showToast("密码不符合规则");
            }
        }
        return result;

    }
}
