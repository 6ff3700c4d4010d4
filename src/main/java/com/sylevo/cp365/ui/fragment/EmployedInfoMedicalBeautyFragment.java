/*
 * Collects a beautician's or cosmetic doctor's employment details: the institution, a
 * self-introduction and up to four certificate pictures, plus an agreement checkbox. When the view
 * is created it restores a per-user draft from CaiboSetting and keeps CompleteInfoActivity's
 * verify map in step as the user edits. Pictures come from SelectZhichengPicActivity, the camera
 * or the gallery. Each camera or gallery image is uploaded and stored in urlMap under the first
 * free slot 0 to 3, and updateImg redraws the four frames from that map. mCallBacl is the
 * OnButtonClick callback; it validates the inputs, pushes them to the activity, persists the draft
 * and asks the activity to update its view.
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
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.GetInstitutionListActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

import rx.functions.Action1;

/**
 * Implements CompleteInfoActivity.OnButtonClick so that the host activity's button reaches
 * mCallBacl.
 */
public class EmployedInfoMedicalBeautyFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;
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
    @Bind(R.id.employed_info_tv_uploadpicture)
    TextView cuirutishitv;
    @Bind(R.id.confirm_care_dialog_btn)
    Button confirmBtn;
    @Bind(R.id.experience_care_Ll)
    LinearLayout experiencecareLl;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_tv_care_exp)
    TextView employedTvExperience;
    @Bind(R.id.employed_hospital_tv_selectone)
    TextView tv_employed_hospital;
    @Bind(R.id.employed_my_introduction_et)
    EditText et_my_introduction;
    @Bind(R.id.employed_tv_protocal)
    TextView mTvEmployed_protocal;
    @Bind(R.id.employed_cb_beauty)
    CheckBox mCbEmployed_beauty;

    @OnClick(R.id.employed_tv_protocal)
    public void checkProtocal() {
    }
    /**
     * The chosen institution comes back through onActivityResult under REQUEST_CODE_HOSP, which
     * sets both hospital and hospitalName.
     */
    @OnClick(R.id.employed_hospital_tv_selectone)
    public void selectLevel() {
        Intent intent = new Intent(getActivity(), GetInstitutionListActivity.class);
        startActivityForResult(intent,REQUEST_CODE_HOSP);
    }



    /*弹出框*/
    SelecteExperienceDialog mDialog;
    private Button button;
    float mWidths;
    float mHeights;
    Bitmap defaultBit;

    /**
     * Keys are slot indexes 0 to 3 that match the img and fr arrays. Each value holds the uploaded
     * URL at index 0 and the local file path at index 1. Keys can have gaps after a deletion,
     * because new pictures fill the lowest free key.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<Integer, List<String>>();


    /**
     * These request codes, plus the literal 1111, select the branch taken in onActivityResult.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    public static final int REQUEST_CODE = 5;
    public static final int REQUEST_CODE_HOSP = 6;
    public static final int REQUEST_CODE_SELECT_PIC = 7;
    /**
     * Filled by initData, where array index equals the urlMap slot key.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    AlertDialog photoDialog;
    private TextView photodialog_cancle_btn;

    /*获取不同的身份id*/
    public static final String BEAUTICIAN = "016";      //美容师
    /**
     * Compared with the saved userpartid to choose the screen title.
     */
    public static final String COSMETIC = "017";


    private TextView tv_title;

    public static EmployedInfoMedicalBeautyFragment newInstance() {
        EmployedInfoMedicalBeautyFragment fragment = new EmployedInfoMedicalBeautyFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_medical_beauty, container, false);
        // Both views are looked up in the host activity's layout, not the fragment's, so the
        // activity must contain these ids.
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = (TextView) getActivity().findViewById(R.id.completeinfo_title);
        return view;
    }

    /**
     * Longitude first, then latitude, joined by an underscore; filled from the REQUEST_CODE
     * result.
     */
    String addressLatitudeLongitude = "";   //保存经纬度
    /**
     * The institution id that is sent in the verify data, while hospitalName is only shown and
     * persisted.
     */
    String hospital = "";                   //接口用医院
    private String hospitalName = "";       //显示用医院名称
    String userpartid = "";
    private String myIntroduction = "";     //本人简介
    /**
     * Saved experience in years; it is shown with a "年" suffix when restored.
     */
    String years = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updateImg below, because updateImg indexes the img and fr arrays.
        initData();

        /** 前期采集信息 */
        mProviceList = Arrays.asList(chinaCity.getSheng());

        // The draft is stored under "completeinfouserdata" plus the current userId, so each
        // account keeps its own draft; jsonToMap turns it into key/value pairs.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();

        HashMap<String, String> map = cActivity.jsonToMap(jsonString);

        userpartid = map.get("userpartid");
        // The title is picked from the role id; any other value leaves the title text unchanged.
        if (userpartid.equals(BEAUTICIAN)) {
            tv_title.setText("美容师从业信息");
        } else if (userpartid.equals(COSMETIC)) {
            tv_title.setText("整形医生从业信息");
        }
        // A saved field is applied only when StringUtil.checkNull rejects it as empty, and the
        // text is aligned left once a real value is shown.
        if (!StringUtil.checkNull(map.get("experienced"))) {
            years = map.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        if (!StringUtil.checkNull(map.get("institution"))) {
            hospital = map.get("institution");
            hospitalName = map.get("institutionName");
            tv_employed_hospital.setText(hospitalName);
            tv_employed_hospital.setGravity(Gravity.LEFT);
        }
        if (!StringUtil.checkNull(map.get("introduction"))) {
            myIntroduction = map.get("introduction");
            et_my_introduction.setText(myIntroduction);
        } else {
            myIntroduction = "";
            et_my_introduction.setText("");
        }

        // Pictures are persisted under a separate per-user key and restored as the slot map before
        // the frames are redrawn.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = cActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }


        /*设置弹出框图片的宽高*/
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.employed_info_takephotos);
        // The size of the take-photo drawable is decoded only to record its width and height in
        // mWidths and mHeights.
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

        // The watcher is attached after the restored text is set, so restoring the draft does not
        // push the introduction to the activity again.
        initEdittext();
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


    private void initEdittext() {
        et_my_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is pushed to the activity, so clearing the field leaves the
                // last value there. mCallBacl reads the field itself, so an empty introduction is
                // still caught there.
                if (!TextUtils.isEmpty(s.toString())) {
                    myIntroduction = s.toString();
                    CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                    cActivity.setVerifyUserInfoData("introduction", myIntroduction);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Filled with province names from chinaCity in onViewCreated.
     */
    List<String> mProviceList = new ArrayList<String>();
    SelectProviceWheelAdapter selectProviceAdapter;
    ChinaCity chinaCity = new ChinaCity();

    @Override
    public void mCallBacl() {
        // Checks run in the order institution, introduction, pictures, agreement. The first
        // failure shows a toast and nothing is saved.
        if (StringUtil.checkNull(tv_employed_hospital.getText().toString())) {
            showToast("请选择机构");
        } else if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
            showToast("请填写本人简介");
        } else if (urlMap.size() == 0) {
            showToast("请添加职称证明");
        } else if (!mCbEmployed_beauty.isChecked()) {

            showToast("请勾选协议");
        } else {

            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            Map<String, String> dataMap = new HashMap<>();
            // The persisted draft is reloaded and merged into the activity's verify map first, so
            // the current institution and introduction set next overwrite any older values.
            HashMap<String, String> map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            sclAc.getVerifyUserInfoMap().putAll(map);
            sclAc.setVerifyUserInfoData("institution", hospital);
            sclAc.setVerifyUserInfoData("introduction", et_my_introduction.getText().toString());
            sclAc.setPicUrlList(urlMap);

            map.put("institution", hospital);
            map.put("institutionName", hospitalName);
            map.put("introduction", et_my_introduction.getText().toString());
            // The draft is written back with institutionName as well, so a later onViewCreated can
            // show the name rather than only the id.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();
        }
    }




    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        // With no pictures yet, the full picker activity is opened and its result replaces urlMap.
        // Once any picture exists, a single picture is added through the camera or album dialog.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent,REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Tapping a filled frame deletes that slot; the other slots keep their keys, so the remaining
     * pictures do not shift.
     */
    @OnClick(R.id.insert_pic_fram_one)
    void deletePicOne() {
        deletePics(0);
    }

    @OnClick(R.id.insert_pic_fram_two)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.insert_pic_fram_three)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.insert_pic_fram_four)
    void deletePicFour() {
        deletePics(3);
    }

    private void deletePics(int index) {
        // The int is boxed to an Integer key. Example: slots {0,1,2}, deleting 1 leaves {0,2}, and
        // the next upload fills key 1.
        urlMap.remove(index);
        updateImg();

    }


    @OnClick(R.id.insert_pic_default)
    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Holds the camera file name between launching the camera and its result, where the upload
     * path is rebuilt from it.
     */
    String fileName1 = "";

    public void showChoosePicDialog() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        final String[] items = new String[]{"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        // A timestamp-based name such as "<millis>_yihu.jpg" under
                        // CommonContract.KEY_FILEPATH. The parent directories are created first
                        // because the camera writes straight to this file through EXTRA_OUTPUT.
                        fileName1 = System.currentTimeMillis()
                                + "_yihu.jpg";

                        File file = new File(CommonContract.KEY_FILEPATH,
                                fileName1);
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(file));
                        // 限制图片大小
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(intent, REQEST_CODE_CAMERA);
                        break;
                    case 1:
                        // The picked content URI is resolved to a file path in the
                        // REQEST_CODE_ALBUM branch.
                        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent2, REQEST_CODE_ALBUM);
                        break;

                }
            }
        });

        builder.setCancelable(true);
        builder.create().show();
    }

    public void updateImg() {
        // When any picture exists, the add prompt is swapped for the picture row, and the map is
        // pushed to the activity so it always holds the current slots.
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);

            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            sclAc.setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }

        // The default add image stays visible while fewer than four slots are filled.
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }

        //清除图片显示
        hideImgView();
        //显示已有裁剪图片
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

    private void upLoadPic(final String imgPath) {
        // The progress dialog is closed on both the success and the error path.
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData data) {
                // "0000" marks success. The list is built as [url, local path], and setImag relies
                // on that order.
                if (TextUtils.equals("0000", data.getCode())) {
                    ArrayList<String> tempList = new ArrayList<String>();
                    tempList.add(data.getUrl());
                    tempList.add(imgPath);

                    // The picture goes into the lowest missing key. Example: keys {0,2} means it
                    // goes to 1. If all four keys are taken, the loop finds no slot and the
                    // picture is not stored.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras default to 0.0. Example: Lon 116.4 and Lat 39.9 give
                    // "116.4_39.9".
                    addressLatitudeLongitude = data.getDoubleExtra("Lon", 0.00) + "_" + data.getDoubleExtra("Lat", 0.00);
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    ca.setVerifyUserInfoData("address", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                }
                break;
            case REQUEST_CODE_HOSP:
                if (resultCode == Activity.RESULT_OK) {
                    // A null extra is stored as "", so later setText and map writes never receive
                    // null.
                    hospital = data.getStringExtra("hospital") == null ? "" : data.getStringExtra("hospital");     // 保存机构id
                    hospitalName = data.getStringExtra("hospitalName") == null ? "" : data.getStringExtra("hospitalName");   // 机构名字
                    tv_employed_hospital.setText(hospitalName);
                    tv_employed_hospital.setGravity(Gravity.LEFT);
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    Log.i("hospital", hospital + "!!!!!!!!!!!!!!!!!!!!!");
                    ca.setVerifyUserInfoData("institution", hospital);
                    ca.setVerifyUserInfoData("institutionName", hospitalName);
                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                if(resultCode == Activity.RESULT_OK){
                    String json = data.getStringExtra("urlMap");
                    // The TypeToken makes Gson build Integer keys, so the containsKey(i) checks
                    // with int slots match. The whole map is replaced by the picker's result.
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            case REQEST_CODE_CAMERA:

                if (resultCode == Activity.RESULT_OK) {
                    // Uploads only when external storage is mounted; otherwise it returns early
                    // and skips the keyboard hiding below.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);


                    } else {
                        return;
                    }
                }
                break;

            case REQEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    String imgpath = "";

                    Uri uri = data.getData();
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                        // The path is read from the "_data" column. If the cursor is null, empty
                        // or lacks that column, imgpath stays "" and nothing is uploaded.
                        imgpath = cursor.getString(cursor.getColumnIndex("_data"));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // An empty path means the album lookup failed, and no upload starts.
                    if (!TextUtils.isEmpty(imgpath)) {
                        upLoadPic(imgpath);
                    }

                }
                break;

            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedTvExperience.setGravity(Gravity.LEFT);
                    // Shows years as already stored, without the "年" suffix added in
                    // onViewCreated.
                    employedTvExperience.setText(years);
                }
                break;

            default:
                break;
        }
        // After any result, the soft keyboard is hidden if some view still has focus.
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the bounds first, then decodes with a sample size that fits the longer side to the
     * matching screen dimension.
     */
    public Bitmap adjustImage(String absolutePath) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // read only the picture size first
        BitmapFactory.decodeFile(absolutePath, opt);
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // The default of 2 applies when the picture fits the screen. Example: a 4000x3000 picture
        // on a 1080-wide screen gives 4000/1080 = 3 by integer division.
        opt.inSampleSize = 2;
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

    /**
     * Wheel adapter that shows each string of list in the tv_fee view of item_select_province; the
     * item count is the list size.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected SelectProviceWheelAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_select_province, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }


}
