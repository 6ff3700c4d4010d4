/*
 * Runs a multi-step wizard that collects a user's personal and professional details, locates the
 * device, uploads an ID card picture and a head picture, and submits everything for review. Each
 * step is a fragment stacked in main_content. The next-step button forwards to the fragment added
 * last. updateView pushes the next fragment, and backView pops fragments and steps mCurrentStep
 * down. Answers live in verifyUserInfoMap and picture URLs in urlMap. Both maps are saved as JSON
 * under per-user preference keys so a later visit can resume them. Submission chains two uploads
 * and a verify request, and it needs the city and province that MyLocationListenner fills in.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.CompleteInfoStep1Fragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoAccompanyingFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoCareFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoDoctorFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoForeignExpertsFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoHeathFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoMedicalBeautyFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoNurseFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingAccompanyingFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingCareFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingDoctorFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingNurseFragment;
import com.sylevo.cp365.ui.fragment.WhichTypeIamNewFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Wizard state is kept in fields. mCurrentStep runs from 1 to 3 through updateView and backView.
 * switchType holds the chosen profession, and the location strings are written by the inner
 * listener.
 */
public class CompleteInfoActivity extends BaseActivity {
    //	修改提交数据
    public static final String KEY_NICKNAME = "nickName";

    public static final String KEY_USERPARTID = "userpartid";
    public static final String KEY_USERZHICHENG = "userzhicheng";
    public static final String KEY_USERFUWU = "userfuwu";

    public static final String KEY_HOSPITAL = "hospital";

    public static final String KEY_DEPARTMENT = "department";
    public static final String KEY_TREATMENT = "treatment";
    public static final String KEY_GOODAT = "goodat";
    public static final String KEY_EDUBACKGROUND = "edubackground";
    public static final String KEY_WINNING = "winning";
    public static final String KEY_EXPERIENCED = "experienced";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PRACTICETIME = "practiceTime";
    public static final String KEY_USERHEADPICURL = "userheadpicurl";
    public static final String KEY_USERIDCARDPICURL = "useridcardpicurl";
    public static final String KEY_INTRODUCTION = "introduction";
    public static final String KEY_EMERGENCYCONTACT = "emergencyContact";
    public static final String KEY_EMERGENCYMOBILE = "emergencyMobile";
    public static final String KEY_INSTITUTION = "institution";


    public static final String KEY_USERID = "userId";
    public static final String KEY_USERREALNAME = "userrealname";
    public static final String KEY_USERIDCARD = "useridcard";
    public static final String KEY_USERSEX = "usersex";
    public final static String KEY_USERIDCARDPICSERVICEURL = "useridcardpicserviceurl";
    public final static String KEY_USERIDCARDPICSERVICEURLUPLOAD = "useridcardpicserviceurlupload";
    public static final String KEY_DRUGSTOREADDRESS = "drugstoreaddress";
    public static final String KEY_HOSPITALNAMEACC = "hospitalNameAcc";
    public static final String KEY_REGISTERHOSPITAL = "registerHospital";
    public static final String KEY_DEPARTMENTNAME = "departmentName";
    public static final String KEY_TREATMENTNAME = "treatmentName";
    public static final String KEY_HOSPITALNAME = "hospitalName";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_LEVELNAME = "levelName";
    public static final String KEY_INSTITUTIONNAME = "institutionName";
    public static final String KEY_NATIVEPLACE = "nativePlace";
    public static final String KEY_DOORNUM = "doornum";
    public static final String KEY_ADDRESSLATITUDELONGITUDE = "addressLatitudeLongitude";


