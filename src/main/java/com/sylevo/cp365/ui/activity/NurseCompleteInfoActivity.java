/*
 * Runs the last screen of the nurse profile wizard. Three step rows open their step screens for a
 * result, and onActivityResult marks a step done and retitles its row. submit refuses to send
 * until all three steps are done. Submission chains two picture uploads, ID card first and head
 * picture second, then calls verifyUserInfo with both returned URLs and the values in
 * verifyUserInfoMap. On a "0000" reply the local account is updated with part 002, and a review
 * dialog's callback returns to the main screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Nurse (002) profile completion, started by WhichTypeIamNewFragment with "isRegist" and the
 * wizard's "verifyUserInfoMap". It lists the three nurse steps (personal info, practice info,
 * service settings); each step screen saves its own part and returns RESULT_OK, which marks the
 * step done here. Submit then sends the wizard's data for review the way CompleteInfoActivity
 * does: the ID card and head pictures are uploaded and verifyUserInfo carries their URLs.
 */
public class NurseCompleteInfoActivity extends BaseActivity {

    /**
     * Step numbers double as request codes and as indexes into stepDone and STEP_TITLES, so they
     * must stay 1 to 3 and match those arrays.
     */
    private static final int STEP_PERSONAL = 1;
    private static final int STEP_ZHIYE = 2;
    private static final int STEP_SERVICES = 3;
    /**
     * Index 0 is a placeholder, so a step number picks its title directly.
     */
    private static final String[] STEP_TITLES = new String[]{"", "第一步：个人信息", "第二步：执业信息", "第三步：服务设置"};

    @Bind(R.id.nurse_complete_personal_tv)
    TextView personalTv;
    @Bind(R.id.nurse_complete_zhiye_tv)
    TextView zhiyeTv;
    @Bind(R.id.nurse_complete_services_tv)
    TextView servicesTv;

