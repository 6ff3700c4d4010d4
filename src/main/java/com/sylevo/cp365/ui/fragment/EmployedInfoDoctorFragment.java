/*
 * Collects a doctor's practice details (level, hospital, department, treated symptoms, practice
 * start date, free-text fields and up to four title-proof pictures) as one page of the
 * CompleteInfoActivity flow. onViewCreated restores earlier input from the JSON saved in
 * CaiboSetting under "completeinfouserdata"/"completeinfozhichengpic" plus the user id, then loads
 * the level list from the server. Each picker is a separate activity started for a result, and
 * onActivityResult writes the picked values both into fields and into the host activity through
 * setVerifyUserInfoData, so the activity always holds the latest input. The host calls mCallBacl,
 * which validates the page in bindButton and persists the merged data. The pickers depend on each
 * other: symptoms need a department picked in this session, and the start date needs a symptom.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoSymptomActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 执业资料页面
 */
public class EmployedInfoDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.employed_doctor_tv_selectone)
    TextView employedDoctorTvSelectone;
    @Bind(R.id.employed_doctor_tv_selecttwo)
    TextView employedDoctorTvSelecttwo;
    @Bind(R.id.employed_docor_tv_level)
    TextView employedDocorTVLevel;
    @Bind(R.id.employed_doctor_tv_level)
    TextView employedDoctorTVLevel;
    @Bind(R.id.employed_docor_tv_hospital)
    TextView employedDocorTvHospital;
    @Bind(R.id.employed_docor_tv_department)
    TextView employedDocorTvDepartment;
    @Bind(R.id.employed_docor_tv_symptom)
    TextView employedDocorTvSymptom;
    @Bind(R.id.employed_doctor_tv_work_time)
    TextView employedDoctorTVWorktime;
    @Bind(R.id.employed_docor_tv_work_time)
    TextView employedDocorTVWorktime;
    @Bind(R.id.employed_doctor_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.employed_doctor_checkedone)
    ImageView employedDoctorCheckedone;
    @Bind(R.id.employed_doctor_checkedtwo)
    ImageView employedDoctorCheckedtwo;
    @Bind(R.id.employed_doctor_et_goodat)
    EditText employedDoctorEtGoodat;
    @Bind(R.id.employed_info_tv_searchresult)
    TextView employedInfoTvSearchresult;
    @Bind(R.id.service_setting_ll_department)
    LinearLayout serviceSettingLlDepartment;
    @Bind(R.id.employed_doctor_iv_selectpictures)
    ImageView employedDoctorIvSelectpictures;
    @Bind(R.id.employed_doctor_tv_selectthree)
    TextView employedDoctorTvSelectthree;
    @Bind(R.id.employed_doctor_ll_edu)
    LinearLayout employedDoctorLlEdu;
    @Bind(R.id.employed_doctor_et_edu)
    EditText employedDoctorEtEdu;
    @Bind(R.id.employed_doctor_ll_res)
    LinearLayout employedDoctorLlRes;
    @Bind(R.id.employed_doctor_et_res)
    EditText employedDoctorEtRes;
    @Bind(R.id.employed_doctor_rl_level)
    RelativeLayout employedDoctorRlLevel;
    @Bind(R.id.employed_doctor_rl_hospital)
    RelativeLayout employedDoctorRlHospital;
    @Bind(R.id.employed_doctor_rl_department)
    RelativeLayout employedDoctorRlDepartment;
    @Bind(R.id.employed_doctor_rl_symptom)
    RelativeLayout employedDoctorRlSymptom;
    @Bind(R.id.employed_doctor_rl_work_time)
    RelativeLayout employedDoctorRlWorktime;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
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
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;


    /**
     * Title entries from the server, kept in the same order as LevelList so the index returned by
     * the level picker can be mapped back to a title code in bindButton.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<OtherServiceData.DataEntity.TitleEntity>();


    int currentDay;
    int currentYear;
    int currentMonth;

    /**
     * Wheel positions for the practice-date picker; they start from initTimeData and are replaced
     * by whatever the picker returns, so reopening the picker shows the last choice.
     */
    int currentMonthIndex;//当前选中的月
    int currentDayIndex;//当前选中的天
    int currentYearIndex;//当前选中的年

    /**
     * Key/value snapshot of the saved form data, used only when restoring the page in
     * onViewCreated.
     */
    HashMap<String, String> map = new HashMap<>();

    String goodat = "";
    String edubackground = "";
    String winning = "";

    String hospital = "";
    String department = "";
    String treatment = "";
    String departmentId = "";

    String hospitalName = "";
    String zhicheng = "";
    String zhicheng_code = "";
    String practiceTime = "";

    /**
     * Index into titleList of the chosen level; stays 0 until the level picker returns, so
     * bindButton then reads the first title's code.
     */
    int zhicheng_index = 0;

    ArrayList<String> YearTimeList = new ArrayList<>();
    ArrayList<String> MonthTimeList = new ArrayList<>();
    ArrayList<String> DayTimeList = new ArrayList<>();
    ArrayList<String> LevelList = new ArrayList<>();

    /**
     * Highest year index: the year wheel holds times + 1 entries, from 1975 up to the current
     * year.
     */
    int times;

    int REQEST_CODE_TIME = 2;

    float mWidths, mHeights;
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    /**
     * Picture slots 0 to 3; each value is a two-item list holding the server URL at position 0 and
     * the local file path at position 1, as built in upLoadPic. Slots may have gaps after a
     * delete.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Filled by initData in slot order, so img[i] and fr[i] display urlMap slot i.
     */
    private ImageView[] img = new ImageView[4];//图片集合
    private FrameLayout[] fr = new FrameLayout[4];//放图片和红色X的容器
    AlertDialog photoDialog;
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private TextView photodialog_cancle_btn, mTakePicButton, mGalleryButton;

    private static final int GET_CODE = 0;
    private static final int TYPE_ONE = 1;
    /**
     * TYPE_ONE selects a single-column picker and TYPE_DATE a three-column date picker when passed
     * to PracticingTimeWheelViewActivity.
     */
    private static final int TYPE_DATE = 4;

    String worktime = "";


    Bitmap defaultBit;

    public static EmployedInfoDoctorFragment newInstance() {
        EmployedInfoDoctorFragment fragment = new EmployedInfoDoctorFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_doctor, container, false);

        // The guard avoids registering twice when the view is recreated while the fragment
        // instance stays alive. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image arrays must be filled before updateImg runs further down, or setImag and
        // hideImgView would touch empty array slots.
        initData();//初始化图片数据
        initTimeData();
        //获取SharedPreference中完善信息的数据 然后更新页面
        LogUtils.LOGD("TAG", "onViewCreated");
        // The saved form is stored per account, keyed by the current user id, so another account's
        // draft is never restored.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
        map = cActivity.jsonToMap(jsonString);

        if (!(StringUtil.checkNull(map.get("goodat")))) {
            goodat = map.get("goodat");
            employedDoctorEtGoodat.setText(goodat);
        }
        if (!(StringUtil.checkNull(map.get("edubackground")))) {
            edubackground = map.get("edubackground");
            employedDoctorEtEdu.setText(edubackground);
        }
        if (!(StringUtil.checkNull(map.get("winning")))) {
            winning = map.get("winning");
            employedDoctorEtRes.setText(winning);
        }
        if (!(StringUtil.checkNull(map.get("hospitalName")))) {
            // The hospital id is restored only when a hospital name was saved, so the id and the
            // displayed name are taken from the same record.
            hospital = map.get("hospital");
            hospitalName = map.get("hospitalName");
            employedDoctorTvSelectone.setVisibility(View.GONE);
            employedDocorTvHospital.setVisibility(View.VISIBLE);
            employedDocorTvHospital.setText(hospitalName);
        }

        if (!(StringUtil.checkNull(map.get("departmentName")))) {
            department = map.get("department");
            employedDoctorTvSelecttwo.setVisibility(View.GONE);
            employedDocorTvDepartment.setVisibility(View.VISIBLE);
            // The department label comes from the host activity's map rather than the restored
            // JSON, while department and treatment ids come from the JSON. departmentId is not
            // restored, so the symptom picker stays blocked until a department is picked again.
            employedDocorTvDepartment.setText((CharSequence) cActivity.getVerifyUserInfoMap().get("departmentName"));
        }

        if (!(StringUtil.checkNull(map.get("treatmentName")))) {
            treatment = map.get("treatment");
            employedDoctorTvSelectthree.setVisibility(View.GONE);
            employedDocorTvSymptom.setVisibility(View.VISIBLE);
            treatmentName = (String) cActivity.getVerifyUserInfoMap().get("treatmentName");
            employedDocorTvSymptom.setText((CharSequence) cActivity.getVerifyUserInfoMap().get("treatmentName"));
        }

        // Saved pictures are restored from their own preference key, and updateImg then rebuilds
        // the thumbnails and also pushes the map back to the host activity.
        if (!(StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "")))) {
            urlMap = cActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }


        showDialog("正在联网，请稍后...");
        // Fetches the doctor level titles; on code "0000" both lists are rebuilt from scratch so a
        // repeated load never duplicates entries, otherwise the server message is shown.
        bindObservable(mAppClient.getDoctorServiceData("001", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                closeDialog();
                if ("0000".equals(otherServiceData.getCode())) {
                    titleList.clear();
                    titleList.addAll(otherServiceData.getData().getTitle());
                    LevelList.clear();
                    for (int i = 0; i < titleList.size(); i++) {
                        // Positions in LevelList match positions in titleList one for one, which
                        // the level picker result relies on.
                        LevelList.add(i, titleList.get(i).getTitle_name());
                    }
                } else {
                    showToast(otherServiceData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });


        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the soft keyboard as soon as the user drags the scroll view. Returning
                // false leaves the event unconsumed so the scroll still happens.
                if (event.getAction() == MotionEvent.ACTION_MOVE && getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        employedDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke is mirrored into the field and the host activity, so the text
                // survives even if the user leaves the page before submitting.
                goodat = s.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                cActivity.setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        employedDoctorEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edubackground = s.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                cActivity.setVerifyUserInfoData("edubackground", edubackground);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        employedDoctorEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                winning = s.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                cActivity.setVerifyUserInfoData("winning", winning);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Records the size of the take-photo drawable in mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();


    }

    private void initData() {
        img[0] = img_one;
        img[1] = img_two;
        img[2] = img_three;
        img[3] = img_four;

        fr[0] = fr_one;
        fr[1] = fr_two;
        fr[2] = fr_three;
        fr[3] = fr_four;
    }

    /**
     * Checks the required inputs in a fixed order and shows a toast for the first one missing.
     * Level, hospital, department, symptom and start date are checked through their displayed
     * labels, the speciality text through goodat, and the proof pictures through urlMap. Only when
     * all are present does it copy every value into the host activity, merge that with the saved
     * JSON and save it again.
     */
    private void bindButton() {
        if (StringUtil.checkNull(employedDocorTVLevel.getText().toString())) {
            showToast("请选择级别");
        } else if (StringUtil.checkNull(employedDocorTvHospital.getText().toString())) {
            showToast("请选择医院");
        } else if (StringUtil.checkNull(employedDocorTvDepartment.getText().toString())) {
            showToast("请选择科室");
        } else if (StringUtil.checkNull(employedDocorTvSymptom.getText().toString())) {
            showToast("请选择治疗症状");
        } else if (StringUtil.checkNull(employedDocorTVWorktime.getText().toString())) {
            showToast("请选择开始执业时间");
        } else if (StringUtil.checkNull(goodat)) {
            showToast("请输入擅长内容");
        } else if (urlMap.size() == 0) {
            showToast("请添加职称证明");

        } else {
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();
            //医院、科室、治疗症状
            map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            sclAc.setVerifyUserInfoData("hospital", hospital);
            sclAc.setVerifyUserInfoData("hospitalName", hospitalName);
            sclAc.setVerifyUserInfoData("department", department);
            // A null treatment is stored as an empty string.
            sclAc.setVerifyUserInfoData("treatment", treatment == null ? "" : treatment);
            sclAc.setVerifyUserInfoData("treatmentName", treatmentName);

            // The displayed level text is not saved; the title code at the picked index is what
            // gets stored.
            zhicheng_code = titleList.get(zhicheng_index).getTitle_code();
            sclAc.setVerifyUserInfoData("userzhicheng", zhicheng_code);

            sclAc.setVerifyUserInfoData("goodat", goodat);
            sclAc.setVerifyUserInfoData("edubackground", edubackground);
            sclAc.setVerifyUserInfoData("practiceTime", practiceTime);
            sclAc.setVerifyUserInfoData("winning", winning);

            sclAc.setPicUrlList(urlMap);
            // putAll lets the activity's current values overwrite older saved values for the same
            // keys, while keys the activity does not hold are kept from the saved JSON.
            map.putAll(sclAc.getVerifyUserInfoMap());

            // Saved under the same per-user key that onViewCreated reads, so the next visit
            // restores this data; updateView then lets the host move on.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();
        }
    }

    @OnClick(R.id.employed_doctor_rl_level)
    public void selectLevel(View view) {
        // Request code 8888 routes the chosen level back to onActivityResult, which receives both
        // the label and its index.
        Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityOne(getActivity(), TYPE_ONE, "医生级别", LevelList);
        startActivityForResult(intent, 8888);
        getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);

    }

    @OnClick(R.id.employed_doctor_rl_hospital)
    public void selectHospital(View view) {
        Intent intent = new Intent(getActivity(), SearchHospitalSortCanAddActivity.class);
        // Request code 1111; a hospital can also arrive through AddHospitaleEvent, handled in
        // onEventMainThread.
        startActivityForResult(intent, 1111);
    }

    @OnClick(R.id.employed_doctor_rl_department)
    public void selectDepartment(View view) {
        Intent intent = new Intent(getActivity(), ChooseTechOffActivity.class);
        startActivityForResult(intent, 2222);
    }

    @OnClick(R.id.employed_doctor_rl_symptom)
    public void selectSymptom(View view) {
        // departmentId is only set by a department picker result in this session, so a restored
        // department alone does not unlock symptom selection.
        if (!StringUtil.checkNull(departmentId)) {
            Intent intent = CompleteInfoSymptomActivity.getCompleteinfoIntent(getActivity(), treatment, departmentId);
            startActivityForResult(intent, 3333);
        } else {
            showToast("请选择科室");
        }
    }

    @OnClick(R.id.employed_doctor_rl_work_time)
    public void selectWorktime(View view) {
        // The start date can only be picked after a symptom; picking a new department clears
        // treatment and so locks this again.
        if (!StringUtil.checkNull(treatment)) {
            // The picker opens at the last chosen year, month and day indices, or the initTimeData
            // defaults.
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(getActivity(), TYPE_DATE, "开始执业时间", YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(intent, 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            showToast("请先选择治疗症状");
        }
    }

    @OnClick(R.id.employed_doctor_ll_edu)
    public void eduContent(View view) {
        // Toggles the education section open or closed and swaps the arrow icon to match.
        if (employedDoctorLlEdu.getVisibility() == View.GONE) {
            employedDoctorLlEdu.setVisibility(View.VISIBLE);
            employedDoctorCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlEdu.setVisibility(View.GONE);
            employedDoctorCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.employed_doctor_ll_res)
    public void resContent(View view) {
        // Same toggle as eduContent, for the awards section.
        if (employedDoctorLlRes.getVisibility() == View.GONE) {
            employedDoctorLlRes.setVisibility(View.VISIBLE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlRes.setVisibility(View.GONE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        // With no pictures yet, a separate selection screen returns a complete picture map as
        // JSON. Once at least one picture exists, further pictures are added one at a time through
        // the camera or album dialog.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent i = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(i, REQUEST_CODE_SELECT_PIC);
        }
    }

    @OnClick(R.id.insert_pic_delete_one)
    void deletePicOne() {
        deletePics(0);
    }

    @OnClick(R.id.insert_pic_delete_two)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.insert_pic_delete_three)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.insert_pic_delete_four)
    void deletePicFour() {
        deletePics(3);
    }

    /**
     * Removes only that slot's key; the other slots keep their positions, so a gap can appear, and
     * upLoadPic fills the lowest free slot next.
     */
    private void deletePics(int index) {
        urlMap.remove(index);
        updateImg();
    }

    public void showChoosePicDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        String[] items = {"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Item 0 is the camera and item 1 the album, matching the order of the items
                // array.
                switch (i) {
                    case 0:
                        // The file name is kept in a field because the camera result only signals
                        // success; onActivityResult rebuilds the path from this name. The
                        // millisecond timestamp gives each capture its own file.
                        fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                        File file = new File(CommonContract.KEY_FILEPATH, fileName1);
                        if (!file.exists()) {
                            // Creates the target folder so the camera app can write the full-size
                            // image there via EXTRA_OUTPUT.
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(intent, REQEST_CODE_CAMERA);
                        break;
                    case 1:
                        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, REQEST_CODE_ALBUM);
                        break;
                }
            }
        });

        builder.setCancelable(true);
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.insert_pic_default)
    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Redraws the picture area from urlMap. Any pictures show the thumbnail strip and hand the map
     * to the host activity, none shows the large add-picture area. The small add button shows
     * while fewer than four slots are used. All frames are hidden first and only occupied slots
     * are shown again, so a deleted slot disappears.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            sclAc.setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);

        }
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }
        hideImgView();
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }
    }

    /**
     * 加载本地图片
     */
    private void setImag(int index) {
        // Loads from the local path (list position 1), not the server URL. Skipping the memory
        // cache keeps a slot from showing an old bitmap after its picture changes. The 0.1
        // thumbnail shows a tenth-size preview while the full image loads.
        Glide.with(getActivity()).
                load("file://" + urlMap.get(index).get(1)).
                priority(Priority.HIGH).
                thumbnail(0.1f).
                skipMemoryCache(true).
                into(img[index]);
    }

    /**
     * 抽取方法 隐藏图片
     */
    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    /**
     * 抽取方法 显示图片
     */
    public void showImgView(int index) {
        fr[index].setVisibility(View.VISIBLE);
    }

    /**
     * Uploads one local image. On code "0000" it stores the returned URL and the local path in the
     * first free slot 0 to 3; if all four are taken, nothing is stored. The loading dialog is
     * closed on success, on a server error code and on a network error.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            List<String> tempList = new ArrayList<>();
                            tempList.add(data.getUrl());
                            tempList.add(imgPath);
                            // Scanning from 0 reuses gaps left by deletes, for example with slots
                            // 0 and 2 used the new picture goes into slot 1.
                            for (int i = 0; i < 4; i++) {
                                if (!urlMap.containsKey(i)) {
                                    urlMap.put(i, tempList);
                                    break;
                                }
                            }
                            updateImg();
                        } else {
                            showToast("" + data.getMessage());

                        }
                        closeDialog();
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    String fileName1 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PIC:
                // -1 is Activity.RESULT_OK; each branch ignores cancelled results. Here the
                // selection screen's JSON replaces the whole picture map rather than merging into
                // it.
                if (resultCode == -1) {
                    String json = data.getStringExtra("urlMap");
                    // The TypeToken keeps the generic types so Gson builds integer keys and string
                    // lists, which containsKey(i) in updateImg needs.
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            //拍照回调
            case REQEST_CODE_CAMERA:
                if (resultCode == -1) {
                    String sdStatus = Environment.getExternalStorageState();
                    //检测sd是否可用
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                        return;
                    }

                    upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);

                }
                break;
            //相册回调
            case REQEST_CODE_ALBUM:
                if (resultCode == -1) {
                    String imgpath = "";
                    Uri uri = data.getData();
                    // Resolves the album content URI to a file path through the MediaStore DATA
                    // column, since upLoadPic takes a file path.
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    // When the cursor is null, empty or lacks the DATA column, imgpath stays "" and
                    // nothing is uploaded.
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {

                        imgpath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (!TextUtils.isEmpty(imgpath)) {
                        upLoadPic(imgpath);
                    }

                }
                break;
            case 1111:
                if (resultCode == -1) {
                    // Stores the picked hospital name and id both locally and in the host
                    // activity, the same way onEventMainThread does for an added hospital.
                    employedDoctorTvSelectone.setVisibility(View.GONE);
                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                    employedDocorTvHospital.setText(data.getStringExtra("hospitalName"));
                    hospitalName = data.getStringExtra("hospitalName");
                    hospital = data.getStringExtra("hospital");
                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    sclAc.setVerifyUserInfoData("hospitalName", data.getStringExtra("hospitalName"));
                    sclAc.setVerifyUserInfoData("hospital", hospital);

                }
                break;
            case 2222:
                if (resultCode == -1) {
                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                    employedDocorTvDepartment.setText(data.getStringExtra("departmentName"));
                    LogUtils.LOGD("TAG", data.getStringExtra("departmentName"));
                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    sclAc.setVerifyUserInfoData("departmentName", data.getStringExtra("departmentName"));
                    department = data.getStringExtra("department");
                    sclAc.setVerifyUserInfoData("department", department);
                    // Only this result sets departmentId, which unlocks the symptom picker.
                    departmentId = data.getStringExtra("departmentId");
                    // A new department makes the old symptoms invalid, so the label and treatment
                    // are cleared; the cleared treatment also locks the start-date picker again.
                    employedDocorTvSymptom.setText("");
                    treatment = "";
                }
                break;
            case 3333:
                if (resultCode == -1) {
                    employedDoctorTvSelectthree.setVisibility(View.GONE);
                    employedDocorTvSymptom.setVisibility(View.VISIBLE);
                    // "无" becomes an empty name; any other returned name loses its last character,
                    // for example "abc," becomes "abc". The same rule is applied again for the
                    // value sent to the activity.
                    treatmentName = data.getStringExtra("treatmentName").equals("无") ? "" : data.getStringExtra("treatmentName").substring(0, data.getStringExtra("treatmentName").length() - 1);
                    employedDocorTvSymptom.setText(treatmentName);
                    treatment = data.getStringExtra("treatment");
                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    sclAc.setVerifyUserInfoData("treatmentName", data.getStringExtra("treatmentName").equals("无") ? "" : data.getStringExtra("treatmentName").substring(0, data.getStringExtra("treatmentName").length() - 1));
                    sclAc.setVerifyUserInfoData("treatment", treatment);

                }
                break;

            case 8888:
                if (resultCode == -1) {
                    employedDoctorTVLevel.setVisibility(View.GONE);
                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                    zhicheng = data.getStringExtra("firstColum");
                    employedDocorTVLevel.setText(zhicheng);
                    // The index is kept because bindButton turns it into a title code; 0 is used
                    // if the picker sent none.
                    zhicheng_index = data.getIntExtra("firstIndex", 0);
                    LogUtils.LOGD("TAG", worktime);
                }
                break;

            case 9999:
                // A date that DateUtil rejects for the chosen year and month indices only shows a
                // toast, and the previous date is kept.
                if (resultCode == -1 && !DateUtil.isValidDay(data.getStringExtra("firstColum"), data.getIntExtra("secondIndex", 0), data.getIntExtra("thirdIndex", 0))) {
                    showToast("请选择有效的日期");
                } else if (resultCode == -1) {
                    employedDoctorTVWorktime.setVisibility(View.GONE);
                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                    // The year fallback is the same index initTimeData uses, pointing at "2012年".
                    int year1 = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int month1 = data.getIntExtra("secondIndex", 0);
                    int day1 = data.getIntExtra("thirdIndex", 0);

                    String year = data.getStringExtra("firstColum");
                    String month = data.getStringExtra("secondColum");
                    String day = data.getStringExtra("thirdColum");

                    currentYearIndex = year1;
                    currentMonthIndex = month1;
                    currentDayIndex = day1;
                    // The label joins the three wheel texts, for example "2015年" + "3月" + "8日"
                    // gives "2015年3月8日".
                    worktime = year + month + day;

                    employedDocorTVWorktime.setText(worktime);

                    // Builds yyyy-MM-dd from zero-based indices: month index 2 and day index 7
                    // give "2015-03-08". Indices up to 8 get a leading zero, so index 8 becomes
                    // "09" and index 9 becomes "10".
                    practiceTime = year.replace("年", "") + "-" + (month1 < 9 ? ("0" + (month1 + 1)) : (month1 + 1)) + "-" + (day1 < 9 ? ("0" + (day1 + 1)) : (day1 + 1));

                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    sclAc.setVerifyUserInfoData("practiceTime", practiceTime);
                    LogUtils.LOGD("practiceTime", practiceTime);
                }
                break;
        }

        // Runs after every result so the keyboard does not stay open when returning from a picker.
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    String treatmentName = "";

    /**
     * Callback from the host activity's button; all validation and saving go through bindButton.
     */
    @Override
    public void mCallBacl() {
        bindButton();
    }

    /**
     * Rebuilds the three date-wheel lists from the current calendar. Clearing first keeps repeated
     * calls from appending duplicates.
     */
    public void initTimeData() {
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
        }
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The year list runs from 1975 to the current year inclusive, so it has times + 1 entries.
        times = currentYear - 1975;

        // times - (currentYear - 2012) always equals 2012 - 1975 = 37, the index of "2012年",
        // whatever the current year is.
        currentYearIndex = times - (currentYear - 2012);
        currentMonthIndex = 0;
        currentDayIndex = 0;

        for (int i = 0; i <= times; i++) {
            YearTimeList.add((i + 1975) + "年");
        }

        // Months are labelled 1 to 12, so the month index is the month number minus one, which the
        // practiceTime formatting relies on.
        for (int i = 1; i <= 12; i++) {
            MonthTimeList.add(i + "月");
        }
        // The wheel lists all 31 days; a day past the end of the picked month is rejected when
        // the picker result comes back.
        for (int i = 1; i <= 31; i++) {
            DayTimeList.add(i + "日");
        }


    }


    /**
     * Invoked through EventBus on the main thread when a hospital is added elsewhere. It updates
     * the label and the host activity just like the hospital picker result, so this works even
     * without an onActivityResult call.
     */
    public void onEventMainThread(AddHospitaleEvent event) {
        employedDoctorTvSelectone.setVisibility(View.GONE);
        employedDocorTvHospital.setVisibility(View.VISIBLE);
        hospitalName = event.getHospitalName();
        hospital = event.getHospitalId();
        employedDocorTvHospital.setText(hospitalName);
        CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
        sclAc.setVerifyUserInfoData("hospitalName", hospitalName);
        sclAc.setVerifyUserInfoData("hospital", hospital);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in onCreateView; it happens when the fragment
        // is destroyed, not when only its view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Decodes a file scaled to roughly the screen size. The first pass with inJustDecodeBounds
     * reads only the dimensions, and the second decodes pixels with the chosen sample size.
     */
    public Bitmap adjustImage(String absolutePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, opt);

        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        @SuppressWarnings("deprecation")
        int screenWidth = display.getWidth();

        @SuppressWarnings("deprecation")
        int screenHeight = display.getHeight();

        // The sample size starts at 2 and is replaced only when the longer side exceeds the
        // matching screen side. For example, a 4000-pixel-wide landscape image on a
        // 1080-pixel-wide screen gets 4000 / 1080 = 3 by integer division, while an image that
        // fits the screen keeps 2.
        opt.inSampleSize = 2;// 默认像素压缩比例，压缩为原图的1/2
        if (picWidth > picHeight) {
            if (picWidth > screenWidth)
                opt.inSampleSize = picWidth / screenWidth;
        } else {
            if (picHeight > screenHeight)
                opt.inSampleSize = picHeight / screenHeight;
        }
        opt.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(absolutePath, opt);
        return bm;
    }
}
