/*
 * Shows the current account's profile details and lets the user edit three free-text fields
 * (skills, education, research) and submit them. onCreate reads the user id from the app's current
 * account and a user-type code from the launching intent, starts the profile fetch, and switches
 * which sections are visible for that type. The fetch callback fills text views, edit fields and
 * up to four certificate photos, and stores the server's original skill text, which the skill
 * field's watcher compares against to enable the commit button. Pressing commit sends all three
 * edit fields, and a "0000" reply closes the screen.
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
 * 功能描述:  个人信息详情
 */

public class PersonalDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.employed_doctor_et_goodat)
    EditText mDoctorEtGoodat;
    @Bind(R.id.employed_goodat_title)
    TextView mGoodatTitle;
    @Bind(R.id.id_employed_info_tv_educationbg)
    TextView meducationTitle;
    @Bind(R.id.employed_doctor_et_edu)
    EditText mDoctorEtEdu;
    @Bind(R.id.employed_doctor_et_res)
    EditText mDoctorEtRes;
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
     * Captured in onCreateOptionsMenu; it stays null until then, and the menu show and hide
     * helpers do nothing while it is null.
     */
    Menu mMenu;


    /**
     * Id of the current account, set in onCreate and used for both the fetch and the update
     * request.
     */
    String muserid = "";
    /**
     * Filled from the profile response; whether it is empty decides if the first menu item is
     * shown, and it is passed on as "projectUrl" when that item is tapped.
     */
    private String serviceIntroduction = "";
    String mskilledSymptom = "";
    String meducationalBackground = "";
    String macademicResearch = "";
    /**
     * Server copies of the three editable texts, set in the fetch callback; the skill watcher
     * compares the live field against oldskilledSymptom.
     */
    String oldskilledSymptom = "";
    String oldeducationalBackground = "";
    String oldacademicResearch = "";
    /**
     * User-type code taken from the intent extra; showdetailinfo branches on the codes "001" to
     * "004".
     */
    String muserType = "";
    /**
     * Change flags read once in onCreate. mboolean_goodat is set to true by the skill field's
     * watcher once its text differs from the server copy, and nothing in this class sets it back
     * to false.
     */
    boolean mboolean_goodat = false;
    boolean mboolean_education = false;
    boolean mboolean_research = false;

    //service name
    String  servicesetting = "";
    //service distance
    String serviceDistace = "";
    //hopital  name
    String hosptial = "";
    //department name
    String departname = "";
    /**
     * Shown after departname with a dash, only when both names are non-empty.
     */
    String second_departname = "";
    // skilled symptom
    String symptom = "";
    //experiendce
    String experienced = "";
    //workingunit
    String workingunit = "";

    /**
     * Trimmed copy of the response's practice time.
     */
    String practiceTime = "";

    /**
     * Extra key for the user-type code; getPersinalDetail writes the same literal value, so the
     * two must stay equal.
     */
    public static final String KEY_USERTYPE = "key_usertype";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldetail);
        // Read from the app singleton, so an account must already be set when this screen opens.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The extras must hold a non-null KEY_USERTYPE, as getPersinalDetail sets it, because
        // showdetailinfo calls equals on this value.
        this.muserType = getIntent().getExtras().getString(KEY_USERTYPE);
        // Starts the fetch; its callback fills the views and, by setting the skill text, runs the
        // watcher that sets the commit button state again.
        dogetUserInfoDetail(muserid);
        showdetailinfo(muserType);
        initLister();
        // Initial commit button state from the change flags. Enabled state and background colour
        // are changed together here and in the watcher, so the colour always shows whether the
        // button works.
        if (mboolean_education || mboolean_goodat || mboolean_research) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);

        } else {
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }
    }


    /**
     * Builds the launch intent with the type code under the same key onCreate reads. A code that
     * showdetailinfo does not match leaves only the picture section switched on.
     */
    public static Intent getPersinalDetail(Context context, String userType) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_usertype", userType);
        intent.putExtras(bundle);

        return intent;
    }


    /**
     * Wires the commit click to onClick and watches only the skill field; edits to the education
     * and research fields do not change the button state.
     */
    public void initLister() {
        mCommitBtn.setOnClickListener(this);
        mDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button only when the text differs from the server copy and is
                // non-empty. Example with oldskilledSymptom "A": typing "AB" enables it, deleting
                // back to "A" disables it, clearing to "" disables it. The fetch callback stores
                // oldskilledSymptom before calling setText on this field, so that setText matches
                // and leaves the button disabled.
                if (mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom)) {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                } else {
                    if (!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                        mCommitBtn.setEnabled(true);
                        mCommitBtn.setBackgroundResource(R.color.light_green);
                    } else {
                        mCommitBtn.setEnabled(false);
                        mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                    }


                }


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Records that the skill text has differed from the server copy at some point; the
                // flag stays true even if the text is later changed back.
                if (!mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom)) {
                    mboolean_goodat = true;
                }
            }
        });


    }

    public void showdetailinfo(String musertype) {
        // The default image and all four delete icons are hidden for every type; photo frames are
        // shown later by the fetch callback, one per non-empty URL.
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        // Types "001" and "002" both show the doctor block and differ only in whether the symptom
        // row is shown.
        if (musertype.equals("001")) {
            //doctor的详情信息有专长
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
            // Type "003" hides the working-unit row and replaces the skill and education titles
            // with its own labels.
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.GONE);
            mGoodatTitle.setText("擅长医院科室");
            meducationTitle.setText("其它信息");
        }
        // The picture section is chosen apart from the block above: hidden together with the
        // result row for "003", shown for every other value, including codes not matched above.
        // The else branch never touches the result row, so it keeps its layout visibility.
        if (musertype.equals("003")) {
            picture_title_rl.setVisibility(View.GONE);
            picture_list_ll.setVisibility(View.GONE);
            employed_result_rl.setVisibility(View.GONE);
        } else {
            picture_title_rl.setVisibility(View.VISIBLE);
            picture_list_ll.setVisibility(View.VISIBLE);
        }

    }

    public void dogetUserInfoDetail(String userid) {
        // Shows a progress dialog, subscribes to the profile request, and closes the dialog first
        // thing in both the reply and the error paths.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                // Only a "0000" code fills the screen; any other code shows the server's message
                // and leaves the views as they were.
                if (userInfoDetailData.getCode().equals("0000")) {

                    //获取服务项目，项目与子项目数量相等时，将子项目中的-号替换成对应的项目name
                    StringBuilder servicebuilder = new StringBuilder();
                    // Starts empty so that, without a service name, the length check below fails
                    // for any non-empty sub-service list and nothing is appended.
                    String[] serviceArray = new String[0];
                    String[] suberviceArray;
                    if (!TextUtils.isEmpty(userInfoDetailData.getData().getServiceName())) {
                        serviceArray = userInfoDetailData.getData().getServiceName().split(" ");
                    }
                    if (!TextUtils.isEmpty(userInfoDetailData.getData().getSub_ServiceName())) {
                        suberviceArray = userInfoDetailData.getData().getSub_ServiceName().split(" ");
                        // Names are paired by position, so both lists must have the same count;
                        // otherwise nothing is appended and servicesetting keeps its previous
                        // value.
                        if (serviceArray.length == suberviceArray.length) {

                            // A "-" in the sub list is replaced by the service name at the same
                            // index, and dropped when that name is also "-". Example: services "A
                            // B" with sub-services "- x" builds "A,x,".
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
                        // Strips the trailing comma: "A,x," of length 4 becomes "A,x". An empty
                        // builder leaves servicesetting unchanged.
                        if (servicebuilder.length() > 1) {
                            servicesetting = servicebuilder.toString().substring(0, servicebuilder.length() - 1);
                        }

                    }
                    // An empty introduction hides the first menu item; this only takes effect if
                    // the options menu already exists when the reply arrives.
                    serviceIntroduction = userInfoDetailData.getData().getServiceIntroduction();
                    if (TextUtils.isEmpty(serviceIntroduction)) {
                        hiddenMenu();
                    } else {
                        showMenu();
                    }

                    // Unit suffixes are appended before the emptiness checks below, so these two
                    // strings are never empty and their views always get a value with its suffix.
                    serviceDistace = userInfoDetailData.getData().getServiceDistance() + "m";
                    hosptial = userInfoDetailData.getData().getHospitalName();
                    departname = userInfoDetailData.getData().getFirstDepartmentName();
                    practiceTime = userInfoDetailData.getData().getPracticeTime().trim();
                    second_departname = userInfoDetailData.getData().getSecondDepartmentName();
                    symptom = userInfoDetailData.getData().getSymptom();
                    experienced = userInfoDetailData.getData().getExperienced() + "年";
                    workingunit = userInfoDetailData.getData().getCompany();
                    // These server copies must be stored before the setText calls below, because
                    // setting the skill field fires the watcher, which compares against
                    // oldskilledSymptom.
                    oldskilledSymptom = userInfoDetailData.getData().getSkilledSymptom();
                    oldeducationalBackground = userInfoDetailData.getData().getEducationalBackground();
                    oldacademicResearch = userInfoDetailData.getData().getAcademicResearch();

                    mServicesContent.setText(!TextUtils.isEmpty(servicesetting) ? servicesetting : "");
                    mRangeContent.setText(!TextUtils.isEmpty(serviceDistace) ? serviceDistace : "");
                    mHospitalContent.setText(!TextUtils.isEmpty(hosptial) ? hosptial : "");
                    // The department view is only written when the first name is present; a second
                    // name alone is never shown. Example: "X" and "Y" display as "X—Y".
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


                    // Each of the four photos is handled the same way: a non-empty URL makes its
                    // frame visible, loads the image into it, and makes a tap on the frame open
                    // ShowPicActivity with that URL under "url". An empty URL leaves the frame as
                    // the layout set it.
                    if (!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto1())) {
                        img_one_fl.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto1(), img_one, -1, -1);
                        // Held in a final local so the anonymous click listener can capture it.
                        final String picurl1 = userInfoDetailData.getData().getCertificatePhoto1();
                        img_one_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PersonalDetailActivity.this, ShowPicActivity.class);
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
                                Intent intent = new Intent(PersonalDetailActivity.this, ShowPicActivity.class);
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
                                Intent intent = new Intent(PersonalDetailActivity.this, ShowPicActivity.class);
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
                                Intent intent = new Intent(PersonalDetailActivity.this, ShowPicActivity.class);
                                intent.putExtra("url", picurl4);
                                startActivity(intent);
                            }
                        });
                    }


                } else {
                    showToast(userInfoDetailData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Runs the shared error handling first, then closes the progress dialog opened
                // above.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private void hiddenMenu() {
        // Acts on item 0, the first item of the inflated menu, switching visibility and enabled
        // state together. Does nothing before onCreateOptionsMenu has stored the menu.
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(false);
            mMenu.getItem(0).setEnabled(false);
        }
    }

    private void showMenu() {
        // Same null guard as hiddenMenu, so a reply that arrives before the menu exists cannot
        // show the item.
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(true);
            mMenu.getItem(0).setEnabled(true);
        }
    }


    public void doModifyUserInfo(String userid, String skilledSymptom, String educationalBackground, String academicResearch) {
        showDialog("正在联网，请稍后...");
        // Sends the three texts for the given user; the four trailing arguments are always empty
        // strings in this call.
        bindObservable(mAppClient.getUpdateUserInfo(userid, skilledSymptom, educationalBackground, academicResearch, "", "", "", ""), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData userInfoDetailData) {
                closeDialog();
                // On "0000" the screen closes after the toast; "0099" gets a fixed failure toast,
                // any other code the server's message, and in those cases the screen stays open
                // for another try.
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
        // Only the commit button is handled. Skill text is required: when it is empty an alert
        // dialog is shown instead of sending, while education and research may be empty and are
        // sent as typed.
        if (v.equals(mCommitBtn)) {
            if (!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                doModifyUserInfo(muserid, mDoctorEtGoodat.getText().toString(), mDoctorEtEdu.getText().toString(), mDoctorEtRes.getText().toString());

            } else {
                AlarmDialog dialog = new AlarmDialog(this, 2, new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        // Returns true for any callback code; the alert needs no follow-up action.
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
        // Stored so the fetch callback can show or hide the first item; if the reply came before
        // this point, the item keeps its inflated state.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the introduction screen with serviceIntroduction as "projectUrl"; every item,
            // this one included, then also goes through the base handling.
            case R.id.menu_service_introduce:
                Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", serviceIntroduction);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
