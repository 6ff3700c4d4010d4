/*
 * Shows the logged-in user's profile details and lets them edit three free-text fields before
 * sending them to the server. onCreate reads the user ID from the current account and the user
 * type from the launching Intent, then requests the profile through mAppClient, sets panel
 * visibility by user type, and attaches the listeners. The success callback fills the text views
 * and editors, keeps the fetched editable values as the old* baseline, and loads up to four
 * certificate photos. It also toggles the first menu item by whether a service introduction
 * exists. A text watcher enables the commit button while the good-at text is non-empty and differs
 * from that baseline. Pressing the button posts the three editor texts and closes the screen on
 * success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * 个人简介
 * <p/>
 * 个人简介 的界面
 */
public class NursePersonalDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read-only profile values, filled in by the success branch of dogetUserInfoDetail.
     */
    @Bind(R.id.employed_services_content)
    TextView mServicesContent;
    @Bind(R.id.employed_range_content)
    TextView mRangeContent;
    @Bind(R.id.employed_hospital_content)
    TextView mHospitalContent;
    @Bind(R.id.employed_department_content)
    TextView mDepartmentContent;
    @Bind(R.id.employed_symptom_content)
    TextView mSymptomContent;
    @Bind(R.id.detail_doctor_ll)
    LinearLayout detailDoctorLl;
    @Bind(R.id.employed_experience_content)
    TextView mExperienceContent;
    @Bind(R.id.employed_workingunit_content)
    TextView mWorkingunitContent;
    /**
     * Sent as skilledSymptom on commit. Its text watcher drives the commit button's enabled state
     * and colour.
     */
    @Bind(R.id.employed_doctor_et_goodat)
    EditText mDoctorEtGoodat;
    @Bind(R.id.employed_goodat_title)
    TextView mGoodatTitle;
    @Bind(R.id.id_employed_info_tv_educationbg)
    TextView meducationTitle;
    /**
     * Sent as educationalBackground on commit. Edits here do not change the button state.
     */
    @Bind(R.id.employed_doctor_et_edu)
    EditText mDoctorEtEdu;
    /**
     * Sent as academicResearch on commit. Like the education editor, it is not watched.
     */
    @Bind(R.id.employed_doctor_et_res)
    EditText mDoctorEtRes;
    /**
     * Its enabled state and background are switched together, with light_green when enabled and
     * commit_btn_color when disabled.
     */
    @Bind(R.id.employed_commit_btn)
    Button mCommitBtn;
    @Bind(R.id.employed_doctor_ll_res)
    LinearLayout mDoctorLlRes;
    @Bind(R.id.detail_nurseworker_ll)
    LinearLayout detailNurseworkerLl;
    @Bind(R.id.employed_workingunit_rl)
    RelativeLayout workingunit_rl;
    @Bind(R.id.employed_symptom_rl)
    RelativeLayout symptom_rl;
    @Bind(R.id.id_employed_doctor_rl_picture)
    RelativeLayout picture_title_rl;
    @Bind(R.id.id_employed_doctor_rl_result)
    RelativeLayout employed_result_rl;
    @Bind(R.id.employed_doctor_rl_picture_content)
    LinearLayout picture_list_ll;

    @Bind(R.id.employed_practicetime_content)
    TextView mPracticeTimeContent;

    /**
     * The default image is always hidden by showdetailinfo. Slots one to four show the certificate
     * photos.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;
    /**
     * Passed as the projectUrl extra to the introduction screen. When it is empty, the first menu
     * item is hidden.
     */
    private String serviceIntroduction = "";

    /**
     * The current account's user ID, read once in onCreate and reused for both the fetch and the
     * update.
     */
    String muserid = "";

    String mskilledSymptom = "";
    String meducationalBackground = "";
    String macademicResearch = "";
    /**
     * The three editable values as fetched from the server. The good-at watcher compares the
     * current text against oldskilledSymptom. They stay empty strings until a 0000 response
     * arrives.
     */
    String oldskilledSymptom = "";
    String oldeducationalBackground = "";
    String oldacademicResearch = "";

    /**
     * User type code from the launching Intent. It chooses which panels and rows showdetailinfo
     * shows.
     */
    String muserType = "";
    /**
     * Change flags, read once in onCreate to set the initial button state. The text watcher sets
     * mboolean_goodat to true once the good-at text differs from the baseline, and nothing here
     * resets it.
     */
    boolean mboolean_goodat = false;
    boolean mboolean_education = false;
    boolean mboolean_research = false;

    /**
     * Extra key under which getPersinalDetail stores the user type and onCreate reads it back.
     */
    public static final String KEY_USERTYPE = "key_usertype";

    /**
     * Display strings built from the profile response. Each is assigned only in the success branch
     * of dogetUserInfoDetail.
     */
    String servicesetting = "";
    String serviceDistace = "";
    String hosptial = "";
    String departname = "";
    String second_departname = "";
    String symptom = "";
    String experienced = "";
    String workingunit = "";
    String practiceTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldetail);

        // The current account must be non-null here, because userId is read from it directly.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The launching Intent must carry extras containing KEY_USERTYPE, as built by
        // getPersinalDetail.
        muserType = getIntent().getExtras().getString(KEY_USERTYPE);
        // Starts the profile request. Its callback fills the views and the old* baseline.
        dogetUserInfoDetail(muserid);
        showdetailinfo(muserType);
        initLister();
        // The flags still hold their initial false here unless the watcher has already fired, so
        // the button normally starts disabled with the commit_btn_color background.
        if (mboolean_education || mboolean_goodat || mboolean_research) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        } else {
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }
    }

    /**
     * Builds the Intent that opens this screen. The usertype given here is what onCreate reads
     * under KEY_USERTYPE; for example, "003" hides the photo section.
     */
    public static Intent getPersinalDetail(Context context, String usertype) {
        Intent intent = new Intent(context, NursePersonalDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_USERTYPE, usertype);
        intent.putExtras(mBundle);
        return intent;
    }

    /**
     * Wires the commit button to onClick and watches only the good-at editor.
     */
    public void initLister() {
        mCommitBtn.setOnClickListener(this);

        mDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button is disabled when the text equals the fetched baseline or is empty, so
                // restoring the original or clearing the field greys it again. For example, with
                // baseline "heart", typing "hearts" enables it and deleting back to "heart"
                // disables it.
                if (mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom) || TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);

                } else {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.color.light_green);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is only set to true here and never cleared, so it records that the text
                // differed at some point.
                if (!mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom)) {
                    mboolean_goodat = true;
                }

            }
        });
    }


    /**
     * Sets section visibility for a user type code and needs the bound views in place. Codes other
     * than the four listed leave both detail panels as the layout sets them, while the second
     * block still shows the picture rows for them.
     */
    public void showdetailinfo(String musertype) {
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);

        // 001 and 002 both use the doctor panel and differ only in the symptom row. 003 and 004
        // use the nurse-worker panel and differ in the working-unit row; 003 also retitles two
        // headings.
        if (musertype.equals("001")) {
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.VISIBLE);

        } else if (musertype.equals("002")) {
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.GONE);

        } else if (musertype.equals("004")) {
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.VISIBLE);

        } else if (musertype.equals("003")) {
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.GONE);
            mGoodatTitle.setText("擅长医院科室");
            meducationTitle.setText("其它信息");
        }

        // Kept separate from the chain above, so every type except 003 shows the picture title and
        // list. The result row is hidden for 003 and otherwise left as the layout sets it.
        if (musertype.equals("003")) {
            picture_title_rl.setVisibility(View.GONE);
            picture_list_ll.setVisibility(View.GONE);
            employed_result_rl.setVisibility(View.GONE);

        } else {
            picture_title_rl.setVisibility(View.VISIBLE);
            picture_list_ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 请求用户信息
     */
    public void dogetUserInfoDetail(String userid) {

        // The progress dialog is closed in both the success and the error callbacks.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid),
                new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData userInfoDetailData) {
                        closeDialog();
                        // Only code 0000 fills the screen. Any other code shows the server message
                        // and leaves every view and baseline field as before.
                        if (userInfoDetailData.getCode().equals("0000")) {

                            // Lists the sub-service names, replacing a "-" placeholder with the
                            // service name at the same index. For example, service "A B C" and sub
                            // "x - y" split to equal lengths, the "-" at index 1 becomes B, and
                            // the builder holds "x,B,y,", which is trimmed to "x,B,y".
                            StringBuilder servicebuilder = new StringBuilder();
                            // Stays an empty array when there is no service name. A non-empty
                            // sub-service string then never matches in length and adds nothing.
                            String[] serviceArray = new String[0];
                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getServiceName())) {
                                serviceArray = userInfoDetailData.getData().getServiceName().split(" ");
                            }
                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getSub_ServiceName())) {
                                String[] suberviceArray = userInfoDetailData.getData().getSub_ServiceName().split(" ");

                                // Pairing relies on both space-separated lists having the same
                                // count. When they differ, nothing is appended and servicesetting
                                // keeps its previous value.
                                if (serviceArray.length == suberviceArray.length) {
                                    // contains checks the whole string, so a "-" inside a name
                                    // also takes this path. Only elements exactly equal to "-" are
                                    // replaced, and an index where both lists hold "-" adds
                                    // nothing.
                                    if (userInfoDetailData.getData().getSub_ServiceName().contains("-")) {
                                        for (int i = 0; i < suberviceArray.length; i++) {
                                            if (suberviceArray[i].equals("-")) {
                                                if (!serviceArray[i].equals("-")) {
                                                    suberviceArray[i] = serviceArray[i];
                                                    servicebuilder.append(suberviceArray[i] + ",");
                                                }
                                            } else {
                                                servicebuilder.append(suberviceArray[i] + ",");
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < suberviceArray.length; i++) {
                                            servicebuilder.append(suberviceArray[i] + ",");
                                        }

                                    }
                                } else {
                                    servicebuilder.append("");
                                }

                                // Strips the trailing comma. A builder of length 0, or 1 (a lone
                                // comma from an empty name), leaves servicesetting unchanged.
                                if (servicebuilder.length() > 1) {
                                    servicesetting = servicebuilder.toString().substring(0, servicebuilder.length() - 1);
                                }
                            }

                            // Decides the first menu item's visibility. If the options menu has
                            // not been created yet, hiddenMenu and showMenu do nothing, and the
                            // item keeps its inflated state.
                            serviceIntroduction = userInfoDetailData.getData().getServiceIntroduction();
                            if (TextUtils.isEmpty(serviceIntroduction)) {
                                hiddenMenu();
                            } else {
                                showMenu();
                            }
                            // Appends the metres suffix here and the years suffix for experience
                            // below. Because the suffix is always appended, these two strings are
                            // never empty when shown.
                            serviceDistace = userInfoDetailData.getData().getServiceDistance() + "m";
                            hosptial = userInfoDetailData.getData().getHospitalName();
                            departname = userInfoDetailData.getData().getFirstDepartmentName();
                            // trim is called on the value directly, so the response must supply a
                            // practice time.
                            practiceTime = userInfoDetailData.getData().getPracticeTime().trim();
                            second_departname = userInfoDetailData.getData().getSecondDepartmentName();
                            symptom = userInfoDetailData.getData().getSymptom();
                            experienced = userInfoDetailData.getData().getExperienced() + "年";
                            workingunit = userInfoDetailData.getData().getCompany();

                            // Baseline for change detection. Setting the editors below fires the
                            // good-at watcher; when the fetched text is non-empty, the text then
                            // equals the baseline, so the button stays disabled.
                            oldskilledSymptom = userInfoDetailData.getData().getSkilledSymptom();
                            oldeducationalBackground = userInfoDetailData.getData().getEducationalBackground();
                            oldacademicResearch = userInfoDetailData.getData().getAcademicResearch();

                            mServicesContent.setText(!TextUtils.isEmpty(servicesetting) ? servicesetting : "");
                            mRangeContent.setText(!TextUtils.isEmpty(serviceDistace) ? serviceDistace : "");
                            mHospitalContent.setText(!TextUtils.isEmpty(hosptial) ? hosptial : "");
                            // The department reads "first—second" when both levels exist, and just
                            // the first when only it does. With no first level, the view keeps its
                            // prior text even if a second level exists.
                            if (!TextUtils.isEmpty(departname)) {
                                mDepartmentContent.setText(departname);

                                if (!TextUtils.isEmpty(second_departname)) {
                                    mDepartmentContent.setText(departname + "—" + second_departname);
                                }
                            }

                            mPracticeTimeContent.setText(!TextUtils.isEmpty(practiceTime) ? practiceTime : "");
                            mSymptomContent.setText(!TextUtils.isEmpty(symptom) ? symptom : "");
                            mExperienceContent.setText(!TextUtils.isEmpty(experienced) ? experienced : "");
                            mWorkingunitContent.setText(!TextUtils.isEmpty(workingunit) ? workingunit : "");

                            mDoctorEtGoodat.setText(!TextUtils.isEmpty(oldskilledSymptom) ? oldskilledSymptom : "");
                            mDoctorEtEdu.setText(!TextUtils.isEmpty(oldeducationalBackground) ? oldeducationalBackground : "");
                            mDoctorEtRes.setText(!TextUtils.isEmpty(oldacademicResearch) ? oldacademicResearch : "");

                            // Each of the four photo slots is handled the same way. A non-empty
                            // URL makes the frame visible, loads the image through GlideUtil, and
                            // makes the frame open ShowPicActivity with that URL. An empty URL
                            // leaves the frame as the layout sets it.
                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto1())) {
                                img_one_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto1(), img_one, -1, -1);
                                // Copied into a final local so the click listener can capture it.
                                final String picurl1 = userInfoDetailData.getData().getCertificatePhoto1();
                                img_one_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl1);
                                        startActivity(intent);
                                    }
                                });
                            }

                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto2())) {
                                img_two_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto2(), img_two, -1, -1);
                                final String picurl2 = userInfoDetailData.getData().getCertificatePhoto2();
                                img_two_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl2);
                                        startActivity(intent);
                                    }
                                });
                            }

                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto3())) {
                                img_three_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto3(), img_three, -1, -1);
                                final String picurl3 = userInfoDetailData.getData().getCertificatePhoto3();
                                img_three_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl3);
                                        startActivity(intent);
                                    }
                                });
                            }

                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto4())) {
                                img_four_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto4(), img_four, -1, -1);
                                final String picurl4 = userInfoDetailData.getData().getCertificatePhoto4();
                                img_four_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl4);
                                        startActivity(intent);
                                    }
                                });
                            }


                        } else {
                            // Server-reported failure: only a toast is shown, since the dialog was
                            // already closed above.
                            showToast(userInfoDetailData.getMessage());
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction's own handling runs first, then the progress dialog is
                        // closed.
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Set in onCreateOptionsMenu and null until then, which hiddenMenu and showMenu check.
     */
    Menu mMenu;

    /**
     * Item 0 is the first item of menu_service_introduce. It is both hidden and disabled so it
     * cannot be selected.
     */
    private void hiddenMenu() {
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(false);
            mMenu.getItem(0).setEnabled(false);
        }
    }

    /**
     * The counterpart of hiddenMenu, used when the profile has a non-empty service introduction.
     */
    private void showMenu() {
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(true);
            mMenu.getItem(0).setEnabled(true);
        }
    }

    /**
     * 修改用户信息
     */
    public void doModifyUserInfo(String userid, String skilledSymptom, String educationalBackground, String academicResearch) {

        // As in the fetch, the dialog is closed in both callbacks.
        showDialog("正在联网，请稍后...");
        // Sends the three edited texts, with the four trailing arguments passed as empty strings.
        bindObservable(mAppClient.getUpdateUserInfo(userid, skilledSymptom, educationalBackground, academicResearch, "", "", "", ""),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData userInfoDetailData) {
                        closeDialog();
                        // 0000 shows a success toast and closes the screen. 0099 shows a generic
                        // failure toast. Any other code shows the server's message and keeps the
                        // screen open for another try.
                        if (userInfoDetailData.code.equals("0000")) {
                            showToast("修改成功");
                            finish();

                        } else if (userInfoDetailData.code.equals("0099")) {
                            showToast("修改失败");

                        } else {
                            showToast(userInfoDetailData.message);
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


    @Override
    public void onClick(View v) {
        // Only the commit button is registered with this listener, in initLister.
        if (v.equals(mCommitBtn)) {
            // The good-at text is required. Education and research may be empty and are sent as
            // they are.
            if (!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                doModifyUserInfo(muserid, mDoctorEtGoodat.getText().toString(), mDoctorEtEdu.getText().toString(), mDoctorEtRes.getText().toString());

            } else {
                // The callback just returns true; the dialog only tells the user that the good-at
                // field is required.
                AlarmDialog dialog = new AlarmDialog(this, 2, new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        return true;
                    }
                }, "提示", "擅长内容为必填项");
                dialog.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        // Kept so the profile response can show or hide the first item later.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the introduction screen with the fetched serviceIntroduction under projectUrl.
            // The item is hidden when that value is empty.
            case R.id.menu_service_introduce: {
                Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", serviceIntroduction);
                startActivity(intent);
            }
            break;
        }
        // Every item, including the one handled above, still goes to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
