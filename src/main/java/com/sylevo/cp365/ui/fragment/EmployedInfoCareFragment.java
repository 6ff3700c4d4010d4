/*
 * Collects and saves one step of a profile form whose host must be CompleteInfoActivity, with
 * three layouts chosen by the stored userpartid: "009", "008" and any other value. onViewCreated
 * restores earlier answers from a per-account JSON string in CaiboSetting. The pickers (province
 * screen, map screen, experience dialog, camera, gallery and picture selector) hand their results
 * back through onActivityResult or callbacks, which update both the widgets and the activity's
 * verify map. Up to four uploaded pictures live in urlMap, keyed by slot 0 to 3, and updateImg
 * redraws the slots from it. When the activity calls mCallBacl, the current layout's fields are
 * checked, merged with the stored JSON and written back before updateView runs.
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
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.ProvinceSelectActivity;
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
 * Implements CompleteInfoActivity.OnButtonClick so the activity can trigger mCallBacl; every
 * getActivity() cast in this class assumes that activity is the host, and any other host throws
 * ClassCastException.
 */
public class EmployedInfoCareFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.employed_care_checkedone)
    ImageView employedCareCheckedone;
    @Bind(R.id.employed_care_checkedtwo)
    ImageView employedCareCheckedtwo;
    @Bind(R.id.employed_tv_care_exp)
    TextView employedTvExperience;
    @Bind(R.id.employed_care_et_res)
    EditText employedCareEtRes;
    @Bind(R.id.employed_care_et_edu)
    EditText employedCareEtEdu;
    @Bind(R.id.employed_care_tv_nowaddress)
    TextView employedCareTvNowaddress;
    @Bind(R.id.employed_tv_care_province)
    TextView employedCareTvProvince;
    @Bind(R.id.employed_care_rl_res)
    RelativeLayout employedCareRlRes;
    @Bind(R.id.employed_care_rl_edu)
    RelativeLayout employedCareRlEdu;
    @Bind(R.id.employed_care_rl_province)
    RelativeLayout employedCareRlProvince;
    @Bind(R.id.employed_care_rl_exp)
    RelativeLayout employedCareRlExp;
    @Bind(R.id.employed_care_selectaddress_ll)
    LinearLayout ll_address;
    @Bind(R.id.employed_care_rl_drugstore)
    RelativeLayout rl_employed_drugstore;

    @Bind(R.id.address_ll_tab)
    LinearLayout ll_address_tab;
    @Bind(R.id.drugstore_ll)
    LinearLayout ll_drugstore;
    @Bind(R.id.employed_address_tv)
    TextView tv_employed_address;
    @Bind(R.id.employed_info_tv_uploadpicture)
    TextView cuirutishitv;
    @Bind(R.id.photo_tab_tv)
    TextView tv_photo_tab;
    @Bind(R.id.confirm_care_dialog_btn)
    Button confirmBtn;
    @Bind(R.id.employed_et_drugstore)
    EditText et_em_drugstore;
    @Bind(R.id.doornum_et)
    EditText et_doornum;
    @Bind(R.id.drugstore_address_tv)
    TextView tv_drugstore_address;
    @Bind(R.id.employed_care_et_goodat)
    EditText employedCareEtGoodat;
    @Bind(R.id.employed_care_ll_res)
    LinearLayout employedCareLlRes;
    @Bind(R.id.employed_care_ll_edu)
    LinearLayout employedCareLlEdu;
    @Bind(R.id.employed_care_et_commpany)
    EditText employed_company_et;
    @Bind(R.id.employed_et_delivery_name)
    EditText et_delivery_name;
    @Bind(R.id.employed_et_idcard)
    EditText et_delivery_idcard;
    @Bind(R.id.employed_delivery_member_ll)
    LinearLayout ll_em_delivery_member;
    @Bind(R.id.employed_delivery_member_rl)
    RelativeLayout rl_em_delivery_member;

    @Bind(R.id.delivery_member_ll)
    LinearLayout ll_delivery_member;
    @Bind(R.id.experience_care_Ll)
    LinearLayout experiencecareLl;


    //取消按钮
    private TextView photodialog_cancle_btn;
    //拍照获取按钮
    private TextView mTakePicButton;
    //打开系统相册获取按钮
    private TextView mGalleryButton;
    private Button button;
    //titile
    private TextView tv_title;

    /**
     * Replaced in onViewCreated by Arrays.asList over chinaCity.getSheng(), which gives a
     * fixed-size list backed by that array.
     */
    List<String> mProviceList = new ArrayList<>();
    /**
     * Request codes 5, 6 and 7, together with 100, 101 and 1111, must stay distinct because
     * onActivityResult routes each result by its code alone; REQUEST_CODE is shared by both map
     * pickers.
     */
    public static final int REQUEST_CODE = 5;
    public static final int REQUEST_CODE_PROVINCE = 6;
    @Bind(R.id.care_list)
    HorizontalListView mHllist;
    SelectProviceWheelAdapter selectProviceAdapter;
    /**
     * Built on the first selectExperience call and reused afterwards, so its callback keeps
     * writing into this fragment's fields.
     */
    SelecteExperienceDialog mDialog;
    //经度和纬度
    String addressLatitudeLongitude = "";
    /**
     * Saved form of the origin, "province-city" whenever it comes from the province picker;
     * province on the next line holds the shorter display form derived from it.
     */
    String nativePlace = "";
    String province = "";
    /**
     * Read from the stored JSON in onViewCreated; "009", "008" and every other value (null
     * included) select the layout there, the checks in mCallBacl and the address target in
     * onActivityResult.
     */
    String userpartid = "";

    public static final int REQUEST_CODE_SELECT_PIC = 7;
    /**
     * Maps a slot index (0 to 3) to a two-item list: the server URL at position 0 and the local
     * file path at position 1, as built in upLoadPic. Slots can have gaps after a delete.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();
    /**
     * img and fr are filled in initData from the bound slot views, so a slot index from urlMap can
     * reach its view directly.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];
    /**
     * Set near the end of onViewCreated from the decoded employed_info_takephotos drawable.
     */
    float mWidths, mHeights;
    public static EmployedInfoCareFragment newInstance() {
        EmployedInfoCareFragment fragment = new EmployedInfoCareFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The next-step button and the title belong to the activity's layout, so they are looked
        // up through getActivity(); the title text is then rewritten per layout in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_employed_info_care, container, false);
        button = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = (TextView) getActivity().findViewById(R.id.completeinfo_title);
        return view;
    }

    Bitmap defaultBit;
    /**
     * Bare number of years as picked, without the 年 suffix; the suffix is added only for display,
     * and this value is what gets saved under experienced.
     */
    String years = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, because the picture restore further down calls updateImg,
        // which indexes img and fr.
        initData();
        mProviceList = Arrays.asList(chinaCity.getSheng());
        // Earlier answers are kept as one JSON string per account under completeinfouserdata plus
        // the user id; mCallBacl rewrites the same key.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> map = cActivity.jsonToMap(jsonString);

        // A missing key leaves userpartid null, which falls through to the last branch.
        userpartid = map.get("userpartid");

        // This layout shows the name, address and door-number fields named for a drugstore and
        // hides experience, origin and the home-address picker.
        if ("009".equals(userpartid)) {
            employedCareRlExp.setVisibility(View.GONE);
            employedCareRlProvince.setVisibility(View.GONE);

            rl_employed_drugstore.setVisibility(View.VISIBLE);
            rl_em_delivery_member.setVisibility(View.VISIBLE);
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            tv_employed_address.setText("药店地址");

            ll_address.setVisibility(View.GONE);

            cuirutishitv.setText("上传药店资质图片");

            ll_delivery_member.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);

            tv_title.setText("药店信息");
            tv_photo_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("填写药店所在地区、街道");

            if (!TextUtils.isEmpty(map.get("nickName")))
                et_em_drugstore.setText(map.get("nickName"));
            // Presence is tested on the combined address key, but the picker text is restored from
            // drugstoreaddress, which holds the street without the door number.
            if (!TextUtils.isEmpty(map.get("address"))) {
                tv_drugstore_address.setText(map.get("drugstoreaddress"));
                if (!TextUtils.isEmpty(map.get("doornum")))
                    et_doornum.setText(map.get("doornum"));
                addressLatitudeLongitude = map.get("addressLatitudeLongitude");
            }
        } else if ("008".equals(userpartid)) {

            // This layout shows only the name and ID-card fields. Each one is locked once a saved
            // value exists, so restored values cannot be edited here.
            ll_delivery_member.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);
            ll_em_delivery_member.setVisibility(View.GONE);
            rl_em_delivery_member.setVisibility(View.GONE);

            employedCareRlProvince.setVisibility(View.GONE);
            employedCareRlExp.setVisibility(View.GONE);

            rl_em_delivery_member.setVisibility(View.GONE);
            ll_em_delivery_member.setVisibility(View.GONE);

            ll_address.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.GONE);

            tv_title.setText("基本详情");

            if (!TextUtils.isEmpty(map.get("userrealname"))) {
                et_delivery_name.setText(map.get("userrealname"));
                et_delivery_name.setEnabled(false);
            }
            if (!TextUtils.isEmpty(map.get("useridcard"))) {
                et_delivery_idcard.setText(map.get("useridcard"));
                et_delivery_idcard.setEnabled(false);
            }
        } else {
            // Default layout: experience, origin, home address and up to four document pictures.
            employedCareRlExp.setVisibility(View.VISIBLE);
            employedCareRlProvince.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);
            tv_employed_address.setText("现住址");
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            rl_em_delivery_member.setVisibility(View.VISIBLE);

            cuirutishitv.setText("上传您的有效证件照片");
            ll_delivery_member.setVisibility(View.GONE);

            ll_address.setVisibility(View.VISIBLE);
            ll_address_tab.setVisibility(View.VISIBLE);

            tv_title.setText("从业信息");

            tv_photo_tab.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("请选择地址");
            ll_drugstore.setVisibility(View.GONE);

            // Address and coordinates are restored together, so a later save keeps the pair that
            // belongs to this address.
            if (!StringUtil.checkNull(map.get("address"))) {
                employedCareTvNowaddress.setText(map.get("address"));
                addressLatitudeLongitude = map.get("addressLatitudeLongitude");
            }
        }

        if (!StringUtil.checkNull(map.get("experienced"))) {
            // years keeps the bare saved value for the next save, while the label gets the 年
            // suffix.
            years = map.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        // This reverses the display rule from onActivityResult. "A-A" shows "A" and any other
        // value is shown whole.
        if (!StringUtil.checkNull(map.get("nativePlace"))) {
            // nativePlace keeps the full saved string for mCallBacl; only province, the displayed
            // text, may be shortened.
            nativePlace = map.get("nativePlace");
            if (nativePlace.contains("-")) {
                String[] pro = nativePlace.split("-");
                if (pro.length > 1 && pro[0].equals(pro[1])) {
                    province = pro[0];
                } else {
                    province = nativePlace;
                }
            } else {
                province = nativePlace;
            }

            employedCareTvProvince.setText(province);
            employedCareTvProvince.setGravity(Gravity.LEFT);
        }
        // Pictures are stored under a separate key, completeinfozhichengpic plus the user id, and
        // the activity's jsonToList turns them into the slot map before the slots are drawn.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {

            this.urlMap = cActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }


        // Decoded only to read the drawable's size into mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

        // The watchers are attached after the fields are pre-filled, so the restore above does not
        // push values into the activity map.
        writeMessage();
    }

    /**
     * Gathers the four bound picture views and their frames into arrays, indexed the same way as
     * the urlMap slots.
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

    @Bind(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Mirrors the name and door-number fields into the activity's verify map, under nickName and
     * doornum, on each change. Only non-empty text is sent, so clearing a field leaves the last
     * non-empty value in the activity. mCallBacl reads the widgets again and checks them before
     * saving.
     */
    public void writeMessage() {

        et_em_drugstore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("nickName", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_doornum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("doornum", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    ChinaCity chinaCity = new ChinaCity();
    AlertDialog photoDialog;

    /**
     * Opens the province picker; its result comes back with province and city extras under
     * REQUEST_CODE_PROVINCE.
     */
    @OnClick(R.id.employed_tv_care_province)
    public void selectProvince() {
        Intent intent = new Intent(getActivity(), ProvinceSelectActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PROVINCE);
        getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);

    }

    /**
     * Opens the map screen; onActivityResult sends the returned address to the drugstore view when
     * userpartid is 009 and to the home-address view otherwise.
     */
    @OnClick(R.id.employed_care_tv_nowaddress)
    public void selectDrugstoreAddress() {
        Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Same map screen and request code as selectDrugstoreAddress; which view gets the address
     * depends on userpartid, not on which view was tapped.
     */
    @OnClick(R.id.drugstore_address_tv)
    public void selectAddress() {
        Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Colours green the adapter view whose text equals curriteItemText and colours every other
     * view black. Each view from getTestViews is cast to TextView, so the adapter must return only
     * text views.
     */
    public void setTextview(String curriteItemText, SelectProviceWheelAdapter adapter) {

        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextColor(getResources().getColor(R.color.text_all_green));
            } else {
                textvew.setTextColor(getResources().getColor(R.color.text_all_black87));
            }
        }
    }

    /**
     * Save step for this screen. It validates the current layout's fields, merges them into the
     * stored JSON and the activity's verify map, writes the JSON back under the account key and
     * then calls updateView. If a check fails, only a hint is shown and nothing is saved.
     */
    @Override
    public void mCallBacl() {
        // Checks name, address and at least one picture in that order, showing only the first
        // failing hint.
        if ("009".equals(userpartid)) {

            if (StringUtil.checkNull(et_em_drugstore.getText().toString())) {
                showToast("请填写药店名称");
            } else if (StringUtil.checkNull(tv_drugstore_address.getText())) {
                showToast("请选择药店地址");
            } else if (urlMap.size() == 0) {
                showToast("请上传药店资质图片");
            } else {
                CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                HashMap<String, String> map = new HashMap<>();
                // Merge order matters: stored values go into the activity map first, this screen's
                // widget values then overwrite their keys, and map finally takes everything from
                // the activity map, so the saved JSON holds stored, other-step and current values
                // with the newest winning.
                map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
                sclAc.getVerifyUserInfoMap().putAll(map);

                sclAc.setVerifyUserInfoData("nickName", et_em_drugstore.getText().toString());//药店名称
                sclAc.setVerifyUserInfoData("doornum", et_doornum.getText().toString());//门牌号
                sclAc.setVerifyUserInfoData("drugstoreaddress", tv_drugstore_address.getText().toString());//地址
                // address joins street and door number with an underscore, e.g. "X Road" and "12"
                // give "X Road_12"; drugstoreaddress keeps the street alone for redisplay.
                sclAc.setVerifyUserInfoData("address", tv_drugstore_address.getText().toString()+"_" + et_doornum.getText().toString());
                sclAc.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);//经度和纬度
                map.putAll(sclAc.getVerifyUserInfoMap());

                CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
                sclAc.updateView();
            }
        } else if ("008".equals(userpartid)) {
            // No field checks in this branch: name and ID card are saved as they stand, even when
            // empty.
            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();
            map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            sclAc.getVerifyUserInfoMap().putAll(map);
            sclAc.setVerifyUserInfoData("userrealname", et_delivery_name.getText().toString());
            sclAc.setVerifyUserInfoData("useridcard", et_delivery_idcard.getText().toString());
            map.putAll(sclAc.getVerifyUserInfoMap());

            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
            sclAc.updateView();
        } else {
            // Checks experience, origin, address and pictures in that order; on success it also
            // hands urlMap to the activity before saving.
            if (StringUtil.checkNull(employedTvExperience.getText().toString()))
                showToast("请选择从业经验");
            else if (StringUtil.checkNull(employedCareTvProvince.getText().toString()))
                showToast("请选择籍贯");
            else if (StringUtil.checkNull(employedCareTvNowaddress.getText()))
                showToast("请选择住址");
            else if (urlMap.size() == 0) {
                showToast("请添加有效证件照片");
            } else {
                CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                HashMap<String, String> map = new HashMap<>();
                map = sclAc.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
                sclAc.getVerifyUserInfoMap().putAll(map);

                sclAc.setVerifyUserInfoData("experienced", years);
                sclAc.setVerifyUserInfoData("nativePlace", nativePlace);
                sclAc.setVerifyUserInfoData("address", employedCareTvNowaddress.getText().toString());
                sclAc.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                sclAc.setPicUrlList(urlMap);
                map.putAll(sclAc.getVerifyUserInfoMap());
                CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, sclAc.mapToJson(map));
                sclAc.updateView();
            }
        }

    }

    @OnClick(R.id.employed_tv_care_exp)
    public void selectExperience(View v) {


        // Only callback code 1234 is handled. param[0] is the chosen number of years, which goes
        // into years, the label (with 年) and the activity map at once, and then the dialog closes.
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int callCode, Object... param) {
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
            // The window is pinned to the bottom at full width and content height, with the decor
            // padding removed so it reaches the screen edges.
            Window win = mDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;  /**设置窗口高度为包裹内容*/
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);

        }

        mDialog.show();
        // If a view holds focus, the soft keyboard is closed for it after the dialog is shown.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


    @OnClick(R.id.employed_care_selectaddress_ll)
    public void addPicture(View view) {
        // With no pictures yet, this opens SelectZhichengPicActivity, whose result replaces urlMap
        // wholesale. Once a picture exists, it offers camera or gallery instead, each adding one
        // picture to the first free slot.
        if (urlMap.size() > 0)
            showChoosePicDialog();
        else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Each delete button maps to a fixed slot index from 0 to 3.
     */
    @OnClick(R.id.iv_ic_delete_pic_one)
    void deletePicOne() {

        deletePics(0);
    }

    @OnClick(R.id.iv_ic_delete_pic_two)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.iv_ic_delete_pic_three)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.iv_ic_delete_pic_four)
    void deletePicFour() {
        deletePics(3);
    }

    private void deletePics(int index) {
        // The int is boxed to an Integer key, so this removes by key and later slots do not shift:
        // deleting 1 from {0,1,2} leaves {0,2}, frame 1 is hidden and the next upload fills slot
        // 1. Removing a missing key changes nothing.
        urlMap.remove(index);
        updateImg();
    }

    /**
     * Name of the file the camera is asked to write; it is kept in a field because the path is
     * rebuilt from it when the camera result arrives.
     */
    String fileName1 = "";

    /**
     * Item 0 starts the camera and item 1 opens the gallery picker; both results come back through
     * onActivityResult, which uploads the image.
     */
    public void showChoosePicDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

        builder.setTitle("选择拍照");
        final String[] items = new String[]{"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        // A millisecond timestamp keeps file names distinct between shots.
                        fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                        File file = new File(CommonContract.KEY_FILEPATH, fileName1);
                        // Only the parent directories are created; the camera app writes the file
                        // itself at the EXTRA_OUTPUT URI.
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //将文件的 URI 传递给相机 APP ：
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

                        startActivityForResult(intent, REQEST_CODE_CAMERA);//拍照返回
                        break;
                    case 1:
                        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, REQEST_CODE_ALBUM);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }


    /**
     * Private codes for camera and gallery results, distinct from the public codes above.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;


    /**
     * The add area shown once pictures exist goes straight to the camera or gallery choice.
     */
    @OnClick(R.id.employed_clickAddPic_ll)
    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Redraws the picture area from urlMap. With any picture, the picture area replaces the
     * empty-state area and the map is handed to the activity; the add image stays visible while
     * fewer than four pictures exist. All frames are hidden first, then only slots 0 to 3 that
     * have a key are loaded and shown, so gaps stay hidden and keys outside 0 to 3 are ignored.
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

    private void setImag(final int index) {

        // Loads the local file at list position 1 for the slot, showing a 10% thumbnail first and
        // bypassing the memory cache.
        Glide.with(getActivity()).load("file://" + urlMap.get(index).get(1)).priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(img[index]);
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
     * Uploads one local image under the UPLOADZIZHIZHENGMING service. Code "0000" counts as
     * success and stores [server URL, local path] in the lowest free slot from 0 to 3, then
     * redraws; if all four slots are taken, no slot is found and the result is not kept. Any other
     * code shows the server message.
     */
    private void upLoadPic(final String imgPath) {

        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData data) {
                if (TextUtils.equals("0000", data.getCode())) {
                    ArrayList<String> tempList = new ArrayList<String>();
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
                // The loading dialog is closed on success, on a failure code and, in the error
                // action, on a thrown error.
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
     * Routes each returned result by request code and ignores results other than RESULT_OK. After
     * any result, the soft keyboard is hidden for the focused view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if ("009".equals(userpartid)) {
                        tv_drugstore_address.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    } else {
                        employedCareTvNowaddress.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    }
                    // Stored as longitude_latitude, e.g. Lon 116.4 and Lat 39.9 give "116.4_39.9";
                    // missing extras default to 0.0 and give "0.0_0.0".
                    addressLatitudeLongitude = data.getDoubleExtra("Lon", 0.00) + "_" + data.getDoubleExtra("Lat", 0.00);
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    // Both address keys get the bare address in either layout; in the 009 layout,
                    // mCallBacl later replaces address with street plus door number.
                    ca.setVerifyUserInfoData("drugstoreaddress", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    ca.setVerifyUserInfoData("address", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));

                }
                break;
            case REQUEST_CODE_PROVINCE:
                if (resultCode == Activity.RESULT_OK) {
                    // nativePlace always gets province-city, and only the shown text drops the
                    // city when the two are equal: province "A" with city "A" saves "A-A" and
                    // shows "A", while "A" with "B" shows "A-B".
                    nativePlace = data.getStringExtra("province") + "-" + data.getStringExtra("city");
                    if (data.getStringExtra("province").equals(data.getStringExtra("city"))) {
                        province = data.getStringExtra("province");
                    } else {
                        province = data.getStringExtra("province") + "-" + data.getStringExtra("city");
                    }
                    employedCareTvProvince.setText(province);
                    employedCareTvProvince.setGravity(Gravity.LEFT);
                    //保存籍贯
                    CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
                    ca.setVerifyUserInfoData("nativePlace", nativePlace);
                }

                break;
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // The selection screen returns the whole slot map as JSON, which replaces
                    // urlMap instead of being merged into it.
                    String json = data.getStringExtra("urlMap");
                    Type mapType = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    urlMap = new Gson().fromJson(json, mapType);
                    updateImg();
                }
                break;
            case REQEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        //判断sd卡是否挂载
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            // The image is read from the file the camera was told to write,
                            // rebuilt from fileName1, and uploaded only when external storage is
                            // mounted.
                            upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
                        } else {
                            return;
                        }
                    }
                }


                break;
            case REQEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    String imgpath = "";
                    Uri uri = data.getData();
                    // The file path is read from the DATA column of the first row. If there is no
                    // row or no such column, imgpath stays an empty string and nothing is uploaded.
                    Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                        int i = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        imgpath = cursor.getString(i);
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                    if (!TextUtils.isEmpty(imgpath)) {
                        upLoadPic(imgpath);
                    }
                }
                break;
            // Request code 1111 only re-applies years and left alignment to the experience label,
            // showing years without the 年 suffix.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(years);
                }
                break;
        }
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Reads the bounds first without decoding pixels, then decodes with a sample size. The size is
     * 2 by default, or picture size divided by screen size along the longer side when the picture
     * is larger, using integer division. E.g. 4000x3000 on a 1080-wide screen gives 4000/1080 = 3,
     * 3000x4000 on a 1920-high screen gives 2, and a picture smaller than the screen keeps 2.
     */
    public Bitmap adjustImage(String absolutePath) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, opt);
        int picWidth = opt.outWidth, picHeight = opt.outHeight;
        // 拿到手机屏幕的分辨率大小
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth(), screenHeight = display.getHeight();
        //计算图片可能的inSampleSize
        opt.inSampleSize = 2;
        if (picWidth > picHeight) {
            if (picWidth > screenWidth)
                opt.inSampleSize = picWidth / screenWidth;
        } else if (picHeight > screenHeight)
            opt.inSampleSize = picHeight / screenHeight;
        //decode位图
        opt.inJustDecodeBounds = false;

        Bitmap bm = BitmapFactory.decodeFile(absolutePath, opt);
        return bm;
    }

    /**
     * Wheel adapter over a string list: each item is inflated from item_select_province with its
     * text set in tv_fee, and both text and count come straight from the list.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected SelectProviceWheelAdapter(Context context, List<String> list, int current, int maxsize, int minsize) {

            super(context, R.layout.item_select_province, 0, current, maxsize, minsize);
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

    /**
     * The empty-state area shown while urlMap is empty, and the area shown once it holds a
     * picture; updateImg switches between them.
     */
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;

    /**
     * Frames for slots 0 to 3, copied into fr in initData.
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;

    /**
     * Add image shown while fewer than four slots are filled; the four images below are copied
     * into img in initData.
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
}
