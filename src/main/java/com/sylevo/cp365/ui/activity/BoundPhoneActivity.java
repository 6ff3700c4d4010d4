/*
 * Screen for binding a phone number to a third-party login, or for plain registration when the
 * launch intent's from-third flag isn't "0". onCreate reads the three extras that getBoundPhone
 * packs and switches the visible rows and the button text. The phone field's watcher unlocks the
 * SMS code button only at 11 characters while no countdown runs. getVetifycode or getYuyinCode
 * stores the code id returned by the server, and doBoundPhone will not submit without it. After a
 * successful bind, doUnionLogin logs in with the same third-party source and id, saves the token
 * and account, starts push and opens CompleteInfoActivity or MainActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class BoundPhoneActivity extends BaseActivity {
    /**
     * Resend lock countdown; startCountDown replaces it and onDestroy cancels it so no tick
     * touches the button after the screen is gone.
     */
    CountDownTimer timer;
    /**
     * True from startCountDown until onFinish; the phone watcher reads it so typing can't
     * re-enable the code button mid-countdown.
     */
    boolean isCounting = false;
    /**
     * Sent as the type argument of every code request, SMS or voice.
     */
    String registerType = "3";
    @Bind(R.id.register_callphone_ll)
    LinearLayout register_callphone_ll;//普通注册的客服电话
    @Bind(R.id.register_reference_rl)
    RelativeLayout register_reference_rl;//介绍人
    @Bind(R.id.register_btn_register)
    Button register_btn;
    @Bind(R.id.register_tv_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.register_et_username)//手机号
    MyAutoCompleteTextView et_phone;
    @Bind(R.id.register_et_inputconfirmcode)//验证码
    EditText et_Inputconfirmcode;
    @Bind(R.id.register_et_password)//输入密码
            MyAutoCompleteTextView et_Password;
    String findPwdType = "1";//找回密码，该参数必填
    /**
     * Sent as the registration type argument of the bind request in doBoundPhone.
     */
    String doctorType = "1";//医生注册
    String patientType = "2";//病人注册
    /**
     * Stays empty until a code request returns "0000"; doBoundPhone refuses to submit while it is
     * empty.
     */
    String verifyCodeId = "";//验证码Id
    String verifyCode = "";
    String userPhone = "";
    String password = "";
    String reference = "";
    /**
     * Set to "0" by getVetifycode and to "1" by getYuyinCode just before each request that sends
     * it.
     */
    String sendtype = "0";
    String codeState;
    @Bind(R.id.register_et_reference)
    MyAutoCompleteTextView registerEtReference;
    /**
     * Set from StringUtil.checkNull on the logged-in user's real name; when true, doAfterGetToken
     * opens CompleteInfoActivity, otherwise MainActivity opens.
     */
    private boolean isNotNullRealName;
    @Bind(R.id.register_lockmobile_ll)
    LinearLayout register_lockmobile_ll;
    @Bind(R.id.register_cb_protocal)
    CheckBox cbProtocal;

    /**
     * Created on the first successful voice-code request and reused for later ones.
     */
    RegisterYuyinDialog mDialog;

    /**
     * Page handed to CompleteInfoProjectIntroductionActivity when the agreement checkbox is
     * tapped.
     */
    private String AccountProtocalUrl="http://www.app.example/protocol.shtml";
    /**
     * Only the value "0" selects bind mode in onCreate; any other or missing value means plain
     * registration.
     */
    public static final String KEY_FROMTHIRD = "key_formthird";//是否是第三米登录进入的注册---0 是  其他 不是
    public static final String KEY_LOGINSOURCE = "key_loginsource";
    public static final String KEY_THIRDLOGINID = "key_thirdLoginId";
    /**
     * These three stay empty strings when the matching extra is absent from the launch intent.
     */
    String mformthird="";
    String mloginsource="";
    String mthirdLoginId="";
    /**
     * Read from CaiboSetting in onCreate and sent with the third-party login; stays empty when
     * nothing is stored.
     */
    private String city_code="";

    /**
     * Builds the launch intent; doUnionLogin also calls it with "0" to open a new bind screen when
     * login reports an unbound account.
     */
    public static Intent getBoundPhone(Context context, String formthird,String loginSource,String thirdLoginId) {
        Intent intent = new Intent(context, BoundPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROMTHIRD, formthird);
        bundle.putString(KEY_LOGINSOURCE, loginSource);
        bundle.putString(KEY_THIRDLOGINID, thirdLoginId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundphone);

        // Starts disabled; only the phone watcher or the countdown's finish can enable it.
        registerGetconfirmcode.setEnabled(false);

        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", "")))
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");

        if (getIntent().hasExtra(KEY_FROMTHIRD)) {
            mformthird = getIntent().getExtras().getString(KEY_FROMTHIRD);
        }
        if (getIntent().hasExtra(KEY_LOGINSOURCE)) {
            mloginsource = getIntent().getExtras().getString(KEY_LOGINSOURCE);
        }
        if (getIntent().hasExtra(KEY_THIRDLOGINID)) {
            mthirdLoginId = getIntent().getExtras().getString(KEY_THIRDLOGINID);
        }

        // Any flag other than "0", including an empty one, shows the referrer and service-phone
        // rows and hides the bind notice row.
        if(StringUtil.checkNull(mformthird) || !mformthird.equals("0")){//普通注册
            register_btn.setText("注册");
            register_reference_rl.setVisibility(View.VISIBLE);
            register_callphone_ll.setVisibility(View.VISIBLE);
            register_lockmobile_ll.setVisibility(View.GONE);
        }else{//第三方注册绑定
            register_btn.setText("绑定手机号");
            register_reference_rl.setVisibility(View.GONE);
            register_callphone_ll.setVisibility(View.GONE);
            register_lockmobile_ll.setVisibility(View.VISIBLE);
        }

        // Only onTextChanged acts, recomputing the button state on every edit, so deleting the
        // 11th digit disables the button again.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断手机号为11位有效数字且不在倒计时中，解锁获取验证码按钮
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
     * The progress dialog opens before validation, so every branch, including the invalid-phone
     * one, closes it. On "0000" the button stays disabled and the 60-second countdown starts; on
     * any other code or an error the button is re-enabled so the user can retry.
     */
    @OnClick(R.id.register_tv_getconfirmcode)
    public void getVetifycode() {
        userPhone = et_phone.getText().toString();
        sendtype = "0";
        showDialog("正在发送验证码，请稍后...");

        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType,sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(final AuthCodeData verifyCodeSendData) {
                    closeDialog();
                    codeState = verifyCodeSendData.getCode();
                    if ("0000".equals(codeState)) {
                        registerGetconfirmcode.setEnabled(false);
                        startCountDown();
                        verifyCode = verifyCodeSendData.getAuth_code();//测试用验证码
                        // This id is what doBoundPhone checks and sends; each later successful
                        // request overwrites it.
                        verifyCodeId = verifyCodeSendData.getCodeid();
                    } else {
                        showToast(verifyCodeSendData.getMessage());
                        registerGetconfirmcode.setEnabled(true);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    registerGetconfirmcode.setEnabled(true);
                    closeDialog();
                }
            });
        } else {
            closeDialog();
            showToast("请输入正确的手机号");
            registerGetconfirmcode.setEnabled(true);
        }

    }


    /**
     * Same request with sendtype "1", but with no progress dialog and no countdown: "0000" shows
     * the voice-code dialog instead. Failure only shows the message and leaves the SMS button as
     * it is.
     */
    @OnClick(R.id.register_tv_getyuyinconfirmcode)
    public void getYuyinCode(View view){

        userPhone = et_phone.getText().toString();
        sendtype = "1";
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType,sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(final AuthCodeData verifyCodeSendData) {
                    codeState = verifyCodeSendData.getCode();
                    if ("0000".equals(codeState)) {
                        verifyCode = verifyCodeSendData.getAuth_code();//测试用验证码
                        verifyCodeId = verifyCodeSendData.getCodeid();
                        if(mDialog==null)
                            mDialog = new RegisterYuyinDialog(BoundPhoneActivity.this);
                        mDialog.show();
                    } else {
                        showToast(verifyCodeSendData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        } else {
            showToast("请输入正确的手机号");
        }

    }

    /**
     * A tap both toggles the checkbox and opens the agreement page; doBoundPhone later reads the
     * resulting checked state.
     */
    @OnClick(R.id.register_cb_protocal)
    public void getProtocal(View view){
        //进入Web页面查看使用协议
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", AccountProtocalUrl);
        startActivity(intent);
    }


    /**
     * Inputs are copied into fields first because confirmInfo validates those fields, not the
     * views. Checks run in order: phone and password, code entered, code id obtained, agreement
     * checked; the first failure shows its toast and nothing is sent. The request carries the
     * third-party source and id from the extras.
     */
    @OnClick(R.id.register_btn_register)
    public void doBoundPhone(View sender) {
        userPhone = et_phone.getText().toString();
        password = et_Password.getText().toString();
        reference = registerEtReference.getText().toString();
        if (confirmInfo()) {
            if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(verifyCodeId)) {
                showToast("验证码验证失败，请重新请求验证码");
            } else if (!cbProtocal.isChecked()) {
                //请同意使用协议
                showToast("请同意使用协议");
            } else {
                showDialog("正在注册，请稍后...");
                //与注册的区别是，多一个Unionid与LoginSource字段
                bindObservable(mAppClient.doBoundPhone(userPhone, password, et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString(),
                        verifyCodeId == null ? "" : verifyCodeId, reference == null ? "" : reference, doctorType,mloginsource,mthirdLoginId), new Action1<RegisterData>() {
                    @Override
                    public void call(RegisterData registerData) {
                        closeDialog();
                        if ("0000".equals(registerData.getCode())) {

                            // Logs in with the same third-party id and source that were just
                            // passed to the bind request.
                            doUnionLogin(mthirdLoginId,mloginsource);//自动进行登录
                        } else {
                            showToast(registerData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
            }
        }
    }

    /**
     * Logs in by third-party id, source and stored city code, and does nothing when the id is
     * null. On "0000" with user type "1" it copies the user and the optional detail into an
     * Account, stores the token and account, then starts push and navigates. Error bodies arrive
     * as JSON text in the throwable message.
     */
    public void doUnionLogin(String thirdLoginId,String thirdLoginSource) {
        if (thirdLoginId != null) {
            bindObservable(mAppClient.getThirdLogin(thirdLoginId,thirdLoginSource,city_code), new Action1<ThirdLoginData>() {
                @Override
                public void call(ThirdLoginData thirdLoginData) {
                    closeDialog();
                    if ("0000".equals(thirdLoginData.getCode())) {
                        UserInfo userInfo = thirdLoginData.getUser();
                        if (thirdLoginData.getUser().getUserType().equals("1")) {//非患者 --- 医生、居间人进入 --- 普通用户等
                            Account account = new Account();
                            account.userId = userInfo.getUserId() + "";
                            account.userMobile = userInfo.getUserMobile();
                            account.nickName = "";
                            account.trueName = userInfo.getUserRealName();
                            account.userType = userInfo.getUserType();//用户类型---1 非患者  2 患者
                            account.userName = userInfo.getUserName();
                            account.userIdCardNo = userInfo.getUserIdCardNo();
                            account.userStatus = userInfo.getUserStatus();//userStatus--- 2 尚未通过认证 医生是待认证 ， 患者是待验证
                                if (thirdLoginData.getUserInfoDetail() != null) {//患者时为null
                                    account.hospitalName = thirdLoginData.getUserInfoDetail().getHospitalName();
                                    account.firstDepartmentId = thirdLoginData.getUserInfoDetail().getFirstDepartmentId();
                                    account.secondDepartmentId = thirdLoginData.getUserInfoDetail().getSecondDepartmentId();
                                    account.firstDepartmentName = thirdLoginData.getUserInfoDetail().getFirstDepartmentName();
                                    account.professionName = thirdLoginData.getUserInfoDetail().getProfessionName() == null ? "" : thirdLoginData.getUserInfoDetail().getProfessionName();
                                    account.secondDepartmentName = thirdLoginData.getUserInfoDetail().getSecondDepartmentName();
                                    account.hospital= thirdLoginData.getUserInfoDetail().getHospital();
                                    account.departmentsId = thirdLoginData.getUserInfoDetail().getDepartmentsId();
                                    account.skilledSymptom = thirdLoginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : thirdLoginData.getUserInfoDetail().getSkilledSymptom();
                                    account.overallHeadImg = thirdLoginData.getUserInfoDetail().getOverallHeadImg();
                                    account.roleProfessionCode = thirdLoginData.getUserInfoDetail().getRoleProfessionCode();
                                    account.userPartId = userInfo.getUserPartId();
                                }
                            account.userAccountStatus = userInfo.getUserAccountStatus() ;//用户账户状态  0：未激活 1：激活 2：禁用；
                            // Token and account are stored before the push setup and navigation
                            // that follow in this callback.
                            CaiboApp.getInstance().setAccesstoken(thirdLoginData.getToken());
                            mAccountManager.addAccount(account);

                            // Remembers this account as the current one and its mobile as the last
                            // login name.
                            CaiboSetting.setStringAttr(BoundPhoneActivity.this, "current_account", account.userId);
                            CaiboSetting.setStringAttr(BoundPhoneActivity.this, "lastAccout_loginname", account.userMobile);

                            isNotNullRealName = StringUtil.checkNull(userInfo.getUserRealName());

                            //小米推送
                            if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")) {
                                // Push registration is initialised only when no registration id
                                // exists yet and isLogin is true, so a repeat login keeps the
                                // existing one.
                                if (TextUtils.isEmpty(MiPushClient.
                                        getRegId(getApplicationContext())) && isLogin()) {
                                    CaiboApp.getInstance().miPushInit();
                                }
                            } else if (CaiboApp.getInstance().getSystemSys().equals("huawei")) {
                                // When getEmuiApiLevel is at least 9 and getHwid is at least
                                // 20401300, a ConnectHuaweiPushEvent is posted on EventBus;
                                // otherwise, as for every other system name, ServiceManager push
                                // starts with the user id and blank nickname and the saved push
                                // registration id is cleared.
                                if (CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                    EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                } else {
                                    ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                                    apnService.startService(account.userId, account.nickName);
                                    CaiboApp.getInstance().savePushDeviceRegId("");
                                }
                            } else {
                                ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                                apnService.startService(account.userId, account.nickName);
                                CaiboApp.getInstance().savePushDeviceRegId("");
                            }

                            // Runs for every type "1" user whichever push branch was taken.
                            CaiboApp.getInstance().startCheckNew();
                            if (isNotNullRealName) {
                                doAfterGetToken();
                            } else {
                                Intent intent = new Intent(BoundPhoneActivity.this, MainActivity.class);
                                intent.putExtra("checkedId", "homepageChecked");
                                startActivity(intent);
                                finish();
                            }
                        } else {//是患者进入
                            // Any other user type only stops the push service; the screen stays
                            // open.
                            ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                            apnService.stopService();

                        }
                    }
                }}, new ErrorAction(this) {
                @Override
                public void call(final Throwable throwable) {
                    // ThirdLoginErrorThrowable carries the server's JSON body as its message; it
                    // is parsed as BaseData to read the code, and again as ThirdLoginUnboundData
                    // when the code is "0205".
                    if(throwable instanceof ThirdLoginErrorThrowable) {
                            BaseData info = new Gson().fromJson(String.valueOf(throwable.getMessage()), BaseData.class);
                            if (info.getCode().equals("0205")) {
                                ThirdLoginUnboundData infos = new Gson().fromJson(String.valueOf(throwable.getMessage()), ThirdLoginUnboundData.class);
                                // Opens a new instance of this screen in bind mode with the source
                                // and id from the error body; the current one is not finished.
                                Intent intent = BoundPhoneActivity.getBoundPhone(BoundPhoneActivity.this, "0",infos.getThirdLoginSource(),infos.getThirdLoginId());
                                startActivity(intent);
                            } else {
                                // Other codes, like non-login errors, show the message and call
                                // HuaweiUtil.logout.
                                showToast(info.getMessage());
                                HuaweiUtil.logout();
                            }
                    }else {
                            showToast(throwable.getMessage());
                            HuaweiUtil.logout();
                    }
                    // Every error path ends by stopping the push service and closing the dialog.
                    ServiceManager apnService = new ServiceManager(getApplicationContext());
                    apnService.stopService();
                    closeDialog();
                }
            });
        }
    }

    /**
     * Finishing here keeps the back button from returning to the bind form.
     */
    public void doAfterGetToken(){
        Intent intent = new Intent(BoundPhoneActivity.this, CompleteInfoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels any running timer before creating a new one, so two timers never fight over the
     * button text. With 60000 ms and 1000 ms ticks, each tick shows l / 1000 seconds, about 59
     * just after start, counting down, until onFinish restores the text.
     */
    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        isCounting = true;
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                registerGetconfirmcode.setEnabled(false);
                registerGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), l / 1000));

            }

            @Override
            public void onFinish() {
                // The button is re-enabled whatever the phone length is now; the next edit
                // recomputes it through the watcher.
                isCounting = false;
                registerGetconfirmcode.setEnabled(true);
                registerGetconfirmcode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks that would otherwise keep updating this activity's button after it
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.register_callphone_ll)
    public void callPhone(View view) {
        // Uses the CALL action, so the number is dialed at once instead of opening the dialer.
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:4000-000-000"));
        startActivity(intent);
    }

    /**
     * 确认输入的手机号和密码是否合法
     */
    public boolean confirmInfo() {
        // Checks stop at the first failure, each with its own toast: empty phone, invalid phone,
        // empty password, password equal to the phone, then Util.doValidPassword, where only a
        // result of 0 passes.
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
