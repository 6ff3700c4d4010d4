/*
 * Lets the current user edit two service texts. onCreate loads the user's details from the server
 * and fills the form. The next-step button then sends both texts through verifyUserInfo and closes
 * with RESULT_OK when the reply code is "0000". The load callback and the save handler share the
 * introduction and goodat fields. By the code, nurse_goodat_services_et holds the introduction and
 * nurse_introduce holds the skilled symptom, both when loading and when saving.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class CompleteSeivicesSettingActivity extends BaseActivity {

    @Bind(R.id.nurse_services_rl)
    RelativeLayout nurse_services_rl;

    @Bind(R.id.nurse_services_iv)
    ImageView nurse_services_iv;

    @Bind(R.id.nurse_services_tv)
    TextView nurse_services_tv;

    @Bind(R.id.nurse_goodat_services_et)
    EditText nurse_goodat_services_et;

    @Bind(R.id.nurse_goodat_services_tv)
    TextView nurse_goodat_services_tv;

    @Bind(R.id.nurse_introduce)
    EditText nurse_introduce;

    /**
     * Set in onCreate from the current account and used only for the detail load. The save reads
     * the account's userId again.
     */
    private String muserid = "";
    private String introduction = "";

    private String goodat = "";

    /**
     * Stays false when the "isRegist" extra is absent. When true, nurse_introduce stays editable
     * even if a skilled symptom is already stored.
     */
    private boolean isRegist;

    /**
     * Replaced by the server's data on a successful load, which may be null. The null check in the
     * load callback covers that case.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();
    @OnClick(R.id.completeInfo_btn_nextstep) public void saveSeivicesSettingInfo(View v){


        // The introduction text is sent as typed, without trimming.
        introduction = nurse_goodat_services_et.getText().toString();
        // The skilled-symptom text is trimmed before sending. Together with the introduction,
        // these are the only user-entered values in the request. The remaining arguments are the
        // userId, empty strings and the fixed "002" and "3".
        goodat = nurse_introduce.getText().toString().trim();

        // 提交服务特长和服务介绍
        bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                "",
                "",
                "",
                "",
                "002",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                goodat,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                introduction,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "3"), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                // "0000" counts as success. RESULT_OK tells the launching screen the save went
                // through. Any other code keeps the form open and shows the server's message.
                if (verifyUserInfo.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(verifyUserInfo.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * setContentView must come before ButterKnife.bind so the views exist to be found. Both must
     * come before the load, whose callback writes into those fields.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_seivices_setting);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;

        // The default true passed to getBooleanExtra never takes effect, because the value is read
        // only when the extra is present.
        if(getIntent().hasExtra("isRegist")){
            isRegist = getIntent().getBooleanExtra("isRegist",true);
        }
        dogetUserInfoDetail(muserid);
    }



    /**
     * Shows a progress dialog and fetches the user's details. Both the success and error callbacks
     * close the dialog.
     */
    private void dogetUserInfoDetail(String userid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    userInfo = userInfoDetailData.getData();
                    if(userInfo != null){
                        // The service name is shown only when StringUtil.checkNull does not flag
                        // it. Otherwise the layout's text stays.
                        if(!StringUtil.checkNull(userInfo.getServiceName()))
                        nurse_services_tv.setText(userInfo.getServiceName());
                        // Both branches show the edit field and hide the text view. The only
                        // difference is whether stored introduction text is filled in.
                        if(!StringUtil.checkNull(userInfo.getIntroduction())){
                            introduction = userInfo.getIntroduction();
                            nurse_goodat_services_et.setVisibility(View.VISIBLE);
                            nurse_goodat_services_tv.setVisibility(View.GONE);
                            nurse_goodat_services_et.setText(userInfo.getIntroduction());
                        }else{
                            nurse_goodat_services_et.setVisibility(View.VISIBLE);
                            nurse_goodat_services_tv.setVisibility(View.GONE);
                        }

                        if(!StringUtil.checkNull(userInfo.getSkilledSymptom())){
                            goodat = userInfo.getSkilledSymptom();
                            nurse_introduce.setText(userInfo.getSkilledSymptom());

                        }

                        // With isRegist false and a stored symptom, the field is locked. With
                        // isRegist false and no stored symptom, it is editable. With isRegist
                        // true, it is editable either way.
                        if(isRegist || StringUtil.checkNull(userInfo.getSkilledSymptom())){
                            nurse_introduce.setEnabled(true);
                        }else {
                            nurse_introduce.setEnabled(false);
                        }
                    }

                } else {
                    // The dialog has already been closed above, so a failure code only shows the
                    // server's message.
                    showToast(userInfoDetailData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction reports the error first, then the dialog opened in this method is
                // closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

}
