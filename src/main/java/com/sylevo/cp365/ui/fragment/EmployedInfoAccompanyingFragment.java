/*
 * Collects the accompanying-service part of a profile form hosted by CompleteInfoActivity: skills,
 * education, awards, years of experience, a list of chosen hospitals and up to four certificate
 * pictures. When its view is created it restores values from a JSON string stored in CaiboSetting
 * under "completeinfouserdata" plus the user id, and during editing it pushes most values into the
 * activity's verify map through setVerifyUserInfoData. Hospitals are kept as two parallel
 * comma-joined strings, names and ids, with each entry followed by a comma and one removable row
 * per entry. Pictures are uploaded one at a time into four numbered slots of urlMap, each slot
 * holding the remote URL and the local path. When the activity calls mCallBacl, bindButton checks
 * that a hospital is chosen, writes all fields back to the stored JSON and hands urlMap to the
 * activity.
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
import android.view.MotionEvent;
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
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 陪诊信息
 */
public class EmployedInfoAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Request code for the hospital search screen; its result is handled in the REQUEST_CODE
     * branch of onActivityResult, which adds the chosen hospital.
     */
    private static final int REQUEST_CODE = 0;

    @Bind(R.id.employed_acc_addhospital)
    RelativeLayout hosaddRl;
    @Bind(R.id.employed_acc_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.employed_acc_et_goodat)
    EditText employedAccEtGoodat;
    @Bind(R.id.employed_acc_rl_experience)
    RelativeLayout employedAccRlExperience;
    @Bind(R.id.employed_acc_rl_edu)
    RelativeLayout employedAccRlEdu;
    @Bind(R.id.employed_acc_ll_edu)
    LinearLayout employedAccLlEdu;
    @Bind(R.id.employed_acc_et_edu)
    EditText employedAccEtEdu;
    @Bind(R.id.employed_acc_rl_res)
    RelativeLayout employedAccRlRes;
    @Bind(R.id.employed_acc_ll_res)
    LinearLayout employedAccLlRes;
    @Bind(R.id.employed_acc_et_res)
    EditText employedAccEtRes;
    @Bind(R.id.confirm_acc_dialog_btn)
    Button confirmBtn;
    @Bind(R.id.employed_acc_rl_hos)
    RelativeLayout employedHosRl;
    @Bind(R.id.select_hos_ll)
    LinearLayout selectHosLl;
    @Bind(R.id.employed_accompanying_checkedhos)
    ImageView employedAccCheckedHosIv;
    @Bind(R.id.employed_accompanying_checkedone)
    ImageView employedAccompanyingCheckedone;
    @Bind(R.id.employed_accompanying_checkedtwo)
    ImageView employedAccompanyingCheckedtwo;
    /**
     * Holds one row per chosen hospital; rows are added in onViewCreated and onActivityResult and
     * removed by their own delete icon.
     */
    @Bind(R.id.employed_acc_deletehospital)
    LinearLayout deleteHospitalLl;
    @Bind(R.id.employed_tv_experience)
    TextView employedTvExperience;
    @Bind(R.id.experience_Ll)
    LinearLayout experienceLl;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
    @Bind(R.id.list)
    HorizontalListView mHllist;

    /**
     * Created on the first tap of the experience row and reused afterwards, so its window setup
     * runs only once.
     */
    SelecteExperienceDialog mDialog;

    /**
     * The host activity's next-step button, looked up in the activity's layout rather than in this
     * fragment's view.
     */
    Button button;

    /**
     * Local copies of the form values; goodat and edubackground are also pushed to the activity on
     * every edit, while winning reaches it only when bindButton runs.
     */
    String goodat = "";
    String edubackground = "";
    String winning = "";
    String years = "";
    /**
     * Comma-joined hospital names and ids kept in the same order, each entry followed by a comma,
     * e.g. names "A,B," with ids "7,3,"; a new entry is put in front, matching the row added at
     * the top of the list.
     */
    String hospitalName = "";
    String hospital = "";
    private ArrayList<String> hospitalList = new ArrayList<>();

    /**
     * Collapsed height used by showHos; at 0 the collapsed list takes no space.
     */
    int add_height = 0;

    String hospitalNameData = "";

    public static EmployedInfoAccompanyingFragment newInstance() {
        EmployedInfoAccompanyingFragment fragment = new EmployedInfoAccompanyingFragment();
        return fragment;
    }

    /**
     * Request code for SelectZhichengPicActivity, whose result replaces urlMap with the JSON it
     * returns.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_accompanying, container, false);
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the slot arrays from the bound view fields, so it needs the bindings in place;
        // unbound fields would leave null entries in the arrays.
        initData();

        // Stored form values for the current account as a JSON string, which jsonToMap turns into
        // a map; an empty string is the default when nothing has been saved yet.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();

        HashMap<String, String> map = cActivity.jsonToMap(jsonString);

        // Each field is restored only when StringUtil.checkNull rejects its stored value; the text
        // watchers are attached further down, so these setText calls do not push values back to
        // the activity.
        if (!StringUtil.checkNull(map.get("edubackground"))) {
            edubackground = map.get("edubackground");
            employedAccEtEdu.setText(edubackground);
        }

        if (!StringUtil.checkNull(map.get("goodat"))) {
            goodat = map.get("goodat");
            employedAccEtGoodat.setText(goodat);
        }

        if (!StringUtil.checkNull(map.get("winning"))) {
            winning = map.get("winning");
            employedAccEtRes.setText(winning);
        }

        // Both strings are reset before loading so no earlier value survives; split drops the
        // trailing empty piece, so names "A,B," give two entries.
        if (!StringUtil.checkNull(map.get("hospitalNameAcc"))) {
            hospitalName = "";
            hospital = "";

            hospitalName = map.get("hospitalNameAcc");
            hospital = map.get("registerHospital");
            String[] s = hospitalName.split(",");
            String[] sId = hospital.split(",");
            // Rows are built only when names and ids pair up one to one; with mismatched counts no
            // hospital rows are shown, though the strings are kept.
            if (s.length == sId.length) {
                for (int i = 0; i < s.length; i++) {
                    // Each row shows the name as its text and keeps the id as the view's tag, so
                    // its delete handler can remove both from their joined strings.
                    View view1 = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                    TextView textView = (TextView) view1.findViewById(R.id.employed_acc_item_hospitalname_tv);
                    ImageView imageView = (ImageView) view1.findViewById(R.id.employed_acc_deletehos_iv);
                    textView.setText(s[i]);
                    textView.setTag(sId[i]);
                    deleteHospitalLl.addView(view1);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                            // Removal matches the whole entry between commas, so it depends
                            // on every stored entry ending in ",". For example, removing 12 from
                            // "34,12," leaves "34,", and from "112,12," leaves "112,".
                            hospitalName = removeEntry(hospitalName, textView.getText());
                            hospital = removeEntry(hospital, textView.getTag());
                            // The shortened strings go to the activity's verify map straight away;
                            // the stored JSON changes only when bindButton runs.
                            ca.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                            ca.setVerifyUserInfoData("registerHospital", hospital);
                            deleteHospitalLl.removeView(view1);
                        }
                    });
                }
            }
        }

        // Hides the soft keyboard while the form is dragged; returning false leaves the event to
        // the ScrollView so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MASK:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;

                }
                return false;
            }
        });

        // Each edit of the skills field replaces goodat and pushes it to the activity under
        // "goodat"; the education field below does the same under "edubackground".
        employedAccEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                goodat = charSequence.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) EmployedInfoAccompanyingFragment.this.getActivity();
                cActivity.setVerifyUserInfoData("goodat", goodat);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        employedAccEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edubackground = charSequence.toString();
                CompleteInfoActivity cActivity = (CompleteInfoActivity) EmployedInfoAccompanyingFragment.this.getActivity();
                cActivity.setVerifyUserInfoData("edubackground", edubackground);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Awards text is only kept in winning here; it reaches the activity's map and the stored
        // JSON through bindButton.
        employedAccEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                winning = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Records the pixel size of the take-photo drawable in mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();
    }


    /**
     * The arrays let slot index 0 to 3 pick its image view and frame, as used by setImag,
     * hideImgView and showImgView.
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

    /**
     * Toggles the hospital list between wrapped height and add_height: a list no taller than
     * add_height counts as collapsed and is expanded, and the arrow icon is swapped to match.
     */
    public void showHos(View view) {
        if (selectHosLl.getHeight() <= add_height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            selectHosLl.setLayoutParams(params);
            employedAccCheckedHosIv.setImageResource(R.drawable.list_close_btn);

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, add_height);
            selectHosLl.setLayoutParams(params);
            employedAccCheckedHosIv.setImageResource(R.drawable.spread_btn);
        }
    }


    /**
     * Opens the hospital search with a marker extra; the picked name and id come back under
     * "hospitalName" and "hospital" in onActivityResult.
     */
    @OnClick(R.id.employed_acc_addhospital)
    public void addHospital(View view) {
        Intent intent = new Intent();
        intent.putExtra("PzPersonalDetail", "PzPersonalDetail");
        intent.setClass(getActivity(), SearchHospitalSortActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Saves the form only when some hospital id is present; a bare "," is also treated as no
     * hospital and only shows the toast.
     */
    private void bindButton() {
        if (!StringUtil.checkNull(hospital) && !",".equals(hospital)) {
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();

            // The stored map is merged into the activity's map first and the current values are
            // set after it, so for these five keys the fields here win over older stored values.
            String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");

            map = sclAc.jsonToMap(jsonString);
            sclAc.getVerifyUserInfoMap().putAll(map);
            sclAc.setVerifyUserInfoData("registerHospital", hospital);
            sclAc.setVerifyUserInfoData("hospitalNameAcc", hospitalName);

            sclAc.setVerifyUserInfoData("goodat", goodat);
            sclAc.setVerifyUserInfoData("edubackground", edubackground);
            sclAc.setVerifyUserInfoData("winning", winning);
            map.put("registerHospital", hospital);
            map.put("hospitalNameAcc", hospitalName);
            map.put("goodat", goodat);
            map.put("edubackground", edubackground);
            map.put("winning", winning);


            // The picture slots are handed to the activity as they are; they are not written into
            // the stored JSON.
            sclAc.setPicUrlList(urlMap);

            // The updated map is written back under the same per-account key that onViewCreated
            // reads, then the activity refreshes its view.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();
        } else {
            showToast("请至少选择一个医院");
        }
    }

    /**
     * Called by the host activity through OnButtonClick; it only runs bindButton.
     */
    @Override
    public void mCallBacl() {
        bindButton();
    }

    /**
     * Removes one entry from a comma-joined string in which every entry ends with a comma. The
     * comma put before joined lets the first entry match, and an index found in the prefixed
     * string is where the entry starts in joined, so the cut drops the entry and its trailing
     * comma. For example, removing 12 from "12,34,": the prefixed string ",12,34," matches at 0,
     * giving "" plus "34,". An absent entry leaves the string unchanged.
     */
    private String removeEntry(String joined, Object entry) {
        String target = "," + entry + ",";
        int index = ("," + joined).indexOf(target);
        if (index < 0) {
            return joined;
        }
        return joined.substring(0, index) + joined.substring(index + target.length() - 1);
    }

    /**
     * The dialog reports a choice with callback code 1234 and the year count as its first
     * parameter; the value is shown with a "年" suffix and pushed to the activity as "experienced".
     */
    @OnClick(R.id.employed_acc_rl_experience)
    public void selectExperience(View v) {
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int callCode, Object... param) {
                    if (callCode == 1234) {
                        years = param[0].toString();
                        employedTvExperience.setText(param[0].toString() + "年");
                        CompleteInfoActivity cActivity = (CompleteInfoActivity) EmployedInfoAccompanyingFragment.this.getActivity();
                        cActivity.setVerifyUserInfoData("experienced", years);
                        employedTvExperience.setGravity(Gravity.LEFT);
                        mDialog.dismiss();
                    }
                }
            }, R.style.MyDialogStyleBottom);

            // The window is pinned to the bottom with full width and wrapped height, and the decor
            // padding is removed so it spans edge to edge.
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

        // Any open keyboard is hidden so it does not cover the dialog.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows or hides the education input and swaps the arrow icon; resContent does the same for
     * the awards input.
     */
    @OnClick(R.id.employed_acc_rl_edu)
    public void eduContent(View view) {
        if (employedAccLlEdu.getVisibility() == View.GONE) {
            employedAccLlEdu.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlEdu.setVisibility(View.GONE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.employed_acc_rl_res)
    public void resContent(View view) {
        if (employedAccLlRes.getVisibility() == View.GONE) {
            employedAccLlRes.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlRes.setVisibility(View.GONE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    /**
     * With no picture yet, the separate picker screen is opened; once urlMap holds any slot, the
     * camera or album choice is offered instead to add one more.
     */
    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Picture slots keyed 0 to 3; each value holds the uploaded URL at index 0 and the local file
     * path at index 1. Keys can have gaps after a deletion.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();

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
     * Removes one slot without shifting the others, so deleting slot 1 of {0,1,2} leaves {0,2};
     * the next upload fills slot 1 again.
     */
    private void deletePics(int index) {
        urlMap.remove(index);
        updateImg();
    }

    private TextView mGalleryButton;
    private TextView mTakePicButton;
    private TextView photodialog_cancle_btn;

    /**
     * Offers camera or album. For the camera, a file name built from the current time is kept in
     * fileName1 so onActivityResult can rebuild the path, its folder is created if needed, and the
     * "output" extra tells the camera app where to write the photo.
     */
    public void showChoosePicDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");

        final String[] items = {"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:// 拍照
                        fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                        File file = new File(CommonContract.KEY_FILEPATH, fileName1);
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        }

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("output", Uri.fromFile(file));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        startActivityForResult(intent, REQEST_CODE_CAMERA);
                        break;
                    case 1:// 相册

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

    /**
     * Redraws the picture area from urlMap. The empty-state row shows only with no slots, the add
     * image shows while fewer than four slots are used, and all frames are hidden before the used
     * ones are shown again. For example, slots {0,2} give size 2: add image visible, frames 0 and
     * 2 shown, 1 and 3 hidden.
     */
    public void updateImg() {
        if (urlMap.size() > 0) {

            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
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
     * Loads a slot's local file, not its remote URL, into that slot's image view, skipping the
     * memory cache and showing a tenth-size thumbnail first.
     */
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
     * Slot-indexed views filled by initData; index i of img and fr belongs to key i of urlMap.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    Bitmap defaultBit;
    AlertDialog photoDialog;

    /**
     * Request codes for the camera and album flows started from showChoosePicDialog.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;

    /**
     * Name of the photo file the camera was asked to write; set just before the camera starts and
     * read when it returns.
     */
    String fileName1 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQEST_CODE_CAMERA://相机回调
                // A camera result is uploaded only when external storage is mounted; otherwise the
                // method returns early, which also skips the keyboard hiding at the end.
                if (resultCode == Activity.RESULT_OK) {
                    String sdStatus = Environment.getExternalStorageState();
                    if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                        upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                    } else {
                        return;
                    }
                }
                break;

            case REQEST_CODE_ALBUM: //相册回调
                // The picked item's URI is queried through the content resolver to get a file
                // path, since the upload and the thumbnails work from paths.
                if (resultCode == Activity.RESULT_OK) {
                    String imgpath = "";
                    Uri uri = data.getData();

                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    // The file path is read from the DATA column of the first row, if it has one. The
                    // cursor is closed whether or not a row was found.
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                        imgpath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // An empty path, as when no row or no DATA column came back, means nothing is
                    // uploaded.
                    if (!TextUtils.isEmpty(imgpath)) {
                        upLoadPic(imgpath);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                // The returned JSON replaces urlMap entirely, with keys read back as integers
                // through the TypeToken, and the picture area is redrawn.
                if (resultCode == Activity.RESULT_OK) {
                    String json = data.getStringExtra("urlMap");
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                    // This compares against each separate name in the joined name string.
                    if (("," + hospitalName).contains("," + data.getStringExtra("hospitalName") + ",")) {
                        // With names "A,B,", picking "B" matches ",B," inside ",A,B," and only
                        // this toast is shown.
                        showToast("已添加");
                    } else {
                        // The limit counts the pieces of the id string: 30 stored ids split into
                        // 30 pieces and block another add.
                        String[] hospitalNum = hospital.split(",");
                        if (hospitalNum.length == 30) {
                            showToast("最多添加30所医院");
                        } else {
                            // The new row goes at position 0 and its id and name are put at the
                            // front of the joined strings, keeping rows and strings in the same
                            // order; adding id 9 to "7,3," gives "9,7,3,".
                            View view = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                            TextView textView = (TextView) view.findViewById(R.id.employed_acc_item_hospitalname_tv);
                            ImageView imageView = (ImageView) view.findViewById(R.id.employed_acc_deletehos_iv);
                            textView.setText(data.getStringExtra("hospitalName"));
                            textView.setTag(data.getStringExtra("hospital"));
                            hospital = data.getStringExtra("hospital") + "," + hospital;
                            hospitalName = data.getStringExtra("hospitalName") + "," + hospitalName;

                            deleteHospitalLl.addView(view, 0);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                                    hospitalName = removeEntry(hospitalName, textView.getText());
                                    hospital = removeEntry(hospital, textView.getTag());
                                    sclAc.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                                    sclAc.setVerifyUserInfoData("registerHospital", hospital);
                                    deleteHospitalLl.removeView(view);
                                }
                            });
                            // The enlarged strings are pushed to the activity right away; the
                            // stored JSON is rewritten only in bindButton.
                            sclAc.setVerifyUserInfoData("hospitalNameAcc", hospitalName);
                            sclAc.setVerifyUserInfoData("registerHospital", hospital);
                        }
                    }
                }
                break;
        }

        // After a returning screen the keyboard is hidden if some view still holds focus.
        if (getActivity().getCurrentFocus()!=null){
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uploads one picture under the UPLOADZIZHIZHENGMING service, with a loading dialog open until
     * success or error. On code "0000" the URL and local path are stored in the lowest free slot;
     * if all four slots are taken the result is not stored. Any other code shows the server's
     * message.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            ArrayList<String> tempList = new ArrayList<>();
                            tempList.add(data.getUrl());
                            tempList.add(imgPath);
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

    /**
     * Decodes a file scaled to the screen in two passes: the first reads only width and height,
     * the second decodes with a sample size. The size is 2 unless the longer side exceeds the
     * matching screen side, in which case it is the integer ratio. For example, a 4000x3000
     * picture on a 1080-wide screen gets 4000/1080 = 3, while a 2000x3000 picture on a 1920-high
     * screen gets 1.
     */
    public Bitmap adjustImage(String absolutePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true; // 只去获取宽高属性
        Bitmap bitmap = null;
        BitmapFactory.decodeFile(absolutePath, opt);
        int picWidth = opt.outWidth; // 从取得的宽高属性中拿出来保存起来
        int picHeight = opt.outHeight;
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight(); // 屏幕宽高
        opt.inSampleSize = 2; // 设置缩放比例
        if (picWidth > picHeight) { // 如果是宽图
            if (picWidth > screenWidth) {
                opt.inSampleSize = picWidth / screenWidth;
            }
        } else { // 如果是高图
            if (picHeight > screenHeight) {
                opt.inSampleSize = picHeight / screenHeight;
            }
        }
        opt.inJustDecodeBounds = false; // 要把inJustDecodeBounds值为false。让图片能读取
        bitmap = BitmapFactory.decodeFile(absolutePath, opt);
        return bitmap; // 根据屏幕大小和图片大小，按比例缩放到合适的屏幕视图
    }

    /**
     * Width and height of the take-photo drawable, set at the end of onViewCreated.
     */
    float mWidths;
    float mHeights;
}