    public static final String TAG = LogUtils.makeLogTag(CompleteInfoActivity.class);
    @Bind(R.id.completeinfo_city)
    TextView completeinfocitytv;
    @Bind(R.id.completeinfo_title)
    TextView completeinfotitletv;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.completeInfo_btn_nextstep)
    Button nextstep;
    @Bind(R.id.completeinfo_project_tv)
    TextView tvproject;
    private CompleteInfoStep1Fragment completeInfoStep1Fragment;
    private WhichTypeIamNewFragment whichTypeIamFragment;
    private ServiceSettingDoctorFragment serviceSettingDoctorFragment;
    private ServiceSettingNurseFragment serviceSettingNurseFragment;
    private ServiceSettingAccompanyingFragment serviceSettingAccompanyingFragment;
    private ServiceSettingCareFragment serviceSettingCareFragment;
    private EmployedInfoDoctorFragment employedInfoDoctorFragment;
    private EmployedInfoNurseFragment employedInfoNurseFragment;
    private EmployedInfoAccompanyingFragment employedInfoAccompanyingFragment;
    private EmployedInfoCareFragment employedInfoCareFragment;
    private EmployedInfoForeignExpertsFragment employedInfoForeignExpertsFragment;
    private EmployedInfoHeathFragment employedInfoHeathFragment;
    private EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment;
    /**
     * Answers gathered across the steps, keyed by the KEY_ constants. It always holds userId after
     * onCreate, and onCreate replaces it wholesale with a saved copy when one exists for the same
     * user.
     */
    HashMap<String, String> verifyUserInfoMap;
    /**
     * Picture URLs by slot number. myVerifyPicUrl reads the first entry of slots 0 to 3, and the
     * map is saved as JSON under the per-user picture key.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Emptied at the start of each submission in getPicPathUrl.
     */
    ArrayList<String> finishUrlList = new ArrayList<>();
    private String DoctorprojectUrl = "http://m.app.example/project-list.shtml";
    private String NurseprojectUrl = "http://m.app.example/project-dzsy.shtml";
    private String AccompanyingprojectUrl = "http://m.app.example/project-pdpz.shtml";
    /**
     * The same value sets the progress bar position and decides what updateView and backView do
     * next.
     */
    private int mCurrentStep = 1;//进度条的初始步骤
    /**
     * Filled from a location fix and sent with the re-login request. The reverse-geocode path
     * leaves it unchanged.
     */
    String city_code = "";
    /**
     * 请求定位城市code
     */
    public static final int REQUEST_LOCATE_CITY = 22;
    //定位
    LocationClient mLocClient = null;
    MyLocationListenner myListener = null;
    /**
     * city, province and district stay empty until a fix or a reverse-geocode result arrives.
     * updateView refuses to submit while city or province is empty.
     */
    String city = "";
    String province = "";
    String district = "";
    AlarmDialog reviewingDialog;
    /**
     * The handler most recently passed to callOnStep. Its pending messages are dropped before it
     * is replaced.
     */
    Handler handler;

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        // The map must exist before setVerifyUserInfoData runs, since that method writes to it
        // directly. The current account id becomes its first entry.
        if (verifyUserInfoMap == null) {
            verifyUserInfoMap = new HashMap<>();
        }
        setVerifyUserInfoData("userId", CaiboApp.getInstance().getCurrentAccount().userId);
        // When nothing is saved yet for this account, stores the current map, which holds only
        // userId, under "completeinfouserdata" followed by the user id.
        if (StringUtil.checkNull(CaiboSetting.getStringAttr(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            CaiboSetting.setStringAttr(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(verifyUserInfoMap));
        }
        // Restores saved picture slots only when a saved record exists. Otherwise urlMap keeps its
        // empty default.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            setPicUrlList(jsonToList(CaiboSetting.getStringAttr(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "")));
        }
        String jsonString = CaiboSetting.getStringAttr(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> savedMap = jsonToMap(jsonString);
        // Adopts saved answers only when they hold more than userId and belong to the current
        // account. For example, a saved {userId, usersex} for the same user replaces the fresh
        // map, while the userId-only record seeded above is ignored. The null check covers a
        // result of null from jsonToMap.
        if (savedMap != null && savedMap.size() > 1 && CaiboApp.getInstance().getCurrentAccount().userId.equals(savedMap.get("userId"))) {
            verifyUserInfoMap = savedMap;
        }
        // Location updates start here so that city and province can arrive before the final step
        // needs them.
        initMap();
        completeinfotitletv.setText("基本信息");
        // The step 1 fragment becomes the first back-stack entry, which onStep finds at index 0.
        completeInfoStep1Fragment = new CompleteInfoStep1Fragment();
        addFragments(R.id.main_content, completeInfoStep1Fragment);
        // The toolbar back arrow follows the same path as the hardware back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backView();
            }
        });

    }

    /**
     * Steps the wizard back one screen. At step 1 it leaves the wizard instead, opening
     * MainActivity with RESULT_OK. Each step above 1 pops one back-stack entry, matching the one
     * addFragments pushed when that step was entered.
     */
    private void backView() {
        completeinfocitytv.setVisibility(View.GONE);
        tvproject.setVisibility(View.GONE);
        if (mCurrentStep == 1) {
            Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
            startActivity(intent);
            CompleteInfoActivity.this.setResult(RESULT_OK);
            finish();
        } else if (mCurrentStep == 2) {
            // Returning to the first screen re-shows the next-step button, which the type-choice
            // screen hid, and resets its label.
            completeinfotitletv.setText("完善信息");
            mCurrentStep--;
            nextstep.setVisibility(View.VISIBLE);
            nextstep.setText("下一步");
            getSupportFragmentManager().popBackStack();
            setProgressbar();
        } else if (mCurrentStep == 3) {
            // From step 3 the answers and picture slots are saved, and then backView calls itself.
            // The first pass pops the details fragment and moves to step 2. The nested pass pops
            // the type-choice fragment and ends at step 1, so two fragments are removed in all.
            mCurrentStep--;
            completeinfocitytv.setVisibility(View.VISIBLE);
            completeinfotitletv.setText("我是");
            getSupportFragmentManager().popBackStack();
            setProgressbar();
            nextstep.setVisibility(View.GONE);
            CaiboSetting.setStringAttr(CompleteInfoActivity.this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(getPicUrlList()));
            CaiboSetting.setStringAttr(CompleteInfoActivity.this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(getVerifyUserInfoMap()));
            backView();
        } else {
            // Any other step value simply closes the activity.
            finish();
        }
    }

    /**
     * Registers MyLocationListenner before start so the first fix reaches it. The listener stops
     * the client on its first callback, so the 1000 ms scan span does not keep repeating.
     */
    private void initMap() {
        // 定位初始化
        myListener = new MyLocationListenner();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Asks for address fields with each fix. The listener falls back to reverse geocoding when
        // city, province or district comes back empty.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // Stops updates and detaches the listener when the activity is destroyed, so no later
            // fix writes to its fields or views.
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myListener); //注销掉监听
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
        super.onDestroy();
    }

    /**
     * Progress equals the step number, so step 2 shows 2 on the bar's scale.
     */
    public void setProgressbar() {
        mProgressBar.setProgress(mCurrentStep);
    }

    /**
     * Profession chosen on the type screen. updateView maps 1 to 7 to a details fragment, and
     * getUserZhicheng reads it for 1 and 6.
     */
    int switchType = 0;//0为未选择职业
    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public HashMap<String, String> getVerifyUserInfoMap() {
        return verifyUserInfoMap;
    }

    /**
     * Overwrites any earlier value for the key. verifyUserInfoMap must already exist; onCreate
     * creates it before its first call here.
     */
    public void setVerifyUserInfoData(String key, String value) {

        if (verifyUserInfoMap.containsKey(key)) {
            verifyUserInfoMap.remove(key);
        }
        verifyUserInfoMap.put(key, value);
    }

    /**
     * Map转Json
     *
     * @param list
     */
    public String listToJson(Map<Integer, List<String>> list) {
        Gson gson = new Gson();
        //通过toJson()来进行转换
        String jsonString = gson.toJson(list);
        return jsonString;
    }

    /**
     * Json转Map
     *
     * @param jsonString
     */
    public Map<Integer, List<String>> jsonToList(String jsonString) {
        // The anonymous TypeToken subclass carries the full generic type, so Gson returns Integer
        // keys mapped to String lists.
        Type listType = new TypeToken<Map<Integer, List<String>>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

    /**
     * Map转Json
     *
     * @param list
     */
    public String mapToJson(HashMap<String, String> list) {
        Gson gson = new Gson();
        //通过toJson()来进行转换
        String jsonString = gson.toJson(list);
        return jsonString;
    }

    /**
     * Json转Map
     *
     * @param jsonString
     */
    public HashMap<String, String> jsonToMap(String jsonString) {
        // Gson returns null for an empty string. onCreate's null check on the result covers that
        // case.
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonString, mapType);
    }

    /**
     * 保存传入的Handler，并清理之前的Handler
     *
     * @param myFrHandler
     */
    public void callOnStep(Handler myFrHandler) {
        // Clearing the old handler's queue drops any messages still pending for the fragment that
        // supplied it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        handler = myFrHandler;
    }

    /**
     * 由最后加入回退栈的fragment处理下一步点击
     */
    @OnClick(R.id.completeInfo_btn_nextstep)
    public void onStep() {
        OnButtonClick mOnclik = (OnButtonClick) getSupportFragmentManager().getFragments()
                .get(getSupportFragmentManager().getBackStackEntryCount() - 1);
        mOnclik.mCallBacl();
    }

    /**
     * Moves the wizard forward. Step 1 pushes the type-choice fragment, step 2 pushes the details
     * fragment for switchType, and step 3 submits. Both labels are hidden first, and the city
     * label is shown again only for the type-choice screen.
     */
    public void updateView() {
        completeinfocitytv.setVisibility(View.GONE);
        tvproject.setVisibility(View.GONE);
        if (mCurrentStep == 1) {
            completeinfocitytv.setVisibility(View.VISIBLE);
            nextstep.setVisibility(View.GONE);
            completeinfotitletv.setText("我是");
            // Fragments are created once and reused, so going back and forward re-adds the same
            // instance.
            if (whichTypeIamFragment == null) {
                whichTypeIamFragment = new WhichTypeIamNewFragment();
            }
            addFragments(R.id.main_content, whichTypeIamFragment);
            mCurrentStep++;
            setProgressbar();
        }
        /*完善信息*/
        else if (mCurrentStep == 2) {
            nextstep.setVisibility(View.VISIBLE);
            nextstep.setText("提交审核");
            completeinfotitletv.setText("从业信息");
            // A switchType outside 1 to 7, such as the initial 0, adds no fragment, but the step
            // still advances to 3.
            switch (getSwitchType()) {
                case 1:
                    if (employedInfoDoctorFragment == null) {
                        employedInfoDoctorFragment = EmployedInfoDoctorFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoDoctorFragment);
                    break;
                case 2:
                    if (employedInfoNurseFragment == null) {
                        employedInfoNurseFragment = EmployedInfoNurseFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoNurseFragment);
                    break;
                case 3:
                    if (employedInfoAccompanyingFragment == null) {
                        employedInfoAccompanyingFragment = EmployedInfoAccompanyingFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoAccompanyingFragment);
                    break;
                case 4:
                    if (employedInfoCareFragment == null) {
                        employedInfoCareFragment = EmployedInfoCareFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoCareFragment);
                    break;
                case 5:
                    if (employedInfoForeignExpertsFragment == null) {
                        employedInfoForeignExpertsFragment = EmployedInfoForeignExpertsFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoForeignExpertsFragment);
                    break;
                case 6:
                    if (employedInfoHeathFragment == null) {
                        employedInfoHeathFragment = EmployedInfoHeathFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoHeathFragment);
                    break;
                case 7:
                    if (employedInfoMedicalBeautyFragment == null) {
                        employedInfoMedicalBeautyFragment = EmployedInfoMedicalBeautyFragment.newInstance();
                    }
                    addFragments(R.id.main_content, employedInfoMedicalBeautyFragment);
                    break;
            }
            // Saves the answers and picture slots on entering the details step, so they persist
            // under the per-user keys if the user leaves.
            CaiboSetting.setStringAttr(CompleteInfoActivity.this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(getPicUrlList()));
            CaiboSetting.setStringAttr(CompleteInfoActivity.this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(getVerifyUserInfoMap()));
            mCurrentStep++;
            setProgressbar();
        } else if (mCurrentStep == 3) {
            // Submission needs province and city from the location listener. Without them the user
            // only gets a toast, and mCurrentStep stays 3.
            if (StringUtil.checkNull(province) || StringUtil.checkNull(city)) {
                showToast("获取定位失败，不能提交审核数据，请检查GPS权限，并重新定位");
            } else {
                showDialog("正在提交数据，请稍后...");
                getPicPathUrl();
            }
        }
    }

    /**
     * Second stage of submission. It uploads the head picture, then flatMaps the returned URL,
     * together with the ID card URL from the first stage, into the verify request. Network work
     * runs on the io scheduler, and results arrive on the main thread, where dialogs and views are
     * touched.
     */
    private void doverifyuserinfo(final String useridcardpicurl) {
        mAppClient.uploadPicNew(verifyUserInfoMap.get(KEY_USERHEADPICURL), UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId()).flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
            @Override
            public Observable<VerifyUserInfo> call(UploadPicData uploadPicData) {
                return getVerifyObservable(uploadPicData.getUrl(), useridcardpicurl);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo verifyUserInfo) {
                        closeDialog();
                        // Code "0000" is taken as accepted. The stored account is marked
                        // userStatus 1, and a notice dialog opens whose callback goes to
                        // MainActivity. Any other code shows the server message and leaves the
                        // user on step 3.
                        if (verifyUserInfo.getCode().equals("0000")) {
                            ContentValues values = new ContentValues();
                            values.put("userStatus", "1");
                            mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                            reviewingDialog = new AlarmDialog(CompleteInfoActivity.this, 1, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    reviewingDialog.dismiss();
                                    Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                                    setResult(RESULT_OK);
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
                }, new ErrorAction(CompleteInfoActivity.this) {
                    // A failed upload or request closes the progress dialog and still goes to
                    // MainActivity with RESULT_OK.
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                        Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                        setResult(RESULT_OK);
                        startActivity(intent);
                        finish();
                    }
                });

    }

    /**
     * First stage of submission. It uploads the picture path stored under KEY_USERIDCARDPICURL and
     * passes the returned URL to doverifyuserinfo. On error only ErrorAction's own handling runs,
     * and the chain stops there.
     */
    private void doverifyuseridcardpic() {
        bindObservable(mAppClient.uploadPicNew(verifyUserInfoMap.get(KEY_USERIDCARDPICURL), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                doverifyuserinfo(uploadPicData.getUrl());
            }
        }, new ErrorAction(CompleteInfoActivity.this) {
            @Override
            public void call(Throwable e) {
                super.call(e);
            }
        });
    }

    /**
     * Feeds the collected answers into the verify call in the positional order that method takes.
     * Most absent entries become empty strings. Introduction, emergency contact, emergency mobile,
     * institution and practice time are passed as stored, null included.
     */
    public Observable<VerifyUserInfo> getVerifyObservable(String userheadpicurl, String useridcardpicurl) {
        // KEY_REGISTERHOSPITAL is checked for null here before getHospitalId is called, because
        // that method reads the entry without its own check.
        return mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                verifyUserInfoMap.get(KEY_USERREALNAME) == null ? "" : verifyUserInfoMap.get(KEY_USERREALNAME),
                verifyUserInfoMap.get(KEY_USERIDCARD) == null ? "" : verifyUserInfoMap.get(KEY_USERIDCARD),
                verifyUserInfoMap.get(KEY_USERSEX) == null ? "" : verifyUserInfoMap.get(KEY_USERSEX),
                TextUtils.isEmpty(userheadpicurl) ? "" : userheadpicurl,
                verifyUserInfoMap.get(KEY_USERPARTID) == null ? "" : verifyUserInfoMap.get(KEY_USERPARTID),
                getUserZhicheng(),
                verifyUserInfoMap.get(KEY_USERFUWU) == null ? "" : verifyUserInfoMap.get(KEY_USERFUWU),
                TextUtils.isEmpty(province) ? "" : province,
                TextUtils.isEmpty(city) ? "" : city,
                verifyUserInfoMap.get(KEY_HOSPITAL) == null ? "" : verifyUserInfoMap.get(KEY_HOSPITAL),
                verifyUserInfoMap.get(KEY_REGISTERHOSPITAL) == null ? "" : getHospitalId(),
                verifyUserInfoMap.get(KEY_DEPARTMENT) == null ? "" : verifyUserInfoMap.get(KEY_DEPARTMENT),
                verifyUserInfoMap.get(KEY_TREATMENT) == null ? "" : verifyUserInfoMap.get(KEY_TREATMENT),
                verifyUserInfoMap.get(KEY_TREATMENTNAME) == null ? "" : verifyUserInfoMap.get(KEY_TREATMENTNAME),
                verifyUserInfoMap.get(KEY_GOODAT) == null ? "" : verifyUserInfoMap.get(KEY_GOODAT),
                verifyUserInfoMap.get(KEY_EDUBACKGROUND) == null ? "" : verifyUserInfoMap.get(KEY_EDUBACKGROUND),
                verifyUserInfoMap.get(KEY_WINNING) == null ? "" : verifyUserInfoMap.get(KEY_WINNING),
                TextUtils.isEmpty(myVerifyPicUrl()) ? "" : myVerifyPicUrl(),
                verifyUserInfoMap.get(KEY_EXPERIENCED) == null ? "" : verifyUserInfoMap.get(KEY_EXPERIENCED),
                verifyUserInfoMap.get(KEY_COMPANY) == null ? "" : verifyUserInfoMap.get(KEY_COMPANY),
                verifyUserInfoMap.get(KEY_NATIVEPLACE) == null ? "" : verifyUserInfoMap.get(KEY_NATIVEPLACE),
                verifyUserInfoMap.get(KEY_ADDRESS) == null ? "" : verifyUserInfoMap.get(KEY_ADDRESS),
                verifyUserInfoMap.get(KEY_ADDRESSLATITUDELONGITUDE) == null ? "" : verifyUserInfoMap.get(KEY_ADDRESSLATITUDELONGITUDE),
                verifyUserInfoMap.get(KEY_NICKNAME) == null ? "" : verifyUserInfoMap.get(KEY_NICKNAME),
                useridcardpicurl,
                verifyUserInfoMap.get(KEY_INTRODUCTION),
                verifyUserInfoMap.get(KEY_EMERGENCYCONTACT),
                verifyUserInfoMap.get(KEY_EMERGENCYMOBILE),
                verifyUserInfoMap.get(KEY_INSTITUTION),
                verifyUserInfoMap.get(KEY_PRACTICETIME),
                district,
                "",
                "",
                "",
                "",
                "");
    }
    /**
     * Chooses the title field by profession. switchType 1 sends KEY_USERZHICHENG, 6 sends
     * KEY_LEVEL, and every other type sends an empty string.
     */
    public String getUserZhicheng() {
        String userzhicheng = "";
        if (getSwitchType() == 1) {
            //医生
            userzhicheng = verifyUserInfoMap.get(KEY_USERZHICHENG) == null ? "" : verifyUserInfoMap.get(KEY_USERZHICHENG);

        } else if (getSwitchType() == 6) {
            userzhicheng = verifyUserInfoMap.get(KEY_LEVEL) == null ? "" : verifyUserInfoMap.get(KEY_LEVEL);
        }
        return userzhicheng;
    }
    /**
     * Removes one trailing comma from the registered-hospital list. For example, "12,34," becomes
     * "12,34" and "" stays "". The entry must not be null.
     */
    public String getHospitalId() {
        return verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).length() > 0 ?
                verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).endsWith(",") ?
                        verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).substring(0, verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).length() - 1)
                        : verifyUserInfoMap.get(KEY_REGISTERHOSPITAL) : "";
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without effect when mCurrentStep is 5. At any other step it runs
        // backView instead of the default finish, and other keys fall through to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentStep == 5) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            backView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds rather than replaces, so earlier steps stay beneath in the container. It also pushes
     * the back-stack entry that backView pops and onStep counts.
     */
    public void addFragments(int containerViewId,
                             Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.addToBackStack(null).commit();
    }

    public Map<Integer, List<String>> getPicUrlList() {
        return urlMap;
    }

    /**
     * Keeps the given map itself, not a copy, so later writes through getPicUrlList change the
     * caller's map.
     */
    public void setPicUrlList(Map<Integer, List<String>> picUrlList) {
        this.urlMap = picUrlList;
    }

    /*上传图片并提交审核*/
    public void getPicPathUrl() {

        LogUtils.LOGD(TAG, urlMap.size() + "");
        finishUrlList.clear();
        showDialog("请稍后");
        doverifyuseridcardpic();
    }

    public String myVerifyPicUrl() {
        String picUrl = "";
        // Joins the first URL of slots 0 to 3, each followed by a comma. Missing slots and empty
        // first entries are skipped. For example, {0=[a], 2=[b], 3=[""]} gives "a,b,".
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                picUrl += urlMap.get(i).get(0).equals("") ? "" : (urlMap.get(i).get(0) + ",");
            }
        }
        return picUrl;
    }

    /**
     * Refreshes the session only when logged in, sending the access token encrypted by
     * DefaultEncryption together with city_code. On code "0000" it stores the new session id and
     * an Account rebuilt from the reply, then opens MainActivity. Other codes do nothing. Request
     * errors still open MainActivity with RESULT_OK, and an exception while building the request
     * is only printed.
     */
    public void getReLogin() {
        if (isLogin()) {
            try {
                bindObservable(mAppClient.getReLogin(DefaultEncryption.Encrypt(CaiboApp.getInstance().getAccesstoken().getBytes(), "YOUR_16_CHAR_KEY"), city_code),
                        new Action1<LoginData>() {
                            @Override
                            public void call(LoginData loginData) {
                                if ("0000".equals(loginData.getCode())) {
                                    CaiboApp.getInstance().setSessionId(loginData.getSessionId());

                                    UserInfo userInfo = loginData.getUser();

                                    Account account = new Account();
                                    account.userId = userInfo.getUserId() + "";
                                    account.userMobile = userInfo.getUserMobile();
                                    account.nickName = "";
                                    account.trueName = userInfo.getUserRealName();
                                    account.userType = userInfo.getUserType();
                                    account.userName = userInfo.getUserName();
                                    account.userIdCardNo = userInfo.getUserIdCardNo();
                                    account.userStatus = userInfo.getUserStatus();
                                    // Detail fields, and userPartId with them, are copied only
                                    // when the reply carries a detail object. A null profession
                                    // name or skilled symptom becomes an empty string.
                                    if (loginData.getUserInfoDetail() != null) {
                                        account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                        account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                        account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                        account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                        account.professionName = (loginData.getUserInfoDetail().getProfessionName() == null) ? "" : loginData.getUserInfoDetail().getProfessionName();
                                        account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                        account.hospital = loginData.getUserInfoDetail().getHospital();
                                        account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                        account.skilledSymptom = (loginData.getUserInfoDetail().getSkilledSymptom() == null) ? "" : loginData.getUserInfoDetail().getSkilledSymptom();
                                        account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                        account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                        account.userPartId = userInfo.getUserPartId();
                                    }
                                    account.userAccountStatus = userInfo.getUserAccountStatus();
                                    mAccountManager.addAccount(account);
                                    Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                                    setResult(RESULT_OK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, new ErrorAction(CompleteInfoActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                                setResult(RESULT_OK);
                                startActivity(intent);
                                finish();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any fragment that onStep reaches must implement this. mCallBacl runs when the next-step
     * button is pressed while that fragment is on top.
     */
    public interface OnButtonClick {
        void mCallBacl();
    }

    /**
     * 百度地图定位监听器
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Stopping on the first callback turns the repeating scan into a single fix.
            mLocClient.stop();
            // A null location, or a coordinate equal to Double.MIN_VALUE, is treated as a failed
            // fix and only shows a toast.
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                showToast("定位失败,请打开定位功能");
            } else {
                String.format("纬度：%f 经度：%f",
                        location.getLatitude(), location.getLongitude());
                // Coordinates are saved app-wide under LONGTITUDE and LATITUDE on every valid fix,
                // before the address checks.
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
                // Uses the fix's own address only when city, province and district are all
                // present. Otherwise the coordinates go to reverse geocoding.
                if (!StringUtil.checkNull(location.getCity()) && !StringUtil.checkNull(location.getProvince()) && !StringUtil.checkNull(location.getDistrict())) {
                    city = location.getCity();
                    city_code = location.getCityCode();
                    province = location.getProvince();
                    if (!TextUtils.isEmpty(city)) {
                        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
                    }
                    if (!TextUtils.isEmpty(city_code)) {
                        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
                    }
                    if (!TextUtils.isEmpty(province)) {
                        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "PROVINCE", province);
                    }
                    LogUtils.LOGD(TAG, "-----city_code-------" + city_code);
                    setCity_code(city_code);
                    district = location.getDistrict();
                    completeinfocitytv.setText(city);
                } else {
                    // Reverse geocoding answers asynchronously. The searcher is destroyed inside
                    // its own callback once the result arrives.
                    final GeoCoder mSearch = GeoCoder.newInstance();
                    ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                    option.location(new LatLng(location.getLatitude(), location.getLongitude()));
                    mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            mSearch.destroy();
                            // A null result or missing address detail returns early, leaving city,
                            // province and district as they were.
                            ReverseGeoCodeResult.AddressComponent addDetails = reverseGeoCodeResult == null ? null : reverseGeoCodeResult.getAddressDetail();
                            if (addDetails == null) {
                                return;
                            }
                            city = addDetails.city;
                            province = addDetails.province;
                            district = addDetails.district;
                            completeinfocitytv.setText(city);
                            if (!TextUtils.isEmpty(city)) {
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
                            }
                            // city_code is not set on this path, so this stores whatever an
                            // earlier fix left, and nothing when it is still empty.
                            if (!TextUtils.isEmpty(city_code)) {
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
                            }
                            if (!TextUtils.isEmpty(province)) {
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "PROVINCE", province);
                            }
                        }
                    });
                    mSearch.reverseGeoCode(option);
                }
            }
        }

    }
}
