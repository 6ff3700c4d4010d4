/*
 * Shows a form of practice details (workplace, department, title, duty, practice code and start
 * and expiry dates), prefills it from the current user's record and submits it through
 * verifyUserInfo. onCreate builds the date wheel lists, loads the title and duty choices, and
 * fetches the user record that fills the String fields and decides which rows can be tapped. Each
 * row tap starts another activity for a result, and onActivityResult writes the pick into those
 * String fields under the matching request code, updating the visible labels. saveZhiyeInfo checks
 * the required fields in a fixed order and calls summitData, which closes the screen with
 * RESULT_OK when the server answers "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

public class CompleteZhiyeInfoActivity extends BaseActivity {
    @Bind(R.id.nurse_services_rl)
    RelativeLayout                       nurse_services_rl;
    @Bind(R.id.nurse_zhiye_address_tv)
    TextView                             nurse_zhiye_address_tv;
    @Bind(R.id.nurse_section_rl)
    RelativeLayout                       nurse_section_rl;
    @Bind(R.id.nurse_zhiye_section_tv)
    TextView                             nurse_zhiye_section_tv;
    @Bind(R.id.nurse_title_rl)
    RelativeLayout                       nurse_title_rl;
    @Bind(R.id.nurse_title_tv)
    TextView                             nurse_title_tv;
    @Bind(R.id.nurse_duty_rl)
    RelativeLayout                       nurse_duty_rl;
    @Bind(R.id.nurse_duty_tv)
    TextView                             nurse_duty_tv;
    @Bind(R.id.nurse_zhiyezheng_number_et)
    EditText                             nurse_zhiyezheng_number_et;
    @Bind(R.id.nurse_zhiyezheng_number_tv)
    TextView                             nurse_zhiyezheng_number_tv;
    @Bind(R.id.nurse_zhiye_date_rl)
    RelativeLayout                       nurse_zhiye_date_rl;
    @Bind(R.id.nurse_zhiye_date_tv)
    TextView                             nurse_zhiye_date_tv;
    @Bind(R.id.nurse_regist_date_rl)
    RelativeLayout                       nurse_regist_date_rl;
    @Bind(R.id.nurse_regist_date_tv)
    TextView                             nurse_regist_date_tv;
    @Bind(R.id.nurse_zhiye_years_et)
    EditText                             nurse_zhiye_years_et;
    @Bind(R.id.nurse_zhiye_years_tv)
    TextView                             nurse_zhiye_years_tv;
    /**
     * These strings hold what summitData sends; they start empty and are filled either from the
     * loaded user record or from picker results, never from the labels.
     */
    private String                       hospitalName                = "";
    private String                       hospitalId                  = "";
    private String                       department                  = "";
    private String                       professionCode              = "";
    private String                       duty                        = "";
    private String                       muserid                     = "";
    private String                       practiceYears               = "";
    private String                       practiceStart               = "";
    private String                       practiceEnd                 = "";
    private String                       practiceCode                = "";
    /**
     * titleList and LevelList are parallel, as are nurseDutyList and dutyList: entry i of the
     * String list is the display text of entry i of the entity list, so one picker index selects
     * both the label and the code.
     */
    private ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();
    private ArrayList<OtherServiceData.NurseDutyEntity> nurseDutyList = new ArrayList<>();
    private ArrayList<String>            LevelList                   = new ArrayList<>();
    private ArrayList<String>            dutyList                    = new ArrayList<>();
    /**
     * Built by initTimeData: YearTimeList ends at the current year, and futureYearTimeList runs
     * ten years further for the expiry picker.
     */
    private ArrayList<String>            YearTimeList                = new ArrayList<>();
    private ArrayList<String>            futureYearTimeList          = new ArrayList<>();
    private ArrayList<String>            MonthTimeList               = new ArrayList<>();
    private ArrayList<String>            DayTimeList                 = new ArrayList<>();
    private UserInfoDetailData.DataEntity userInfo                   = new UserInfoDetailData.DataEntity();

    /**
     * Wheel start positions passed to the date pickers and overwritten by each result. The month
     * and day indexes are shared by both date pickers.
     */
    int                                  currentYearIndex;
    int                                  currentMonthIndex;
    int                                  currentDayIndex;
    int                                  futreYearIndex;
    /**
     * Stays false unless the launching intent carries an "isRegist" extra; it decides whether the
     * rows start clickable and whether a saved practice code stays editable.
     */
    private boolean                      isRegist;
    int                                  currentYear;
    int                                  currentMonth;
    int                                  currentDay;
    /**
     * Set to the current year minus 1975, which is the last index of YearTimeList.
     */
    int times;

    @OnClick(R.id.nurse_services_rl)
    public void selectHospital(View v) {
        Intent it = new Intent(this, SearchHospitalSortCanAddActivity.class);
        // The result returns to onActivityResult under 1111 with "hospitalName" and "hospital"
        // extras.
        startActivityForResult(it, 1111);
    }

    @OnClick(R.id.nurse_section_rl)
    public void selectDepartment(View view) {
        Intent it = new Intent(this, ChooseTechOffActivity.class);
        // The result returns under 2222 with a "department" value and a "departmentName" for
        // display.
        startActivityForResult(it, 2222);
    }

    @OnClick(R.id.nurse_title_rl)
    public void selectLevel(View view) {
        // LevelList is filled only by a successful initSelectData response, so a tap before it
        // arrives or after a failed load does nothing.
        if (LevelList.size()>0) {
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "", LevelList);
            startActivityForResult(intent, 3333);
        }
    }

    @OnClick(R.id.nurse_duty_rl)
    public void selectDuty(View view) {
        // Same guard as the title row: dutyList is empty until initSelectData succeeds.
        if (dutyList.size()>0) {
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "", dutyList);
            startActivityForResult(intent, 4444);
        }
    }

    @OnClick(R.id.nurse_zhiye_date_rl)
    public void selectPracticeStart(View view) {
        if (YearTimeList.size()>0) {
            // Mode 4 opens a three-column wheel at the saved indexes; the year index starts at 37,
            // the position of "1975年" plus 37, which is "2012年".
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 4, "开始执业时间",
                    YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(intent, 8888);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }

    @OnClick(R.id.nurse_regist_date_rl)
    public void selectPracticeEnd(View view) {
        if (YearTimeList.size()>0) {
            // futureYearTimeList lets years up to ten past the current one be chosen. The wheel
            // opens at futreYearIndex, which initTimeData sets to the current year's entry. The
            // guard tests YearTimeList, but initTimeData fills both lists together.
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 5, "执业有效期", futureYearTimeList,
                    MonthTimeList, DayTimeList, futreYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(intent, 9999);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }

    @OnClick(R.id.completeInfo_btn_nextstep)
    public void saveZhiyeInfo(View view) {
        // Reads the edit text first and falls back to the read-only label, since
        // dogetUserInfoDetail shows only one of the two; both are trimmed.
        practiceCode = TextUtils.isEmpty(nurse_zhiyezheng_number_et.getText().toString().trim()) ?
                nurse_zhiyezheng_number_tv.getText().toString().trim() :
        nurse_zhiyezheng_number_et.getText().toString().trim();
        // Only the first missing item gets its toast and the rest are not checked; duty and the
        // practice years are not among these checks.
        if (StringUtil.checkNull(hospitalName) || StringUtil.checkNull(hospitalId)) {
            showToast("请选择执业地点");
        } else if (StringUtil.checkNull(department)) {
            showToast("请选择科室");
        } else if (StringUtil.checkNull(professionCode)) {
            showToast("请选择职称");
        } else if (StringUtil.checkNull(practiceCode)) {
            showToast("请填写执业证编码");
        } else if (StringUtil.checkNull(practiceStart)) {
            showToast("请选择首次注册日期");
        } else if (StringUtil.checkNull(practiceEnd)) {
            showToast("请选注册有效期");
        } else {
            // Reached only when every check above passes.
            summitData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_zhiye_info);
        ButterKnife.bind(this);
        // getCurrentAccount() is dereferenced directly, so it must not return null when this
        // screen opens.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        if (getIntent().hasExtra("isRegist")) {
            // Because of the hasExtra guard, isRegist stays false when the extra is absent.
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
        // initTimeData runs synchronously so the date rows work at once; each of the two requests
        // after it shows and closes the loading dialog on its own.
        initTimeData();
        initSelectData();
        dogetUserInfoDetail(muserid);
    }

    private void initSelectData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getDoctorServiceData("002", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData otherServiceData) {
                        closeDialog();
                        // Only code "0000" counts as success; any other code shows the server
                        // message and leaves the lists as they were, which keeps the title and
                        // duty rows inert if they are still empty.
                        if ("0000".equals(otherServiceData.getCode())) {
                            // Clearing before refilling keeps each pair of lists parallel if this
                            // response is handled more than once.
                            titleList.clear();
                            titleList.addAll(otherServiceData.getData().getTitle());
                            LevelList.clear();
                            for (int i = 0; i < titleList.size(); i++) {
                                // With i equal to the current size, add(i, ...) appends, so
                                // LevelList index i lines up with titleList index i.
                                LevelList.add(i, titleList.get(i).getTitle_name());
                            }
                            nurseDutyList.clear();
                            nurseDutyList.addAll(otherServiceData.getData().getNurseDuty());
                            dutyList.clear();
                            for (int i = 0; i < nurseDutyList.size(); i++) {
                                dutyList.add(i, nurseDutyList.get(i).getVale());
                            }
                        } else {
                            showToast(otherServiceData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // On failure the dialog still closes, and the choice lists stay as they
                        // were.
                        closeDialog();
                    }
                }
            );
    }

    private void dogetUserInfoDetail(String userid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid),
                new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData userInfoDetailData) {
                        closeDialog();
                        if (userInfoDetailData.getCode().equals("0000")) {
                            userInfo = userInfoDetailData.getData();
                            if (userInfo != null) {
                                // isRegist makes the five rows clickable and otherwise locks them;
                                // the duty row is never changed. The else branches below then
                                // unlock any row whose value is missing, so it can still be
                                // filled.
                                if (isRegist) {
                                    nurse_services_rl.setClickable(true);
                                    nurse_section_rl.setClickable(true);
                                    nurse_title_rl.setClickable(true);
                                    nurse_zhiye_date_rl.setClickable(true);
                                    nurse_regist_date_rl.setClickable(true);
                                } else {
                                    nurse_services_rl.setClickable(false);
                                    nurse_section_rl.setClickable(false);
                                    nurse_title_rl.setClickable(false);
                                    nurse_zhiye_date_rl.setClickable(false);
                                    nurse_regist_date_rl.setClickable(false);
                                }
                                // Name and id are stored together because saveZhiyeInfo requires
                                // both.
                                if (!StringUtil.checkNull(userInfo.getHospitalName())){
                                    hospitalName = userInfo.getHospitalName();
                                    hospitalId = userInfo.getHospital();
                                    nurse_zhiye_address_tv.setVisibility(View.VISIBLE);
                                    nurse_zhiye_address_tv.setText(userInfo.getHospitalName());
                                }else{
                                    nurse_services_rl.setClickable(true);
                                }
                                if (!StringUtil.checkNull(userInfo.getFirstDepartmentId())
                                        &&!StringUtil.checkNull(userInfo.getFirstDepartmentName())){
                                    // department is the first id, "_", then the second id; first
                                    // id "3" and second id "12" give "3_12". The label joins the
                                    // two names the same way, and only the first-level id and name
                                    // are checked.
                                    department = userInfo.getFirstDepartmentId()+"_"+userInfo.getSecondDepartmentId();
                                    nurse_zhiye_section_tv.setVisibility(View.VISIBLE);
                                    nurse_zhiye_section_tv.setText(userInfo.getFirstDepartmentName()+"_"+userInfo.getSecondDepartmentName());
                                }else{
                                    nurse_section_rl.setClickable(true);
                                }
                                if (!StringUtil.checkNull(userInfo.getProfessionName())){
                                    // The code comes from getRoleProfessionCode even though
                                    // presence is tested on the profession name.
                                    professionCode = userInfo.getRoleProfessionCode();
                                    nurse_title_tv.setVisibility(View.VISIBLE);
                                    nurse_title_tv.setText(userInfo.getProfessionName());
                                }else{
                                    nurse_title_rl.setClickable(true);
                                }
                                // Duty has no else branch, so a missing duty leaves the label
                                // hidden and the row as it was.
                                if (!StringUtil.checkNull(userInfo.getDutyName())){
                                    duty = userInfo.getDuty();
                                    nurse_duty_tv.setVisibility(View.VISIBLE);
                                    nurse_duty_tv.setText(userInfo.getDutyName());
                                }
                                // Three cases: not isRegist with a saved code gives a read-only
                                // label; isRegist with a saved code gives a prefilled editable
                                // field; no saved code gives an empty editable field.
                                if (!isRegist&&!StringUtil.checkNull(userInfo.getPracticeCode())){
                                    practiceCode = userInfo.getPracticeCode();
                                    nurse_zhiyezheng_number_et.setVisibility(View.GONE);
                                    nurse_zhiyezheng_number_tv.setVisibility(View.VISIBLE);
                                    nurse_zhiyezheng_number_tv.setText(userInfo.getPracticeCode());
                                }else if (isRegist&&!StringUtil.checkNull(userInfo.getPracticeCode())){
                                    practiceCode = userInfo.getPracticeCode();
                                    nurse_zhiyezheng_number_et.setVisibility(View.VISIBLE);
                                    nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                                    nurse_zhiyezheng_number_et.setText(userInfo.getPracticeCode());
                                }else{
                                    nurse_zhiyezheng_number_et.setVisibility(View.VISIBLE);
                                    nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                                }
                                if (!StringUtil.checkNull(userInfo.getdPracticeStartTimeString())){
                                    // The full string is stored, but the label shows only the part
                                    // before the first space with "日" appended.
                                    practiceStart = userInfo.getdPracticeStartTimeString();
                                    nurse_zhiye_date_tv.setVisibility(View.VISIBLE);
                                    String startTime = userInfo.getdPracticeStartTimeString().split(" ")[0]+"日";
                                    nurse_zhiye_date_tv.setText(startTime);
                                }else{
                                    nurse_zhiye_date_rl.setClickable(true);
                                }
                                if (!StringUtil.checkNull(userInfo.getdPracticeEndTimeString())){
                                    practiceEnd = userInfo.getdPracticeEndTimeString();
                                    nurse_regist_date_tv.setVisibility(View.VISIBLE);
                                    String endTime = userInfo.getdPracticeEndTimeString().split(" ")[0]+"日";
                                    nurse_regist_date_tv.setText(endTime);
                                }else{
                                    nurse_regist_date_rl.setClickable(true);
                                }
                                // A stored practice age replaces the editable years field with a
                                // label ending in "年"; practiceYears is not set from it.
                                if (!StringUtil.checkNull(userInfo.getPracticeAge())){
                                    nurse_zhiye_years_et.setVisibility(View.GONE);
                                    nurse_zhiye_years_tv.setVisibility(View.VISIBLE);
                                    nurse_zhiye_years_tv.setText(userInfo.getPracticeAge()+"年");
                                }
                            }
                        } else {
                            showToast(userInfoDetailData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
            );
    }

    private void summitData() {
        // Arguments are positional, with empty strings in the unused slots. The last two date
        // slots get practiceStart and practiceEnd with " 00:00:00" appended. No loading dialog is
        // shown for this request.
        bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId, "", "",
                "", "", "002", professionCode, "","", "", hospitalId, "", department, "", "", "", "","","",
                "","","", "","","","","","","","",
                "", practiceStart, "", practiceCode, duty, practiceStart + " 00:00:00", practiceEnd + " 00:00:00", "2"),
                new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo verifyUserInfo) {
                        // On "0000" the caller receives RESULT_OK and this screen closes;
                        // otherwise it stays open with the server message.
                        if (verifyUserInfo.getCode().equals("0000")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(verifyUserInfo.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the base ErrorAction handling runs, and nothing here is reset.
                        super.call(throwable);
                    }
                }
            );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                // Every case ignores results other than RESULT_OK, so backing out of a picker
                // leaves the fields unchanged; under RESULT_OK, data is dereferenced without a
                // null check.
                if (resultCode == RESULT_OK) {
                    nurse_zhiye_address_tv.setVisibility(View.VISIBLE);
                    nurse_zhiye_address_tv.setText(data.getStringExtra("hospitalName"));
                    // hospitalId and hospitalName always come from the same result, which keeps
                    // the pair that saveZhiyeInfo checks consistent.
                    hospitalId = data.getStringExtra("hospital");
                    hospitalName = data.getStringExtra("hospitalName");
                }
                break;
            case 2222:
                if (resultCode == RESULT_OK) {
                    nurse_zhiye_section_tv.setVisibility(View.VISIBLE);
                    // A missing name shows an empty label, while department takes whatever
                    // getStringExtra returns, null included.
                    nurse_zhiye_section_tv.setText(data.getStringExtra("departmentName") == null ? "" : data.getStringExtra("departmentName"));
                    department = data.getStringExtra("department");
                }
                break;
            case 3333:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("firstColum");
                    // The index defaults to 0 (the first entry) and indexes both parallel lists,
                    // so it must be below their size.
                    int cityIndex = data.getIntExtra("firstIndex", 0);
                    nurse_title_tv.setText(LevelList.get(cityIndex));
                    professionCode = titleList.get(cityIndex).getTitle_code();
                }
                break;
            case 4444:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("firstColum");
                    int cityIndex = data.getIntExtra("firstIndex", 0);
                    nurse_duty_tv.setText(dutyList.get(cityIndex));
                    duty = nurseDutyList.get(cityIndex).getCode();
                }
                break;
            case 8888:
                if (resultCode == RESULT_OK) {
                    nurse_zhiye_date_tv.setVisibility(View.VISIBLE);
                    // The fallback evaluates to 37, the same start index initTimeData sets.
                    int year1 = data.getIntExtra("firstIndex", times -(currentYear - 2012));
                    int month1 = data.getIntExtra("secondIndex", 0);
                    int day1 = data.getIntExtra("thirdIndex", 0);
                    String year = data.getStringExtra("firstColum");
                    String month = data.getStringExtra("secondColum");
                    String day = data.getStringExtra("thirdColum");
                    // The indexes are saved before validation, so the wheel reopens at this pick
                    // even when it is rejected below.
                    currentYearIndex = year1;
                    currentMonthIndex = month1;
                    currentDayIndex = day1;
                    // Builds year-month-day from the column text and zero-based indexes: month1 2
                    // and day1 8 give "-03-09", and month1 11 gives "-12".
                    String picked = year.replace("年", "") + "-" +
                            ((month1 < 9) ? ("0" + (month1 + 1)) : (month1 + 1)) +
                            "-" + ((day1 < 9) ? ("0" + (day1 + 1)) : (day1 + 1));
                    // A true result is treated as a future date and rejected. The label,
                    // practice years and practiceStart then stay as they were.
                    if (!DateUtil.isValidDay(year, month1, day1)) {
                        showToast("请选择有效的日期");
                    } else if (DateUtil.timeCompare(picked + " 00:00:00")) {
                        showToast("不能选择未来的日期");
                    } else {
                        practiceStart = picked;
                        nurse_zhiye_date_tv.setText(practiceStart + "日");
                        // The years are computed from the three column texts with their suffixes
                        // stripped and are only shown in the label.
                        practiceYears = "" + StringUtil.getYearsByDate(year.replace("年", ""), month.replace("月", ""), day.replace("日", ""));
                        nurse_zhiye_years_et.setVisibility(View.GONE);
                        nurse_zhiye_years_tv.setVisibility(View.VISIBLE);
                        nurse_zhiye_years_tv.setText(practiceYears);
                    }
                    // Logs practiceStart whether it changed or not.
                    LogUtils.LOGD("practiceStart", practiceStart);
                }
                break;
            case 9999:
                if (resultCode == RESULT_OK) {
                    nurse_regist_date_tv.setVisibility(View.VISIBLE);
                    // The same fallback of 37, here an index into futureYearTimeList, which also
                    // begins at 1975.
                    int year1 = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int month1 = data.getIntExtra("secondIndex", 0);
                    int day1 = data.getIntExtra("thirdIndex", 0);
                    String year = data.getStringExtra("firstColum");
                    data.getStringExtra("secondColum");
                    data.getStringExtra("thirdColum");
                    futreYearIndex = year1;
                    // These are the fields the start picker opens with, so an expiry pick also
                    // moves the start picker's month and day.
                    currentMonthIndex = month1;
                    currentDayIndex = day1;
                    String picked = year.replace("年", "") + "-" +
                            ((month1 < 9) ? ("0" + (month1 + 1)) : (month1 + 1)) +
                            "-" + ((day1 < 9) ? ("0" + (day1 + 1)) : (day1 + 1));
                    // Two checks apply here. The single-argument compare must report the expiry as
                    // future, and the start-against-end compare must be false. Only then are the
                    // label and practiceEnd updated.
                    if (!DateUtil.isValidDay(year, month1, day1)) {
                        showToast("请选择有效的日期");
                    } else if (!DateUtil.timeCompare(picked + " 00:00:00")) {
                        showToast("执业证已过期");
                    } else if (DateUtil.timeCompare(practiceStart + " 00:00:00", picked + " 00:00:00")) {
                        showToast("请正确填写有效期");
                    } else {
                        practiceEnd = picked;
                        nurse_regist_date_tv.setText(practiceEnd + "日");
                    }
                    LogUtils.LOGD("practiceEnd", practiceEnd);
                }
                break;
        }
    }

    public void initTimeData() {
        // When any list already holds data, all four are cleared, so a repeat call rebuilds them
        // rather than appending.
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0|| futureYearTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
            futureYearTimeList.clear();
        }
        Calendar cd = Calendar.getInstance();
        this.currentYear = cd.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        this.currentMonth = (cd.get(Calendar.MONTH) + 1);
        this.currentDay = cd.get(Calendar.DATE);
        this.times = this.currentYear - 1975;
        // This reduces to 2012 minus 1975, which is 37 for any current year and points at "2012年".
        currentYearIndex = times - (currentYear - 2012);
        // Index times in futureYearTimeList is the current year, because that list also starts at
        // 1975.
        futreYearIndex = times;
        currentMonthIndex = 0;
        currentDayIndex = 0;
        // The inclusive bound gives times + 1 entries, 1975 through the current year.
        for (int i = 0; i <= times; i++) {
            YearTimeList.add((1975 + i) + "年");
        }
        // This gives times + 11 entries, running through ten years after the current one.
        for (int i = 0; i <= times + 10; i++) {
            futureYearTimeList.add((1975 + i) + "年");
        }
        for (int i = 1; i <= 12; i++){
            MonthTimeList.add(i + "月");
        }
        // The wheel lists all 31 days; a day past the end of the picked month is rejected when
        // the picker result comes back.
        for (int i = 1; i <= 31; i++) {
            DayTimeList.add(i + "日");
        }
    }
}