    private boolean isRegist;
    private HashMap<String, String> verifyUserInfoMap = new HashMap<>();
    /**
     * Four slots so steps 1 to 3 index it directly; slot 0 is never set.
     */
    private final boolean[] stepDone = new boolean[4];
    /**
     * Kept in a field so the dialog's own callback can dismiss it.
     */
    private AlarmDialog reviewingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_complete_info);
        getSupportActionBar().setTitle("完善资料");
        isRegist = getIntent().getBooleanExtra("isRegist", false);
        // Without this extra the empty map stays, and v() turns every value into "".
        if (getIntent().getSerializableExtra("verifyUserInfoMap") != null) {
            verifyUserInfoMap = (HashMap<String, String>) getIntent().getSerializableExtra("verifyUserInfoMap");
        }
    }

    @OnClick(R.id.nurse_complete_personal_tv)
    void goPersonalInfo() {
        Intent intent = new Intent(this, CompletePersonalInfoActivity.class);
        intent.putExtra("isRegist", isRegist);
        // The step reads the wizard's map from the intent that started this screen.
        intent.putExtra("intentDatas", getIntent());
        startActivityForResult(intent, STEP_PERSONAL);
    }

    @OnClick(R.id.nurse_complete_zhiye_tv)
    void goZhiyeInfo() {
        // Unlike the personal step, the practice step and the service step get only the isRegist
        // flag, not the wizard's intent.
        Intent intent = new Intent(this, CompleteZhiyeInfoActivity.class);
        intent.putExtra("isRegist", isRegist);
        startActivityForResult(intent, STEP_ZHIYE);
    }

    @OnClick(R.id.nurse_complete_services_tv)
    void goServicesSetting() {
        Intent intent = new Intent(this, CompleteSeivicesSettingActivity.class);
        intent.putExtra("isRegist", isRegist);
        startActivityForResult(intent, STEP_SERVICES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes and cancelled steps are ignored. The range check also
        // keeps requestCode a valid index into stepDone and STEP_TITLES.
        if (resultCode == RESULT_OK && requestCode >= STEP_PERSONAL && requestCode <= STEP_SERVICES) {
            stepDone[requestCode] = true;
            // Example: requestCode 2 picks zhiyeTv and sets its text to "第二步：执业信息（已完成）".
            TextView tv = requestCode == STEP_PERSONAL ? personalTv : requestCode == STEP_ZHIYE ? zhiyeTv : servicesTv;
            tv.setText(STEP_TITLES[requestCode] + "（已完成）");
        }
    }

    @OnClick(R.id.nurse_complete_submit_btn)
    void submit() {
        // Steps are checked in order, so only the first unfinished one is named.
        if (!stepDone[STEP_PERSONAL]) {
            showToast("请先完善个人信息");
        } else if (!stepDone[STEP_ZHIYE]) {
            showToast("请先完善执业信息");
        } else if (!stepDone[STEP_SERVICES]) {
            showToast("请先完善服务设置");
        } else {
            showDialog("正在提交数据，请稍后...");
            // The two uploads run one after the other. The head picture upload starts only after
            // the ID card upload emits, and verifyUserInfo runs only after both. That is why
            // idCardPic is final, so the inner function can use it. An error in any stage reaches
            // the error action.
            bindObservable(mAppClient.uploadPicNew(v(CompleteInfoActivity.KEY_USERIDCARDPICURL), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId())
                    .flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
                        @Override
                        public Observable<VerifyUserInfo> call(final UploadPicData idCardPic) {
                            return mAppClient.uploadPicNew(v(CompleteInfoActivity.KEY_USERHEADPICURL), UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId())
                                    .flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
                                        @Override
                                        public Observable<VerifyUserInfo> call(UploadPicData headPic) {
                                            // getVerifyObservable takes the head URL first and the
                                            // ID card URL second, the opposite of the upload
                                            // order.
                                            return getVerifyObservable(headPic.getUrl(), idCardPic.getUrl());
                                        }
                                    });
                        }
                    }), new Action1<VerifyUserInfo>() {
                @Override
                public void call(VerifyUserInfo verifyUserInfo) {
                    closeDialog();
                    if (verifyUserInfo.getCode().equals("0000")) {
                        // The local account record gets status "1" and part "002" before the
                        // dialog appears, so this update holds even if the dialog is never
                        // answered.
                        ContentValues values = new ContentValues();
                        values.put("userStatus", "1");
                        values.put("userPartId", "002");
                        mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                        // The callback opens MainActivity with CLEAR_TOP, which removes the
                        // screens above an existing main screen, and then finishes this screen.
                        reviewingDialog = new AlarmDialog(NurseCompleteInfoActivity.this, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                reviewingDialog.dismiss();
                                Intent intent = new Intent(NurseCompleteInfoActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                return true;
                            }
                        }, "提示", getString(R.string.review_reviewing_text));
                        reviewingDialog.show();
                    } else {
                        showToast(verifyUserInfo.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // The progress dialog is closed after the base handling, so it does not stay
                    // up after a failed submission.
                    super.call(throwable);
                    closeDialog();
                }
            });
        }
    }

    /**
     * Returns a wizard value, turning a missing key or a null value into "" so no null reaches the
     * request.
     */
    private String v(String key) {
        return verifyUserInfoMap.get(key) == null ? "" : verifyUserInfoMap.get(key);
    }

    /**
     * The 37-argument form in CompleteInfoActivity's order; a nurse sends no title, certificate
     * pictures or location here (the personal-info step has sent the location), and "" as the last
     * field marks the final submission.
     */
    private Observable<VerifyUserInfo> getVerifyObservable(String userheadpicurl, String useridcardpicurl) {
        // Both picture URLs are guarded against null in the same way as v(), so an upload reply
        // without a URL sends "".
        return mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                v(CompleteInfoActivity.KEY_USERREALNAME), v(CompleteInfoActivity.KEY_USERIDCARD), v(CompleteInfoActivity.KEY_USERSEX),
                userheadpicurl == null ? "" : userheadpicurl, "002", "", v(CompleteInfoActivity.KEY_USERFUWU), "", "",
                v(CompleteInfoActivity.KEY_HOSPITAL), v(CompleteInfoActivity.KEY_REGISTERHOSPITAL), v(CompleteInfoActivity.KEY_DEPARTMENT),
                v(CompleteInfoActivity.KEY_TREATMENT), v(CompleteInfoActivity.KEY_TREATMENTNAME), v(CompleteInfoActivity.KEY_GOODAT),
                v(CompleteInfoActivity.KEY_EDUBACKGROUND), v(CompleteInfoActivity.KEY_WINNING), "", v(CompleteInfoActivity.KEY_EXPERIENCED),
                v(CompleteInfoActivity.KEY_COMPANY), v(CompleteInfoActivity.KEY_NATIVEPLACE), v(CompleteInfoActivity.KEY_ADDRESS),
                v(CompleteInfoActivity.KEY_ADDRESSLATITUDELONGITUDE), v(CompleteInfoActivity.KEY_NICKNAME),
                useridcardpicurl == null ? "" : useridcardpicurl, v(CompleteInfoActivity.KEY_INTRODUCTION),
                v(CompleteInfoActivity.KEY_EMERGENCYCONTACT), v(CompleteInfoActivity.KEY_EMERGENCYMOBILE),
                v(CompleteInfoActivity.KEY_INSTITUTION), v(CompleteInfoActivity.KEY_PRACTICETIME),
                "", "", "", "", "", "");
    }
}
