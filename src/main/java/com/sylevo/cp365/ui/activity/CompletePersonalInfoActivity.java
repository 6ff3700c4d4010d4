/*
 * Collects a user's real name, sex, ID card number, age, province and city and submits them for
 * verification. onCreate fills the form from a map passed in the starting intent, loads the sex
 * and province choices, then asks the server for the profile, whose values override the intent's.
 * Any value already known replaces its input with a read-only label. Sex, province and city come
 * from a wheel picker activity whose chosen index returns in onActivityResult under request codes
 * 1111, 2222 and 3333. The next-step button submits and finishes with RESULT_OK on code "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JsonCityData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class CompletePersonalInfoActivity extends BaseActivity {

    @Bind(R.id.nurse_name_et)
    EditText nurse_name_et;
    @Bind(R.id.nurse_name_tv)
    TextView nurse_name_tv;
    @Bind(R.id.nurse_sex_rl)
    RelativeLayout nurse_sex_rl;
    @Bind(R.id.nurse_sex_iv)
    ImageView nurse_sex_iv;
    @Bind(R.id.nurse_sex_tv)
    TextView nurse_sex_tv;
    @Bind(R.id.nurse_idcard_et)
    EditText nurse_idcard_et;
    @Bind(R.id.nurse_idcard_tv)
    TextView nurse_idcard_tv;
    @Bind(R.id.nurse_age_et)
    EditText nurse_age_et;
    @Bind(R.id.tv_nurse_age)
    TextView tv_nurse_age;
    @Bind(R.id.nurse_province_rl)
    RelativeLayout nurse_province_rl;
    @Bind(R.id.nurse_province_iv)
    ImageView nurse_province_iv;
    @Bind(R.id.nurse_province_tv)
    TextView nurse_province_tv;
    @Bind(R.id.nurse_city_rl)
    RelativeLayout nurse_city_rl;
    @Bind(R.id.nurse_city_iv)
    ImageView nurse_city_iv;
    @Bind(R.id.nurse_city_tv)
    TextView nurse_city_tv;

    /**
     * Values handed over in the starting intent; it is replaced only by a non-null map, so it is
     * never null after initIntentData and the server callback reads it without a check.
     */
    HashMap<String, String> verifyUserInfoMap;

    /**
     * Age derived from the ID card, either in initIntentData or while the ID card is typed; it
     * only feeds the age label.
     */
    private int age;
    private ArrayList<String> sexData = new ArrayList<>();
    /**
     * Province names in the same order as cityList.getCityList(), so one index addresses both
     * lists.
     */
    private ArrayList<String> provinceData = new ArrayList<>();
    /**
     * Cities of the last picked province; empty until a province is picked in this screen.
     */
    private ArrayList<String> cityData = new ArrayList<>();

    private String relaName = "";
    private String sex = "";
    private String idCard = "";
    private String province = "";
    private String city = "";
    /**
     * Province and city joined by an underscore, e.g. "广东" and "广州" give "广东_广州"; empty means no
     * city is chosen for the current province, which blocks the next step.
     */
    private String provinceCity = "";
    private String muserid = "";
    /**
     * Parsed from the citylist raw resource; it stays this empty instance if parsing throws.
     */
    JsonCityData cityList = new JsonCityData();

    private boolean isRegist;

    /**
     * Replaced by the server's profile data, which may be null and is checked before use.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();

    /**
     * One handler for four views, dispatched on the view's id; each picker is opened for a result,
     * and the result is handled in onActivityResult under the same request code.
     */
    @OnClick({R.id.completeInfo_btn_nextstep, R.id.nurse_sex_rl, R.id.nurse_province_rl, R.id.nurse_city_rl})
    void goSelect(View view) {
        Intent sIntent;
        switch (view.getId()) {
            case R.id.completeInfo_btn_nextstep:
                // province is set only by the province picker and provinceCity only by the city
                // picker or the server profile, so this stops a submit after a new province is
                // picked, which clears provinceCity, but before a city is picked.
                if (!StringUtil.checkNull(province) && StringUtil.checkNull(provinceCity)) {
                    showToast("请选择所在城市");
                    return;
                }
                summitData();
                break;

            case R.id.nurse_sex_rl:
                // sexData is ordered 男 then 女, so the index the picker returns is stored directly
                // as the sex code.
                sIntent = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "性别", sexData);
                startActivityForResult(sIntent, 1111);

                break;

            case R.id.nurse_province_rl:
                Intent pIntent = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "省份", provinceData);
                startActivityForResult(pIntent, 2222);

                break;

            case R.id.nurse_city_rl:
                // cityData is filled only when a province is picked here, so without one the list
                // would be empty; a province shown from the server profile alone does not set
                // province.
                if (StringUtil.checkNull(province)) {
                    showToast("请先选择所在省份");
                    return;
                }
                Intent cIntent = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "城市", cityData);
                startActivityForResult(cIntent, 3333);

                break;

        }
    }


    /**
     * The user id comes from the current account, and province and city are the picker choices, so
     * they are empty unless picked in this screen.
     */
    private void summitData() {
        // Name and ID card come from the read-only view when it has text, otherwise from the edit
        // box. Sex comes from the shown label, not the sex field, so an empty label is sent as
        // empty and any other text than "男" is sent as "1".
        bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                TextUtils.isEmpty(nurse_name_tv.getText().toString().trim()) ? nurse_name_et.getText().toString().trim() : nurse_name_tv.getText().toString().trim(),
                TextUtils.isEmpty(nurse_idcard_tv.getText().toString().trim()) ? nurse_idcard_et.getText().toString().trim() : nurse_idcard_tv.getText().toString().trim(),
                TextUtils.isEmpty(nurse_sex_tv.getText().toString().trim()) ? "" : nurse_sex_tv.getText().toString().trim().equals("男") ? "0" : "1",
                "",
                "002",
                "",
                "",
                province,
                city,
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
                "",
                CaiboSetting.getStringAttr(this, "area_name"),
                "",
                "",
                "",
                "",
                "1"
        ), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                // Only code "0000" counts as success: the caller gets RESULT_OK and the screen
                // closes; any other code keeps the form open and shows the server's message.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_personal_info);
        // Binding has to come before initIntentData and the server request, since both change the
        // bound views' visibility.
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        initIntentData();
        initSelectData();
        // Runs after initIntentData so its fallbacks can consult verifyUserInfoMap; its answer
        // arrives later and overrides what the intent filled in.
        dogetUserInfoDetail(muserid);

        nurse_idcard_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that leaves 15 or more characters recomputes the age and swaps the
                // age input for the label; shorter text leaves whatever age is already shown.
                if (s.length() >= 15) {
                    age = StringUtil.getAgeByIDCard(s.toString().trim());

                    nurse_age_et.setVisibility(View.GONE);
                    tv_nurse_age.setVisibility(View.VISIBLE);

                    tv_nurse_age.setText(age + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initSelectData() {
        // Index order matters: 0 is 男 and 1 is 女, matching the codes stored from the picker result
        // and the labels given to server and intent values.
        sexData.add(0, "男");
        sexData.add(1, "女");

        Gson gson = new Gson();
        InputStream jsonReader = getResources().openRawResource(R.raw.citylist);
        try {
            cityList = gson.fromJson(StringUtil.readTextFromStream(jsonReader), JsonCityData.class);
            // Names are added in cityList order, so an index chosen from provinceData also
            // addresses cityList.getCityList().
            for (int i = 0; i < cityList.getCityList().size(); i++) {
                provinceData.add(i, cityList.getCityList().get(i).getProvinceName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initIntentData() {
        // Starts empty so later lookups return null instead of failing when no map is passed.
        verifyUserInfoMap = new HashMap();
        getIntent();
        if (getIntent().hasExtra("intentDatas") && getIntent().getParcelableExtra("intentDatas") != null) {
            // The map travels inside an Intent nested as a parcelable extra under "intentDatas".
            Intent ddIntent = (Intent) getIntent().getParcelableExtra("intentDatas");
            if ((HashMap) ddIntent.getSerializableExtra("verifyUserInfoMap") != null) {
                verifyUserInfoMap = (HashMap) ddIntent.getSerializableExtra("verifyUserInfoMap");
            }
            // Each value present in the map locks its field: the input is hidden and the value is
            // shown as a label.
            if (!StringUtil.checkNull(verifyUserInfoMap.get("userrealname"))) {
                relaName = verifyUserInfoMap.get("userrealname");
                nurse_name_et.setVisibility(View.GONE);
                nurse_name_tv.setVisibility(View.VISIBLE);
                nurse_name_tv.setText(verifyUserInfoMap.get("userrealname"));
            }
            if (!StringUtil.checkNull(verifyUserInfoMap.get("usersex"))) {
                sex = verifyUserInfoMap.get("usersex");
                // A disabled row keeps the sex picker from opening; code "0" shows as 男 and any
                // other code as 女.
                nurse_sex_rl.setClickable(false);
                nurse_sex_iv.setVisibility(View.GONE);
                nurse_sex_tv.setVisibility(View.VISIBLE);
                nurse_sex_tv.setText(verifyUserInfoMap.get("usersex").equals("0") ? "男" : "女");

            }
            if (!StringUtil.checkNull(verifyUserInfoMap.get("useridcard"))) {
                idCard = verifyUserInfoMap.get("useridcard");
                // A known ID card also fixes the age label.
                age = StringUtil.getAgeByIDCard(verifyUserInfoMap.get("useridcard"));
                nurse_idcard_et.setVisibility(View.GONE);
                nurse_idcard_tv.setVisibility(View.VISIBLE);
                nurse_idcard_tv.setText(verifyUserInfoMap.get("useridcard"));
                nurse_age_et.setVisibility(View.GONE);
                tv_nurse_age.setVisibility(View.VISIBLE);
                tv_nurse_age.setText(age + "");
            }
        }

        if (getIntent().hasExtra("isRegist")) {
            // The default true applies only if the key holds no boolean; without the key isRegist
            // stays false.
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
    }

    private void dogetUserInfoDetail(String userid) {
        // The dialog is closed in both the success and the error callback.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    userInfo = userInfoDetailData.getData();
                    if (userInfo != null) {
                        // For name, sex and ID card alike, a server value wins and is shown
                        // read-only; if neither the server nor the intent has one, the input is
                        // shown for editing; if only the intent had one, the intent's label stays.
                        if (!StringUtil.checkNull(userInfo.getUserRealName())) {
                            relaName = userInfo.getUserRealName();
                            nurse_name_et.setVisibility(View.GONE);
                            nurse_name_tv.setVisibility(View.VISIBLE);
                            nurse_name_tv.setText(userInfo.getUserRealName());

                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("userrealname"))) {
                            nurse_name_et.setVisibility(View.VISIBLE);
                            nurse_name_tv.setVisibility(View.GONE);

                        }
                        if (!StringUtil.checkNull(userInfo.getUserSex())) {
                            sex = userInfo.getUserSex();
                            nurse_sex_rl.setClickable(false);
                            nurse_sex_iv.setVisibility(View.GONE);
                            nurse_sex_tv.setVisibility(View.VISIBLE);
                            nurse_sex_tv.setText(userInfo.getUserSex().equals("0") ? "男" : "女");

                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("usersex"))) {
                            // The sex picker is re-enabled only when neither source supplied a
                            // sex.
                            nurse_sex_rl.setClickable(true);
                            nurse_sex_iv.setVisibility(View.VISIBLE);
                            nurse_sex_tv.setVisibility(View.GONE);

                        }
                        if (!StringUtil.checkNull(userInfo.getIdCardNo())) {
                            idCard = userInfo.getIdCardNo();
                            nurse_idcard_et.setVisibility(View.GONE);
                            nurse_idcard_tv.setVisibility(View.VISIBLE);
                            nurse_idcard_tv.setText(userInfo.getIdCardNo());

                        } else if (StringUtil.checkNull(verifyUserInfoMap.get("useridcard"))) {
                            nurse_idcard_et.setVisibility(View.VISIBLE);
                            nurse_idcard_tv.setVisibility(View.GONE);

                        }


                        // Age comes from the server's age, else from idCard, which holds the
                        // intent's or the server's number, else the age input is shown for
                        // editing.
                        if (!StringUtil.checkNull(userInfo.getAge())) {
                            nurse_age_et.setVisibility(View.GONE);
                            tv_nurse_age.setVisibility(View.VISIBLE);
                            tv_nurse_age.setText(userInfo.getAge());

                        } else if (!StringUtil.checkNull(idCard)) {
                            // This local age shadows the field, so the field keeps its earlier
                            // value.
                            int age = StringUtil.getAgeByIDCard(idCard);
                            nurse_age_et.setVisibility(View.GONE);
                            tv_nurse_age.setVisibility(View.VISIBLE);
                            tv_nurse_age.setText(age + "");
                        } else {
                            nurse_age_et.setVisibility(View.VISIBLE);
                            tv_nurse_age.setVisibility(View.GONE);

                        }

                        if (!StringUtil.checkNull(userInfo.getProvince())) {
                            // Rebuilt from the server pair when the profile has a province, so the
                            // next-step check sees whatever the server holds.
                            provinceCity = userInfo.getProvince() + "_" + userInfo.getCity();
                            nurse_province_tv.setText(userInfo.getProvince());

                        }
                        // The city label is set on its own, so a profile with a city but no
                        // province still shows the city while provinceCity is left unchanged.
                        if (!StringUtil.checkNull(userInfo.getCity())) {
                            nurse_city_tv.setText(userInfo.getCity());
                        }
                    }
                } else {
                    showToast(userInfoDetailData.getMessage());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker returns the chosen row as firstIndex, defaulting to 0, and that index is
        // read against the list the picker was opened with.
        switch (requestCode) {
            case 1111:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("firstColum");
                    int index = data.getIntExtra("firstIndex", 0);
                    // The index becomes the code, e.g. picking the second row stores "1" and shows
                    // 女.
                    sex = index + "";
                    nurse_sex_iv.setVisibility(View.GONE);
                    nurse_sex_tv.setVisibility(View.VISIBLE);
                    nurse_sex_tv.setText(index == 0 ? "男" : "女");
                }
                break;
            case 2222:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("firstColum");
                    int index = data.getIntExtra("firstIndex", 0);
                    // The same index addresses provinceData and cityList, since both share one
                    // order.
                    province = provinceData.get(index);
                    nurse_province_tv.setText(provinceData.get(index));
                    nurse_city_tv.setText("");
                    city = "";
                    provinceCity = "";
                    // Changing province discards the previous city list, city choice and city label.
                    cityData.clear();
                    // Municipalities use the province name itself as their only city
                    if (!(TextUtils.equals("北京", cityList.getCityList().get(index).getProvinceName())
                            || TextUtils.equals("天津", cityList.getCityList().get(index).getProvinceName())
                            || TextUtils.equals("上海", cityList.getCityList().get(index).getProvinceName())
                            || TextUtils.equals("重庆", cityList.getCityList().get(index).getProvinceName()))) {
                        cityData.addAll(cityList.getCityList().get(index).getCityName());
                    } else {
                        cityData.add(cityList.getCityList().get(index).getProvinceName());
                    }
                }
                break;

            case 3333:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("firstColum");
                    int index = data.getIntExtra("firstIndex", 0);
                    // cityData is the list built by the last province pick; provinceCity becomes
                    // province, underscore, city, which lets the next-step check pass.
                    city = cityData.get(index);
                    provinceCity = province + "_" + cityData.get(index);
                    nurse_city_tv.setText(cityData.get(index));
                }
                break;
        }
    }
}
