/*
 * Runs the second step of password recovery: the user enters an 11-digit phone number, asks for a
 * verification code by text (sendtype "0") or by voice (sendtype "1"), then submits the code for
 * checking. Both send paths store the returned code id in verifyCodeId, which nextstep needs
 * before it will call the confirm endpoint; on a 0000 reply it opens FindPasswordActivity with the
 * phone, code and code id. A 60-second CountDownTimer and the isCounting flag keep the get-code
 * button off between text sends, while isFirst keeps the code field locked until one send
 * succeeds. A service error 0116 opens a tip dialog whose second branch runs a separate flow that
 * sends a type "6" code and calls accountCancel.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class FindPasswordConfirmActivity extends BaseActivity {

    @Bind(R.id.findpwdconfirm_et_phonenum)
    MyAutoCompleteTextView findpwdconfirmetuserphone;
    @Bind(R.id.findpwdconfirm_et_confirmcode)
    EditText findpwdconfirmEtConfirmcode;
    @Bind(R.id.findpwdconfirm_btn_getconfirmcode)
    Button findpwdconfirmBtnGetconfirmcode;
    @Bind(R.id.findpwdconfirm_btn_confirm)
    Button findpwdconfirmBtnConfirm;

    /**
     * Re-read from the phone field on every click, so it always holds the number from the most
     * recent action.
     */
    String userPhone = "";
    String registerType = "0";
    /**
     * Passed as the type argument of getAuthCodeSend by both the text and voice requests; the
     * cancel flow uses "6" instead.
     */
    String findPwdType = "1";
    /**
     * Filled from a send reply's codeid; nextstep shows a toast and sends nothing while this is
     * empty.
     */
    String verifyCodeId = "";
    String verifyCode = "";
    String codeState = "";

    CountDownTimer timer;
    /**
     * True for the whole countdown, so the phone field's watcher cannot re-enable the get-code
     * button mid-count.
     */
    boolean isCounting = false;
    RegisterYuyinDialog mDialog;
    private String reference="";
    AlarmDialog tipAlarmDialog;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    String sendtype = "0";

    /**
     * Stays true until the first send that returns 0000; until then every failed send disables the
     * code field, and after that failures leave it usable.
     */
    boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_confirm);
        setTitle("找回密码");
        // Both controls start disabled; the watcher below enables the button once the phone field
        // holds exactly 11 characters.
        findpwdconfirmBtnGetconfirmcode.setEnabled(false);
        findpwdconfirmEtConfirmcode.setEnabled(false);
        findpwdconfirmetuserphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the 11th digit with no countdown running enables the button; 10 or 12
                // characters, or any change during a countdown, disable it.
                if (s.length() == 11 && !isCounting) {
                    findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                } else {
                    findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting the text fires the watcher, so an 11-character number passed in the intent
        // enables the get-code button at once.
        Intent i = getIntent();
        if (i.hasExtra("userPhone")) {
            findpwdconfirmetuserphone.setText(i.getStringExtra("userPhone"));
        }
    }

    @OnClick(R.id.findpwdconfirm_btn_getconfirmcode)
    public void ongetConfirmCode() {
        userPhone = findpwdconfirmetuserphone.getText().toString();
        sendtype = "0";
        // The progress dialog opens before the number is checked, so the invalid-number branch has
        // to close it as well.
        showDialog("正在发送验证码，请稍后...");
        if (!TextUtils.isEmpty(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, findPwdType, sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData verifyCodeSendData) {
                    closeDialog();
                    // All three values are copied before the code is checked, so a failed reply
                    // also overwrites verifyCodeId, possibly with an empty or null id.
                    codeState = verifyCodeSendData.getCode();
                    verifyCodeId = verifyCodeSendData.getCodeid();
                    verifyCode = verifyCodeSendData.getAuth_code();
                    if ("0000".equals(codeState)) {
                        isFirst = false;
                        findpwdconfirmEtConfirmcode.setEnabled(true);
                        // Disabling before startCountDown keeps the button off until the timer's
                        // onFinish turns it back on.
                        findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                        startCountDown();
                    } else {
                        showToast(verifyCodeSendData.getMessage());
                        findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                        // The code field is disabled only while no send has succeeded yet, so a
                        // code received earlier can still be entered.
                        if(isFirst){
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                    if(isFirst){
                        findpwdconfirmEtConfirmcode.setEnabled(false);
                    }
                    if (throwable instanceof ServiceErrorThrowable) {
                        ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                        // Service error 0116 opens the tip dialog with the server's message; other
                        // service errors become a toast, and any other throwable goes to
                        // ErrorAction's default handling.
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
        } else {
            closeDialog();
            showToast("请输入手机号");
            findpwdconfirmBtnGetconfirmcode.setEnabled(true);

        }
    }

    @OnClick(R.id.findPwd_tv_yuyincode)
    public void getYuyinCode(View view) {
        userPhone = findpwdconfirmetuserphone.getText().toString();
        // Voice requests use the same endpoint with sendtype "1"; unlike the text path, this one
        // shows no progress dialog and starts no countdown.
        sendtype = "1";
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {

            bindObservable(mAppClient.getAuthCodeSend(userPhone, findPwdType, sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData verifyCodeSendData) {
                    codeState = verifyCodeSendData.getCode();
                    if ("0000".equals(codeState)) {
                        isFirst = false;
                        findpwdconfirmEtConfirmcode.setEnabled(true);
                        verifyCode = verifyCodeSendData.getAuth_code();
                        verifyCodeId = verifyCodeSendData.getCodeid();
                        // The voice dialog is created on first use and reused by every later
                        // successful voice request.
                        if (mDialog == null)
                            mDialog = new RegisterYuyinDialog(FindPasswordConfirmActivity.this);
                        mDialog.show();
                    } else {
                        if(isFirst){
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                        showToast(verifyCodeSendData.getMessage());
                    }
                    }
            }, new ErrorAction(this){
                @Override
                public void call(Throwable throwable) {

                    // The field is enabled and then disabled again when isFirst is still true, so
                    // it ends up enabled only if an earlier send succeeded.
                    findpwdconfirmEtConfirmcode.setEnabled(true);
                    if(isFirst){
                        findpwdconfirmEtConfirmcode.setEnabled(false);
                    }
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
        } else {
            showToast("请输入正确的手机号");
        }
    }

    /**
     * Both fields belong to the cancel flow: verifyId holds the codeid from the type "6" send and
     * is passed to accountCancel.
     */
    AlarmDialog cannotCancelDialog;
    String verifyId = "";
    /**
     * Builds a fresh AlarmDialog for each call. Callback code 0 clears the phone field, which
     * through the watcher disables the get-code button; any other code dismisses the dialog and
     * starts the cancel flow for the number currently in the field.
     */
    public  void showTipDialog(String message){
        tipAlarmDialog = new com.sylevo.cp365.dialog.AlarmDialog(this,1,
                new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {


                        if(callCode==0){
                            findpwdconfirmetuserphone.setText("");
                            tipAlarmDialog.dismiss();
                        }else {
                            tipAlarmDialog.dismiss();
                            // The cancel dialog is created here but shown only after the type "6"
                            // send below returns 0000. Its callback code 0 submits accountCancel
                            // with the typed code and verifyId, and -1 only closes the keyboard.
                            cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(FindPasswordConfirmActivity.this, new IRespCallBack() {

                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    if(callCode==0){
                                        // A null verifyId is sent as an empty string.
                                        bindObservable(mAppClient.accountCancel(findpwdconfirmetuserphone.getText().toString(), cancelGetAuthCodeDialog.mEdittext.getText().toString(), (verifyId == null ? "" : verifyId)), new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData baseData) {
                                                // Only a 0000 reply shows the message and closes the
                                                // dialog; any other code leaves it open without
                                                // feedback.
                                                if (baseData.getCode().equals("0000")) {
                                                    showToast(baseData.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();

                                                }

                                            }
                                        }, new ErrorAction(FindPasswordConfirmActivity.this){
                                            @Override
                                            public void call(Throwable throwable) {
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (throwable instanceof ServiceErrorThrowable) {
                                                    ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                                    // Error 0003 opens a single-button AlarmDialog with
                                                    // the server's message, which closes on callback
                                                    // code 0; other service errors become a toast.
                                                    if (serviceError.getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(FindPasswordConfirmActivity.this, 2,
                                                                new IRespCallBack() {
                                                                    @Override
                                                                    public boolean callback(int callCode, Object... param) {

                                                                        if(callCode==0){
                                                                            cannotCancelDialog.dismiss();
                                                                        }
                                                                        return true;
                                                                    }
                                                                }, "", serviceError.getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();
                                                    }else {
                                                        showToast(serviceError.getMessage());
                                                    }
                                                } else {
                                                    super.call(throwable);
                                                }
                                            }
                                        });

                                        // The keyboard is hidden as soon as the request is issued,
                                        // without waiting for the reply.
                                        if(isKeyBoradOpen()){
                                            showOrhideKeyBoard();
                                        }
                                    }else if(callCode==-1){
                                        if(isKeyBoradOpen()){
                                            showOrhideKeyBoard();
                                        }
                                    }

                                    return true;
                                }
                            }, findpwdconfirmetuserphone.getText().toString());

                            // This request is sent at the moment the user picks the cancel branch,
                            // with type "6" and sendtype "0" for the number in the field.
                            bindObservable(mAppClient.getAuthCodeSend(findpwdconfirmetuserphone.getText().toString(), "6", "0"), new Action1<AuthCodeData>() {
                                @Override
                                public void call(AuthCodeData verifyCodeSendData) {
                                    closeDialog();
                                    // This local variable shadows the codeState field, so the
                                    // cancel flow leaves the recovery flow's state untouched.
                                    String codeState = verifyCodeSendData.getCode();
                                    if ("0000".equals(codeState)) {
                                        verifyId = verifyCodeSendData.getCodeid();
                                        cancelGetAuthCodeDialog.show();

                                        // The keyboard is requested 200 ms after show, giving the
                                        // dialog time to appear before its input takes focus.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                cancelGetAuthCodeDialog.showKeyboard();
                                            }
                                        }, 200);

                                   } else {
                                        showToast(verifyCodeSendData.getMessage());
                                   }
                                }
                            }, new ErrorAction(FindPasswordConfirmActivity.this){
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            });

                        }

                        return true;
                    }
                },
                "",message);
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.show();
    }

    @OnClick(R.id.findpwdconfirm_btn_confirm)
    public void nextstep() {
        userPhone = findpwdconfirmetuserphone.getText().toString();
        reference=findpwdconfirmEtConfirmcode.getText().toString();
        // The checks run in order: empty phone, empty code, then a missing code id. The first one
        // that fails shows its toast, and nothing is sent.
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号");
        } else if (StringUtil.checkNull(reference)) {
            showToast("请输入验证码");
        }else if(TextUtils.isEmpty(verifyCodeId)){
            showToast("验证码验证失败，请重新请求验证码");
        } else {
            showDialog("正在验证验证码");
            // Sends the phone, the stored code id and the code the user typed; a null id is sent
            // as an empty string.
            bindObservable(mAppClient.getVerifyCodeConfirm(userPhone,verifyCodeId==null?"":verifyCodeId,reference), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData authCodeData) {
                    closeDialog();
                    // A null reply only closes the progress dialog, with no message.
                    if (authCodeData != null) {
                        if (authCodeData.getCode().equals("0000")) {
                            // This screen is not finished, so returning from the next screen comes
                            // back here with the fields filled in.
                            Intent intent = FindPasswordActivity.getFindPwdIntent(FindPasswordConfirmActivity.this,reference,verifyCodeId,userPhone);
                            startActivity(intent);
                        } else {
                            showToast(authCodeData.getMessage());
                        }
                    }
                }
            }, new ErrorAction(this){
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    super.call(throwable);
                }
            });
        }
    }

    private void startCountDown() {
        // Any running timer is cancelled so that two countdowns never update the button at the
        // same time.
        if (timer != null) {
            timer.cancel();
        }
        isCounting = true;
        // Counts 60 s in 1 s steps; the label shows whole seconds by integer division, so 59999 ms
        // remaining displays 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button off even if another path enabled it
                // during the count.
                findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                findpwdconfirmBtnGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing isCounting lets the watcher control the button again; the button is
                // enabled here whatever the phone field holds.
                isCounting = false;
                findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                findpwdconfirmBtnGetconfirmcode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
