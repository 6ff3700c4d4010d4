/*
 * Collects a user's work details (level, years of experience, address with coordinates, a
 * self-introduction and up to four certificate pictures) and hands them to the hosting
 * CompleteInfoActivity. On view creation it restores earlier entries from JSON that CaiboSetting
 * keeps under keys ending in the current account's userId. Most selections return through
 * onActivityResult, are shown in the matching view and are pushed at once into the activity's
 * verify map. Pictures live in urlMap, keyed by slot 0 to 3. upLoadPic fills the first free slot,
 * and updateImg redraws the four frames from the map. When the activity calls mCallBacl, the
 * fields are checked in a fixed order, then merged with the stored JSON and written back.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelectLevelActivity;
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
 * Every method casts getActivity() to CompleteInfoActivity, so the fragment only works when hosted
 * by that activity. That activity calls mCallBacl through OnButtonClick to validate and save the
 * page.
 */
public class EmployedInfoHeathFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    /**
     * 康复治疗师
     */
    public static final  String REHABILITATION_ZHILIAOSHI = "015";
    /**
     * 公共营养师
     */
    public static final  String PUBLIC_YINGYANGSHI        = "012";
    private static final int    REQEST_CODE_CAMERA        = 100; // 表示返回拍照取图片
    private static final int    REQEST_CODE_ALBUM         = 101; // 表示返回本地取图片
    /**
     * Request code for BaiduMapActivity. Its result carries the "Address" string and the "Lon" and
     * "Lat" doubles.
     */
    public static final  int    REQUEST_CODE              = 5;
    public static final  int    REQUEST_CODE_LEVEL        = 6;
    public static final  int    REQUEST_CODE_SELECT_PIC   = 7;
    /**
     * 保健按摩师
     */
    public static final  String HEALTH_ANMOSHI            = "013";
    /**
     * 健康管理师
     */
    public static final  String HEALTH_GUANLISHI          = "014";
    /**
     * The level row. updateImg shows it only while at least one picture exists, and hides the
     * employedAddpicll entry row in its place.
     */
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout                employedClickaddpicll;
    @Bind(R.id.employed_info_tv_uploadpicture)
    TextView                    cuirutishitv;
    @Bind(R.id.insert_pic_one)
    ImageView                   img_one;
    @Bind(R.id.insert_pic_two)
    ImageView                   img_two;
    @Bind(R.id.insert_pic_three)
    ImageView                   img_three;
    @Bind(R.id.insert_pic_four)
    ImageView                   img_four;
    @Bind(R.id.insert_pic_default)
    ImageView                   img_default;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout                 fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout                 fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout                 fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout                 fr_four;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout                employedAddpicll;
    @Bind(R.id.employed_care_tv_nowaddress)
    TextView                    employedCareTvNowaddress;
    @Bind(R.id.employed_tv_level)
    TextView                    tv_employed_level;
    @Bind(R.id.employed_tv_care_exp)
    TextView                    employedTvExperience;
    @Bind(R.id.care_list)
    HorizontalListView          mHllist;
    @Bind(R.id.employed_my_introduction_et)
    EditText                    et_my_introduction;
    @Bind(R.id.confirm_care_dialog_btn)
    Button                      confirmBtn;
    @Bind(R.id.experience_care_Ll)
    LinearLayout                experiencecareLl;
    /**
     * Replaced in onViewCreated by the array from chinaCity.getSheng(), wrapped by Arrays.asList,
     * so its size is fixed after that.
     */
    List<String>       mProviceList               = new ArrayList<>();
    /**
     * Width and height of the employed_info_takephotos drawable, read in onViewCreated.
     */
    float              mWidths;
    float              mHeights;
    Bitmap             defaultBit;
    private TextView   tv_title;
    private TextView   mTakePicButton, mGalleryButton, photodialog_cancle_btn;
    ChinaCity          chinaCity                  = new ChinaCity();
    /**
     * Stored as longitude, underscore, latitude. For example, Lon 116.4 and Lat 39.9 give
     * "116.4_39.9". A missing extra gives "0.0_0.0".
     */
    String             addressLatitudeLongitude   = "";
    /**
     * level holds the code returned as "title_code", and levelName the text shown, returned as
     * "title_name". Both fall back to "" when the extra is absent.
     */
    String             level                      = "";
    private String     levelName                  = "";
    String             userpartid                 = "";
    AlertDialog        photoDialog;
    private String     myIntroduction             = "";
    String             years                      = "";
    /**
     * Maps slot index 0 to 3 to a two-element list: element 0 is the remote URL from the upload
     * response, element 1 is the local file path used for display. Slots can have gaps after a
     * deletion.
     */
    private Map<Integer, List<String>> urlMap                    = new HashMap<>();
    /**
     * Indexed by the same slot numbers as urlMap. initData fills them from the bound views, and
     * that must happen before updateImg touches them.
     */
    private ImageView[]   img   = new ImageView[4];
    private FrameLayout[] fr    = new FrameLayout[4];
    SelectProviceWheelAdapter selectProviceAdapter;
    private Button button;
    /**
     * Holds the camera file name between showChoosePicDialog and onActivityResult, which rebuilds
     * the path from it.
     */
    String fileName1 = "";
    /**
     * Created on the first experience click and then reused, so the window setup below runs only
     * once.
     */
    SelecteExperienceDialog mDialog;

    public static EmployedInfoHeathFragment newInstance() {
        EmployedInfoHeathFragment fragment = new EmployedInfoHeathFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_health, container, false);
        // Looked up in the activity's layout, not in the inflated fragment view, so these views
        // belong to the host screen.
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = (TextView) getActivity().findViewById(R.id.completeinfo_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first so the img and fr arrays are ready before updateImg may run further down.
        initData();
        mProviceList = Arrays.asList(chinaCity.getSheng());
        // The saved form is a JSON object turned into a string map by the activity. An empty
        // stored string is passed straight to jsonToMap.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> map = cActivity.jsonToMap(jsonString);
        userpartid = map.get("userpartid");
        // The title is chosen by the role code. A code matching none of the four constants leaves
        // the title text unchanged.
        if (userpartid.equals(PUBLIC_YINGYANGSHI)) {
            tv_title.setText("公共营养师从业信息");
        } else if (userpartid.equals(HEALTH_ANMOSHI)) {
            tv_title.setText("保健按摩师从业信息");
        } else if (userpartid.equals(HEALTH_GUANLISHI)) {
            tv_title.setText("健康管理师从业信息");
        } else if (userpartid.equals(REHABILITATION_ZHILIAOSHI)) {
            tv_title.setText("康复治疗师从业信息");
        }
        // Each field is restored only when StringUtil.checkNull says it has content. Otherwise the
        // layout's own text and gravity stay.
        if (!StringUtil.checkNull(map.get("address"))) {
            employedCareTvNowaddress.setText(map.get("address"));
            employedCareTvNowaddress.setGravity(Gravity.LEFT);
            addressLatitudeLongitude = map.get("addressLatitudeLongitude");
        }
        if (!StringUtil.checkNull(map.get("experienced"))) {
            years = map.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        if (!StringUtil.checkNull(map.get("level"))) {
            level = map.get("level");
            levelName = map.get("levelName");
            tv_employed_level.setText(levelName);
            tv_employed_level.setGravity(Gravity.LEFT);
        }
        // Unlike the other fields, the introduction is reset explicitly to "", so the EditText
        // never keeps earlier text.
        if (!StringUtil.checkNull(map.get("introduction"))) {
            myIntroduction = map.get("introduction");
            et_my_introduction.setText(myIntroduction);
        } else {
            myIntroduction = "";
            et_my_introduction.setText("");
        }
        // Pictures are stored under a separate per-account key and parsed by jsonToList into the
        // slot map before redrawing.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            urlMap = cActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }
        // Decoded only to read the drawable's size into mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);  // 获取原始图片图片
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();
        // The watcher is attached after the restored text is set, so that setText does not fire
        // onTextChanged and write the restored value straight back to the activity.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty text is not pushed. Clearing the field leaves the last non-empty
                // introduction in the activity's map, but mCallBacl checks the field itself.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    myIntroduction = charSequence.toString();
                    CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                    cActivity.setVerifyUserInfoData("introduction", myIntroduction);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.employed_clickAddPic_ll)
    public void selectLevel() {
        // Passes the role code and the current level code to SelectLevelActivity. The answer
        // arrives as REQUEST_CODE_LEVEL.
        Intent intent = SelectLevelActivity.getLevelIntent(getActivity(), userpartid, level);
        startActivityForResult(intent, REQUEST_CODE_LEVEL);
    }

    @OnClick(R.id.employed_care_tv_nowaddress)
    public void selectAddress() {
        Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Checks run in order (level text, experience text, address text, introduction, at least one
     * picture), and only the first failure shows a toast. The level and experience checks read the
     * TextViews, not the level and years fields.
     */
    @Override
    public void mCallBacl() {
        if (StringUtil.checkNull(tv_employed_level.getText().toString())) {
            showToast("请选择级别");
        } else if (StringUtil.checkNull(employedTvExperience.getText().toString())) {
            showToast("请选择从业经验");
        } else if (StringUtil.checkNull(employedCareTvNowaddress.getText())) {
            showToast("请选择住址");
        } else if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
            showToast("请填写本人简介");
        } else if (urlMap.size() == 0) {
            showToast("请添加职称证明");
        } else {
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            Map<String, String> getVerifyUserInfoMap = new HashMap<String, String>();
            // Merge order matters. The stored map is copied into the activity's map, this page's
            // fields overwrite it, then the activity's map is copied back over the stored map. Say
            // the stored address is "A" and the new one is "B": the activity map gets A, then B,
            // and the saved JSON ends with B.
            HashMap<String, String> map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            sclAc.getVerifyUserInfoMap().putAll(map);
            sclAc.setVerifyUserInfoData("experienced", years);
            sclAc.setVerifyUserInfoData("level", level);
            sclAc.setVerifyUserInfoData("address", employedCareTvNowaddress.getText().toString());
            sclAc.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
            sclAc.setVerifyUserInfoData("introduction", et_my_introduction.getText().toString());
            // Registers the current picture slots with the activity before saving and updating its
            // view.
            sclAc.setPicUrlList(urlMap);
            map.putAll(sclAc.getVerifyUserInfoMap());
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();
        }
    }

    @OnClick(R.id.experience_care_Ll)
    public void selectExperience(View v) {
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int callCode, Object... param) {
                    // Only callback code 1234 is acted on. Its first parameter is the chosen
                    // number of years, shown with the "年" suffix while years keeps the bare value.
                    if (callCode == 1234) {
                        years = param[0].toString();
                        employedTvExperience.setText(param[0].toString() + "年");
                        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
                        cActivity.setVerifyUserInfoData("experienced", years);
                        employedTvExperience.setGravity(Gravity.LEFT);
                        mDialog.dismiss();
                    }
                }
            }, R.style.MyDialogStyleBottom);
            // Makes the dialog full width and anchored to the bottom with no decor padding.
            Window win = mDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
        mDialog.show();
        // Hides the soft keyboard only if some view in the activity has focus, since the window
        // token comes from that view.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        // With no pictures, SelectZhichengPicActivity supplies the whole map through
        // REQUEST_CODE_SELECT_PIC. Once pictures exist, the camera/album dialog adds one at a
        // time.
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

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

    /**
     * Removes the slot key without shifting the others. With slots 0, 1 and 2 filled, deleting 1
     * leaves keys 0 and 2, and the next upload fills slot 1.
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
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        // A timestamped name keeps each capture in its own file under
                        // CommonContract.KEY_FILEPATH. The parent folders are created so the
                        // camera app can write there.
                        fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                        File file = new File(CommonContract.KEY_FILEPATH, fileName1);
                        //创建出输出文件的路径信息
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera app write the full image to this file.
                        // That is why the result handler reads the file by name instead of reading
                        // data from the Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(intent, REQEST_CODE_CAMERA);
                        break;
                    case 1:
                        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//创建出隐式意图
                        startActivityForResult(intent2, REQEST_CODE_ALBUM);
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
     * The default add image stays visible while fewer than four slots are used. All frames are
     * hidden first, then each frame whose key is present is loaded and shown, so deleted slots
     * disappear.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            // The activity's picture list is updated only when the map is non-empty. An emptied
            // map is not pushed here.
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

    private void setImag(int index) {
        // Loads element 1, the local path, as a file URI. The remote URL in element 0 is not used
        // for display.
        Glide.with(getActivity())
                .load("file://" + urlMap.get(index).get(1))
                .priority(Priority.HIGH)
                .thumbnail(0.1F)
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
     * Shows a progress dialog and uploads the file under the UPLOADZIZHIZHENGMING service name and
     * id. The dialog is closed on success, on a failure code and on error.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        // Only the code "0000" counts as success. Any other code shows the server
                        // message as a toast and leaves urlMap unchanged.
                        if (TextUtils.equals("0000", data.getCode())) {
                            List<String> tempList = new ArrayList<>();
                            tempList.add(data.getUrl());
                            tempList.add(imgPath);
                            // Takes the lowest free slot. If all four are taken, nothing is
                            // stored, but updateImg still redraws.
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
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:   // 地图返回地址数据
                if (resultCode == Activity.RESULT_OK) {
                    // A missing or empty address becomes "". The same rule is applied again when
                    // pushing the address to the activity.
                    employedCareTvNowaddress.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    employedCareTvNowaddress.setGravity(Gravity.LEFT);
                    addressLatitudeLongitude = data.getDoubleExtra("Lon", 0.0) + "_" + data.getDoubleExtra("Lat", 0.0);
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    ca.setVerifyUserInfoData("address", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                }
                break;
            case REQUEST_CODE_LEVEL:
                if (resultCode == Activity.RESULT_OK) {
                    level = data.getStringExtra("title_code") == null ? "" : data.getStringExtra("title_code");
                    levelName = data.getStringExtra("title_name") == null ? "" : data.getStringExtra("title_name");
                    tv_employed_level.setText(levelName);
                    tv_employed_level.setGravity(Gravity.LEFT);
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("level", level);
                    ca.setVerifyUserInfoData("levelName", levelName);
                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // The TypeToken gives Gson the generic map type, so the slot keys come back as
                    // Integer to match urlMap's lookups.
                    String json = data.getStringExtra("urlMap");
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            case REQEST_CODE_CAMERA://拍照取到图片响应事件
                if (resultCode == Activity.RESULT_OK) {
                    // Uploads the photo written to the EXTRA_OUTPUT path chosen in
                    // showChoosePicDialog. If external storage is not mounted, the method returns
                    // early and also skips the keyboard hiding at the end.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡的状态
                        upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                    } else {
                        return;
                    }
                }
                break;
            case REQEST_CODE_ALBUM:  //获取本地相册图片的响应事件
                if (resultCode == Activity.RESULT_OK) {
                    // imgpath stays "" when the cursor is null, has no row or lacks the DATA
                    // column, and then nothing is uploaded.
                    String imgpath = "";
                    Uri uri = data.getData();
                    //查询选择图片
                    Cursor cursor = getActivity().getContentResolver().query(
                            uri,
                            null,
                            null,
                            null,
                            null);
                    if (cursor != null) {
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (dataIndex >= 0 && cursor.moveToFirst()) {
                            imgpath = cursor.getString(dataIndex);
                        }
                        cursor.close();
                    }
                    if (!TextUtils.isEmpty(imgpath)) {
                        upLoadPic(imgpath);
                    }
                }
                break;
            // For request code 1111, shows years as it stands, without the "年" suffix used
            // elsewhere.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(years);
                }
                break;
        }
        // Runs after every handled or unhandled result, except the early camera return, so the
        // keyboard is closed when returning from other screens.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Wheel adapter whose item text and count come straight from the given list. Each row is drawn
     * with item_select_province, and its text goes into tv_fee.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected SelectProviceWheelAdapter(Context context, List<String> list, int currentindex, int maxsize, int minsize) {
            super(context, R.layout.item_select_province, 0, currentindex, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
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

    /**
     * Decodes a file scaled toward the screen size. The larger side of the picture is compared
     * with the matching screen side. A 4000x3000 picture on a 1080x1920 screen gives 4000/1080 =
     * 3. A picture no larger than the screen keeps the default of 2.
     */
    public Bitmap adjustImage(String absolutePath) {
        //当设置inJustDecodeBounds此属性为true的时候文件解析方法会返回一个空的bitmap，但是这个options里面所拥有的outWidth，outHeight可以获取到图片的宽高
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight. It is
        // switched off before the second decode that returns the bitmap.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, opt);
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;
        //获取屏幕信息
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        //默认缩放为1/2
        opt.inSampleSize = 2;
        //原图比屏幕大，则缩放将图片缩放
        if (picWidth > picHeight) {
            if (picWidth > screenWidth) opt.inSampleSize = picWidth / screenWidth;
        } else {
            if (picHeight > screenHeight) opt.inSampleSize = picHeight / screenHeight;
        }
        opt.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(absolutePath, opt);
        return bm;
    }
}
