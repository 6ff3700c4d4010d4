/*
 * Collects a nurse's employment details (hospital, department, start-of-practice date, specialty,
 * education, awards) and up to four certificate photos inside CompleteInfoActivity. On view
 * creation it restores earlier answers from per-user JSON strings in CaiboSetting. Hospital,
 * department, date and picture choices come back through onActivityResult, and each value is also
 * pushed to the host activity with setVerifyUserInfoData. Photos are uploaded one at a time and
 * kept in urlMap by slot. When the activity fires mCallBacl, bindButton validates the form, writes
 * the merged answers back to CaiboSetting and tells the activity to move on.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Must be hosted by CompleteInfoActivity: nearly every handler casts getActivity() to it without a
 * check.
 */
public class EmployedInfoNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Request code for SelectZhichengPicActivity, which returns a whole picture map as JSON under
     * the "urlMap" extra.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    /**
     * Request code for the camera capture intent; the result is read from the file named by
     * fileName1.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    /**
     * Picker mode passed to PracticingTimeWheelViewActivity for the three-column year/month/day
     * wheel.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_DATE = 4;
    @Bind(R.id.employed_nurse_selectone_tv)
    TextView employedNurseSelectone;
    @Bind(R.id.employed_nurse_tv_hospital)
    TextView employedNurseTvHospital;
    @Bind(R.id.employed_nurse_tv_department)
    TextView employedNurseTvDepartment;
    @Bind(R.id.employed_nurse_tv_work_time)
    TextView employedNurseTVWorktime;
    @Bind(R.id.employed_nurses_tv_work_time)
    TextView employedNursesTVWorktime;
    @Bind(R.id.employed_nurse_et_edu)
    EditText employedNurseEtEdu;
    @Bind(R.id.employed_nurse_et_res)
    EditText employedNurseEtRes;
    @Bind(R.id.employed_nurse_et_goodat)
    EditText employedNurseEtGoodat;
    @Bind(R.id.employed_nurse_selecttwo_tv)
    TextView employedNurseSelectTwo;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_nurse_checkedone)
    ImageView employedNurseCheckedone;
    @Bind(R.id.employed_nurse_checkedtwo)
    ImageView employedNurseCheckedtwo;
    @Bind(R.id.employed_nurse_ll_edu)
    LinearLayout employedNurseLlEdu;
    @Bind(R.id.employed_nurse_ll_res)
    LinearLayout employedNurseLlRes;
    @Bind(R.id.employed_nurse_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
    @Bind(R.id.employed_nurse_rl_work_time)
    RelativeLayout employedNurseRlWorktime;
    /**
     * Values that are sent or saved: hospital and department hold ids from the pickers,
     * practiceTime is the yyyy-MM-dd form, and worktime is the label shown on screen.
     */
    String goodat = "", edubackground = "", winning = "", hospital = "", department = "", practiceTime = "", worktime = "";
    /**
     * Wheel labels built by initTimeData: years from 1975 to the current year, months 1 to 12 and
     * days 1 to 31.
     */
    ArrayList<String> YearTimeList = new ArrayList<String>();
    ArrayList<String> MonthTimeList = new ArrayList<String>();
    ArrayList<String> DayTimeList = new ArrayList<String>();
    AlertDialog photoDialog;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    /**
     * The current* indices are the wheel positions the date picker opens at; they are updated
     * after each valid pick.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    int currentYearIndex;
    int currentMonthIndex;
    int currentDayIndex;
    /**
     * Number of years from 1975 to now, which is also the index of the current year in
     * YearTimeList.
     */
    int times;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;
    /**
     * Pixel size of the take-photo drawable, measured at the end of onViewCreated.
     */
    float mWidths;
    float mHeights;
    Bitmap defaultBit;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Certificate slots 0 to 3. Each value is a list whose element 0 is the uploaded URL and
     * element 1 is the local file path. Keys can have gaps after a delete.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * Slot-indexed views filled by initData, so img[i] and fr[i] always match urlMap key i.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    /**
     * Name of the file the camera is asked to write. It lives between launching the camera and
     * handling its result.
     */
    String fileName1 = "";

    public static EmployedInfoNurseFragment newInstance() {
        EmployedInfoNurseFragment fragment = new EmployedInfoNurseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded because onCreateView can run again on the same instance while
        // the registration from the first call is still active; it is only undone in onDestroy.
        View view = inflater.inflate(R.layout.fragment_employed_info_nurse, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view arrays must be filled before updateImg runs below, because updateImg indexes fr
        // and img.
        initData();
        initTimeData();


        // Saved form answers are stored per account, so switching users does not mix their drafts.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        final CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();

        HashMap<String, String> map = cActivity.jsonToMap(jsonString);

        // A stored name that is only a comma is treated as unset. The displayed name is taken from
        // the activity's verify map, while the id comes from the saved map.
        if (!StringUtil.checkNull(map.get("hospitalName")) && !map.get("hospitalName").equals(",")) {
            hospital = map.get("hospital");
            employedNurseSelectone.setVisibility(View.GONE);
            employedNurseTvHospital.setVisibility(View.VISIBLE);
            employedNurseTvHospital.setText(cActivity.getVerifyUserInfoMap().get("hospitalName"));
        }

        if (!StringUtil.checkNull(map.get("departmentName"))) {
            department = map.get("department");
            employedNurseSelectTwo.setVisibility(View.GONE);
            employedNurseTvDepartment.setVisibility(View.VISIBLE);
            employedNurseTvDepartment.setText(cActivity.getVerifyUserInfoMap().get("departmentName"));
        }

        if (!StringUtil.checkNull(map.get("goodat"))) {
            goodat = map.get("goodat");
            employedNurseEtGoodat.setText(goodat);
        }

        if (!StringUtil.checkNull(map.get("edubackground"))) {
            edubackground = map.get("edubackground");
            employedNurseEtEdu.setText(edubackground);
        }

        if (!StringUtil.checkNull(map.get("winning"))) {
            winning = map.get("winning");
            employedNurseEtRes.setText(winning);
        }

        // Certificate pictures are saved under a separate per-user key and restored as the slot
        // map.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = cActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }

        // Hides the soft keyboard when the user drags the form. Returning false lets the
        // ScrollView still handle the scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE && getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // The watchers are added after the restored text has been set, so restoring does not echo
        // values back to the activity. From here on every keystroke updates both the field and the
        // activity's verify data.
        employedNurseEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goodat = s.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                cActivity.setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        employedNurseEtEdu.addTextChangedListener(new TextWatcher() {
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

        employedNurseEtRes.addTextChangedListener(new TextWatcher() {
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

        // The drawable is decoded only to read its size.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();
    }

    /**
     * Maps slot index to views: slot 0 is the first picture frame, through slot 3.
     */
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

    @OnClick(R.id.employed_nurse_rl_hospital)
    public void selectHospital(View v) {
        // The chosen hospital comes back under request code 1111 in onActivityResult; a hospital
        // can also arrive through an AddHospitaleEvent.
        Intent intent = new Intent(getActivity(), SearchHospitalSortCanAddActivity.class);
        startActivityForResult(intent, 1111);
    }

    @OnClick(R.id.employed_nurse_rl_department)
    public void selectDepartment(View view) {
        // The chosen department comes back under request code 2222.
        Intent intent = new Intent(getActivity(), ChooseTechOffActivity.class);
        startActivityForResult(intent, 2222);
    }


    @OnClick(R.id.employed_nurse_rl_work_time)
    public void selectWorktime(View view) {

        // The date picker is only offered once a department id is set; otherwise a toast asks the
        // user to choose a department first.
        if (!StringUtil.checkNull(department)) {
            // The current indices are passed so the wheel opens at the last valid choice, or at
            // 2012 before any pick.
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(getActivity(), TYPE_DATE, "开始执业时间", YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(intent, 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            showToast("请先选择科室");
        }
    }


    @OnClick(R.id.employed_edu_content)
    public void eduContent(View view) {
        // Toggles the education section and flips the arrow icon between the expanded and
        // collapsed images.
        if (employedNurseLlEdu.getVisibility() == View.GONE) {
            employedNurseLlEdu.setVisibility(View.VISIBLE);
            employedNurseCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlEdu.setVisibility(View.GONE);
            employedNurseCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.employed_res_content)
    public void resContent(View view) {
        // Same expand and collapse toggle for the awards section.
        if (employedNurseLlRes.getVisibility() == View.GONE) {
            employedNurseLlRes.setVisibility(View.VISIBLE);
            employedNurseCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlRes.setVisibility(View.GONE);
            employedNurseCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.insert_pic_one_delete)
    void deletePicOne() {
        deletePics(0);
    }

    @OnClick(R.id.insert_pic_two_delete)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.insert_pic_three_delete)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.insert_pic_four_delete)
    void deletePicFour() {
        deletePics(3);
    }

    /**
     * Removing the key leaves a gap without renumbering the other slots. For example, with slots
     * {0,1,2}, deleting 1 leaves {0,2}, and the next upload fills slot 1.
     */
    private void deletePics(int index) {
        urlMap.remove(index);
        // 删数据

        updateImg();
        // 改UI
    }

    /**
     * Offers camera or gallery. Both results arrive in onActivityResult and end in upLoadPic.
     */
    public void showChoosePicDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        String[] items = {"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // A timestamped name gives each capture its own file; the name is kept in
                        // a field because the camera result intent does not carry it back here.
                        fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                        File file = new File(CommonContract.KEY_FILEPATH, fileName1);//保存图片的路径
                        if (!file.exists()) {
                            // Creates the target directory so the camera app can write the file to
                            // EXTRA_OUTPUT.
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));//设置拍照保存路径和文件名
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(intent, REQEST_CODE_CAMERA);
                        break;
                    case 1:
                        // Gallery pick returns a content URI, which is resolved to a file path
                        // under REQEST_CODE_ALBUM.
                        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, REQEST_CODE_ALBUM);

                        break;

                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    @OnClick(R.id.employed_clickAddPic_ll)
    void choosePic() {
        showChoosePicDialog();
    }

    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        // With no pictures yet the full picture selection screen is opened; after that, single
        // photos are added through the dialog.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Rebuilds the picture area from urlMap. Every frame is hidden first, then only occupied slots
     * are shown, so stale frames from deleted slots disappear.
     */
    public void updateImg() {
        // Only a non-empty map is pushed to the activity here; an empty map just swaps back to the
        // first add-picture row.
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            sclAc.setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }

        // The extra add tile stays visible while fewer than four slots are filled.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }
        hideImgView();
        // 改UI
        for (int i = 0; i < 4; i++) {
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }
    }

    private void setImag(int index) {
        Glide.with(getActivity())
                .load("file://" + urlMap.get(index).get(1))
                .priority(Priority.HIGH)
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .into(img[index]);
    }

    public void hideImgView() {
        for (int i = 0; i < fr.length; i++) {
            fr[i].setVisibility(View.GONE);
        }
    }

    public void showImgView(int index) {
        fr[index].setVisibility(View.VISIBLE);
    }

    /**
     * Uploads one local image and, on success, stores the pair [remote URL, local path] in the
     * lowest free slot.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData data) {
                // "0000" is the success code; any other code shows the server message and leaves
                // urlMap unchanged.
                if (TextUtils.equals("0000", data.getCode())) {
                    ArrayList<String> tempList = new ArrayList<>();
                    tempList.add(data.getUrl());
                    tempList.add(imgPath);
                    // Fills the first missing key from 0 to 3. If all four are taken, the loop
                    // stores nothing, but the view is still refreshed.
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
                // The progress dialog is closed on both the success and the error path.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    String json = data.getStringExtra("urlMap");
                    // The TypeToken keeps the map keys as Integer, so containsKey(i) in updateImg
                    // matches the slot numbers.
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    // The returned map replaces the current one entirely instead of being merged
                    // with it.
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            case REQEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {

                    // If external storage is not mounted the method returns early, which also
                    // skips the keyboard hiding at the end.
                    String sdStatus = Environment.getExternalStorageState();
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
                        return;
                    }
                    // Rebuilds the same path that was handed to the camera from KEY_FILEPATH and
                    // fileName1.
                    upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                }
                break;
            case REQEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    String imgpath = "";
                    Uri uri = data.getData();
                    // Resolves the picked content uri to a file path through the DATA column. If
                    // the cursor has no row or no such column, the path stays empty and nothing is
                    // uploaded.
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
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
                if (resultCode == Activity.RESULT_OK) {
                    employedNurseSelectone.setVisibility(View.GONE);
                    employedNurseTvHospital.setVisibility(View.VISIBLE);
                    // The display name and the hospital id are stored separately: the name is
                    // shown and the id is what bindButton saves.
                    employedNurseTvHospital.setText(data.getStringExtra("hospitalName"));
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("hospitalName", data.getStringExtra("hospitalName"));

                    hospital = data.getStringExtra("hospital");
                    ca.setVerifyUserInfoData("hospital", hospital);

                }
                break;
            case 2222:
                if (resultCode == Activity.RESULT_OK) {
                    employedNurseSelectTwo.setVisibility(View.GONE);
                    employedNurseTvDepartment.setVisibility(View.VISIBLE);

                    // A missing department name is shown as empty, but the raw extra, possibly
                    // null, is still passed to the activity.
                    employedNurseTvDepartment.setText(data.getStringExtra("departmentName") == null ? "" : data.getStringExtra("departmentName"));
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("departmentName", data.getStringExtra("departmentName"));


                    // Setting the department id here is what unlocks the date picker in
                    // selectWorktime.
                    department = data.getStringExtra("department");
                    ca.setVerifyUserInfoData("department", department);
                }
                break;
            case 9999:
                // A pick that comes back OK but fails DateUtil.isValidDay only shows a toast and
                // keeps the old date. Any non-OK result falls through both branches unchanged.
                if (resultCode == Activity.RESULT_OK && !DateUtil.isValidDay(data.getStringExtra("firstColum"), data.getIntExtra("secondIndex", 0), data.getIntExtra("thirdIndex", 0))) {
                    showToast("请选择有效的日期");
                } else if (resultCode == Activity.RESULT_OK) {
                    employedNurseTVWorktime.setVisibility(View.GONE);
                    employedNursesTVWorktime.setVisibility(View.VISIBLE);

                    // The fallback index is times - (currentYear - 2012) = 2012 - 1975 = 37, which
                    // is the position of 2012 in YearTimeList.
                    int year1 = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int month1 = data.getIntExtra("secondIndex", 0);
                    int day1 = data.getIntExtra("thirdIndex", 0);
                    String year = data.getStringExtra("firstColum");
                    String month = data.getStringExtra("secondColum");
                    String day = data.getStringExtra("thirdColum");
                    // The picked indices are saved so the next picker opens at this date.
                    currentYearIndex = year1;
                    currentMonthIndex = month1;
                    currentDayIndex = day1;
                    worktime = year + month + day;

                    employedNursesTVWorktime.setText(worktime);
                    // Zero-based indices become 1-based and zero-padded. For example, year
                    // "2015年", month index 2 and day index 8 give "2015-03-09"; month index 9
                    // gives "10" with no padding.
                    practiceTime = year.replace("年", "") + "-" + (month1 < 9 ? ("0" + (month1 + 1)) : (month1 + 1)) + "-" + (day1 < 9 ? ("0" + (day1 + 1)) : (day1 + 1));
                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    sclAc.setVerifyUserInfoData("practiceTime", practiceTime);
                    LogUtils.LOGD("practiceTime", practiceTime);
                }
                break;
        }

        // Hides any keyboard left open after returning from a picker, for every request code
        // except the early camera return.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否跳转页面
     */
    private void bindButton() {
        // Checks run in order and only the first missing item shows a toast. Education and awards
        // are optional, while specialty text and at least one picture are required.
        if (StringUtil.checkNull(employedNurseTvHospital.getText().toString())) {
            showToast("请选择医院");
        } else if (StringUtil.checkNull(employedNurseTvDepartment.getText().toString())) {
            showToast("请选择科室");
        }  else if (StringUtil.checkNull(employedNursesTVWorktime.getText().toString())) {
            showToast("请选择开始执业时间");
        } else if (StringUtil.checkNull(goodat)) {
            showToast("请输入擅长内容");
        } else if (urlMap.size() == 0) {
            showToast("请添加职称证明");
        } else {
            // The form is valid past this point: the values go to the activity, are merged into
            // the saved JSON, and the activity is asked to continue.
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();

            Map<String, String> userinfoMap = new HashMap<String, String>();

            // The saved map is re-read and updated, not rebuilt, so keys this form does not own
            // are kept when it is written back.
            HashMap<String, String> map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            sclAc.setVerifyUserInfoData("hospital", hospital);
            sclAc.setVerifyUserInfoData("department", department);
            sclAc.setVerifyUserInfoData("goodat", goodat);
            sclAc.setVerifyUserInfoData("edubackground", edubackground);
            sclAc.setVerifyUserInfoData("winning", winning);
            sclAc.setVerifyUserInfoData("practiceTime", practiceTime);
            map.put("hospital", hospital);
            // The names are saved from the displayed text so that onViewCreated can show them
            // again on the next visit.
            map.put("hospitalName", employedNurseTvHospital.getText().toString());
            map.put("department", department);
            map.put("departmentName", employedNurseTvDepartment.getText().toString());
            map.put("goodat", goodat);
            map.put("edubackground", edubackground);
            map.put("winning", winning);
            map.put("practiceTime", practiceTime);
            sclAc.setPicUrlList(urlMap);

            // Saved under the same per-user key that onViewCreated reads.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void mCallBacl() {
        bindButton();
    }

    //初始化时间数据
    public void initTimeData() {
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR); //获取年份
        currentMonth = c.get(Calendar.MONTH) + 1;//获取月份
        currentDay = c.get(Calendar.DATE);//获取日
        times = currentYear - 1975;
        // Starts the year wheel at 2012: for example, if currentYear is 2020, times is 45 and the
        // index is 45 - 8 = 37.
        currentYearIndex = times - (currentYear - 2012);
        currentMonthIndex = 0;
        currentDayIndex = 0;
        // The loop includes j == times, so the list runs from 1975 through the current year, times
        // + 1 entries in all.
        for (int j = 0; j <= times; j++) {
            YearTimeList.add(1975 + j + "年");
        }
        for (int j = 1; j <= 12; j++) {
            MonthTimeList.add(j + "月");
        }
        // The wheel lists all 31 days; a day past the end of the picked month is rejected when
        // the picker result comes back.
        for (int j = 1; j <= 31; j++) {
            DayTimeList.add(j + "日");
        }
    }


    /**
     * EventBus delivers AddHospitaleEvent on the main thread; it applies the same hospital name
     * and id updates as the 1111 result.
     */
    public void onEventMainThread(AddHospitaleEvent event) {
        employedNurseSelectone.setVisibility(View.GONE);
        employedNurseTvHospital.setVisibility(View.VISIBLE);
        employedNurseTvHospital.setText(event.getHospitalName());
        hospital = event.getHospitalId();

        CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
        ca.setVerifyUserInfoData("hospitalName", event.getHospitalName());
        ca.setVerifyUserInfoData("hospital", hospital);
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Decodes in two passes: the first reads only the image bounds, and the second decodes pixels
     * with a sample size based on the screen.
     */
    public Bitmap adjustImage(String absolutePath) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // 这个isjustdecodebounds很重要
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, opt);
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // The sample size is 2 unless the longer side exceeds the matching screen side; then it is
        // the integer ratio. For example, 4000x3000 on a 1080-wide screen gives 4000 / 1080 = 3.
        opt.inSampleSize = 2;
        if (picWidth > picHeight) {
            if (picWidth > screenWidth)
                opt.inSampleSize = picWidth / screenWidth;
        } else {
            if (picHeight > screenHeight)
                opt.inSampleSize = picHeight / screenHeight;
        }
        // Turned back off so the second decode returns a real bitmap.
        opt.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(absolutePath, opt);
        return bm;
    }

    /**
     * Decodes at a fixed quarter scale with 2 bytes per pixel. For example, 4000x3000 becomes
     * 1000x750. Returns null if the file cannot be opened.
     */
    public Bitmap adjustImageNew(String absolutePath) {
        Bitmap bm = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // 这个isjustdecodebounds很重要
        opt.inJustDecodeBounds = true;
        opt.inTempStorage = new byte[100 * 1024];
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inSampleSize = 4;
        // The final value is false, so decodeStream returns pixels and not only bounds.
        opt.inJustDecodeBounds = false;
        opt.inInputShareable = true;
        FileInputStream in = null;
        try {
            in = new FileInputStream(absolutePath);
            bm = BitmapFactory.decodeStream(in, null, opt);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not decoding succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bm;
    }
}
