/*
 * A patient dossier screen that loads a home-care patient's basic record from the server and shows
 * it. The user can edit height, weight and waist/hip, and the screen recomputes the BMI and
 * waist-to-hip categories on the device as these change. The edits are saved when the user leaves.
 * onCreate calls initDatas, which reads the intent extras and requests the record. Only a "0000"
 * reply fills the views, computes both categories, clears isFirstGetData and then calls initView,
 * which attaches the text watchers and shows sections by monitorId. mThisDatas is the shared
 * record: the watchers write into it, and the save on back reads from it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class DossierUserInfoActivity extends BaseActivity {


    @Bind(R.id.dossieruserinfo_name)
    TextView nameTv;
    @Bind(R.id.dossieruserinfo_sex)
    TextView sexTv;
    @Bind(R.id.dossieruserinfo_birth)
    TextView birthTv;
    @Bind(R.id.dossieruserinfo_waisthip_tv)
    TextView wasithipTv;
    @Bind(R.id.dossieruserinfo_height)
    EditText heightEt;
    @Bind(R.id.dossieruserinfo_weight)
    EditText weightEt;
    @Bind(R.id.dossieruserinfo_bmi_ll)
    LinearLayout bmiLl;
    @Bind(R.id.dossieruserinfo_bmi_tv)
    TextView bmiTv;
    @Bind(R.id.dossieruserinfo_waisthipscale_ll)
    LinearLayout whScaleLl;
    @Bind(R.id.dossieruserinfo_waisthipscale_tv)
    TextView whScaleTv;
    String serviceCode;
    String monitorId;
    @Bind(R.id.dossier_bloodsugar_ll)
    LinearLayout DossierSugarLl;
    @Bind(R.id.dossier_bloodpressure_bloodfat_ll)
    LinearLayout DossierPressureFatLl;
    String mThisHomeCarePatientId;
    String patientUserId;
    String orderId;
    /**
     * Starts as an empty bean and is replaced by the server's bean on a successful load. The
     * watchers and the save always use whichever bean is current.
     */
    DossierUserInfoData.DataBean mThisDatas = new DossierUserInfoData.DataBean();

    /**
     * Holds the picker choices "1" to "300", filled in initDatas.
     */
    ArrayList<String> waistData = new ArrayList<>();
    /**
     * Picker defaults as values, not indexes. getWhScale overwrites them with the loaded or chosen
     * waist/hip.
     */
    int first_default = 73;
    int second_default = 112;

    ArrayList<String> hipData = new ArrayList<>();

    /**
     * Stays true until the first successful load. It lets getWhScale copy the stored ratio into
     * its text view once, and it blocks the save in onBackPressed.
     */
    boolean isFirstGetData = true;



    /**
     * Each detail jump passes the same four identifiers. monitorId is null until the server reply
     * sets it.
     */
    @OnClick(R.id.dossier_bloodsugar_ll)
    void jumpToDossierSugar() {
        Intent mIntent = new Intent(this, DossierDiabetesActivity.class);
        mIntent.putExtra("key_patientinfoid", mThisHomeCarePatientId);
        mIntent.putExtra("patientUserId", patientUserId);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("monitorId", monitorId);
        startActivity(mIntent);
    }

    @OnClick(R.id.dossier_bloodpressure_tv)
    void jumpToDossierBloodPressure() {
        Intent mIntent = new Intent(this, DossierHypertensionActivity.class);
        mIntent.putExtra("key_patientinfoid", mThisHomeCarePatientId);
        mIntent.putExtra("patientUserId", patientUserId);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("monitorId", monitorId);
        startActivity(mIntent);
    }

    @OnClick(R.id.dossier_bloodfat_tv)
    void jumpToDossierBloodFat() {
        Intent mIntent = new Intent(this, DossierBrainvesselsActivity.class);
        mIntent.putExtra("key_patientinfoid", mThisHomeCarePatientId);
        mIntent.putExtra("patientUserId", patientUserId);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("monitorId", monitorId);
        // Only the blood-fat jump adds this type extra.
        mIntent.putExtra("type","heart");
        startActivity(mIntent);
    }

    @OnClick(R.id.dossieruserinfo_waisthip_ll)
    void jumpToChooseWaistHip() {
        // Positions are value minus one because index 0 holds "1": the default 73 sits at index
        // 72. Request code 9999 is the one onActivityResult handles.
        Intent intent = DossierWheelViewActivity.getPickViewActivityTwo(DossierUserInfoActivity.this, 2, "腰围/臀围", waistData, hipData, first_default - 1, second_default - 1);
        startActivityForResult(intent, 9999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossieruserinfo);
        //获取数据
        initDatas();

        // The toolbar's back arrow goes through onBackPressed, so it triggers the same save as the
        // system back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Runs only after the first successful load. Watchers attached here do not fire for the
     * initial setText calls, which have already run by then.
     */
    private void initView() {
        //监听身高
        heightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including an empty field, is stored raw in the record before the BMI
                // is recomputed.
                mThisDatas.setHeight(s.toString());
                getBmiValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听体重变化
        weightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mThisDatas.setWeight(s.toString());
                getBmiValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听腰臀围变化
        wasithipTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The picker writes "waist/hip" into this text. The watcher copies it to whr so
                // getWhScale can parse it.
                mThisDatas.setWhr(s.toString());
                getWhScale();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // An empty monitorId leaves both sections at their layout visibility. The checks are
        // substring matches, so a value such as "85,86" shows both sections.
        if (!TextUtils.isEmpty(monitorId)) {
            if (monitorId.contains("85")) {
                //判断是糖尿病
                DossierSugarLl.setVisibility(View.VISIBLE);
            } else {
                DossierSugarLl.setVisibility(View.GONE);
            }

            if (monitorId.contains("86") || monitorId.contains("88")) {
                //判断是高血压 或者血脂
                DossierPressureFatLl.setVisibility(View.VISIBLE);
            } else {
                DossierPressureFatLl.setVisibility(View.GONE);
            }
        }
    }


    private void initDatas() {
        // Fills both lists with the same 300 strings, "1" through "300", in order.
        for (int i = 1; i <= 300; i++) {
            waistData.add("" + i);
            hipData.add("" + i);
        }

        mThisHomeCarePatientId = getIntent().getStringExtra("homeCarePatientId");
        serviceCode = getIntent().getStringExtra("serviceCode");
        patientUserId = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("orderId");

        bindObservable(mAppClient.getHomeCarePatientInfo(mThisHomeCarePatientId,serviceCode), new Action1<DossierUserInfoData>() {
            @Override
            public void call(DossierUserInfoData mData) {
                // Only code "0000" fills the screen. Any other code, or an error, leaves
                // isFirstGetData true, so going back closes without saving.
                if (mData.getCode().equals("0000")) {
                    mThisDatas = mData.getData();

                    nameTv.setText(mThisDatas.getReal_name());
                    // Sex "1" gets the first label; any other value gets the other.
                    sexTv.setText(mThisDatas.getSex().equals("1") ? "女" : "男");
                    birthTv.setText(mThisDatas.getBirthday());
                    // A stored "0" height or weight is shown as an empty field.
                    heightEt.setText(mThisDatas.getHeight().equals("0") ? "" : mThisDatas.getHeight());
                    weightEt.setText(mThisDatas.getWeight().equals("0") ? "" : mThisDatas.getWeight());
                    //本地计算BMI和腰臀比刻度值
                    getBmiValue();
                    getWhScale();
                    // Cleared only after getWhScale above has written the loaded ratio into its
                    // text view.
                    isFirstGetData = false;

                    // A null monitorId becomes empty, which initView treats as no monitor ids.
                    monitorId = mData.getData().getMonitorId() == null ? "" : mData.getData().getMonitorId();
                    initView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(DossierUserInfoActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    public void getBmiValue() {

        // The row is hidden when either value is empty or exactly "0"; text such as "0.0" still
        // passes this check.
        if (TextUtils.isEmpty(mThisDatas.getHeight()) || TextUtils.isEmpty(mThisDatas.getWeight()) || mThisDatas.getHeight().equals("0") || mThisDatas.getWeight().equals("0")) {
            //bmi隐藏
            bmiLl.setVisibility(View.GONE);
        } else {
            //bmi显示
            bmiLl.setVisibility(View.VISIBLE);
        }

        String bmiStr = "";
        //本地计算BMI
        if (!(TextUtils.isEmpty(mThisDatas.getHeight()) || TextUtils.isEmpty(mThisDatas.getWeight()) || mThisDatas.getHeight().equals("0") || mThisDatas.getWeight().equals("0"))) {
            float height;
            float weight;
            try {
                // Height is entered in centimetres and divided by 100 into metres. For example,
                // 170 cm and 65 kg give 65 / (1.7 × 1.7) ≈ 22.5, which falls in the 18.5–24 band.
                height = Float.parseFloat(mThisDatas.getHeight()) / 100;
                weight = Float.parseFloat(mThisDatas.getWeight());
            } catch (NumberFormatException e) {
                // Unparsable text clears the stored and shown category, but leaves the row
                // visibility set above unchanged.
                mThisDatas.setBmi("");
                bmiTv.setText("");
                return;
            }
            if (weight / (height * height) < 18.5) {
                bmiStr = "轻体重";
            } else if (weight / (height * height) >= 18.5 && weight / (height * height) < 24) {
                bmiStr = "健康体重";
            } else if (weight / (height * height) >= 24 && weight / (height * height) < 28) {
                bmiStr = "超重";
            } else if (weight / (height * height) >= 28) {
                bmiStr = "肥胖";
            }
            // Exact float equality overrides the band label. For example, 88 kg at 200 cm gives 88
            // / 4.0 = 22 exactly.
            if (weight / (height * height) == 22) {
                bmiStr = "理想体重";
            }
        }
        // An empty category is stored whenever the row is hidden.
        mThisDatas.setBmi(bmiStr);

        bmiTv.setText(bmiStr);

    }

    public void getWhScale() {

        if (TextUtils.isEmpty(mThisDatas.getWhr())) {
            //隐藏
            whScaleLl.setVisibility(View.GONE);
        } else {
            //显示
            if (isFirstGetData) {
                wasithipTv.setText(mThisDatas.getWhr());
            }
            whScaleLl.setVisibility(View.VISIBLE);
        }


        String whStr = "";
        //本地计算腰臀比,规定男性腰臀比小于0.9，女性腰臀比小于0.8
        if (!TextUtils.isEmpty(mThisDatas.getWhr()) && mThisDatas.getWhr().split("/").length >= 2) {
            float wasit = Float.parseFloat(mThisDatas.getWhr().split("/")[0]);
            float hip = Float.parseFloat(mThisDatas.getWhr().split("/")[1]);
            // Sex "1" uses the 0.8 limit and any other value uses 0.9. A ratio exactly at the
            // limit counts as healthy.
            if (mThisDatas.getSex().equals("1")) {
                //女
                if (wasit / hip > 0.8) {
                    whStr = "中心性肥胖";
                } else {
                    whStr = "健康范围";
                }
            } else {
                //男
                if (wasit / hip > 0.9) {
                    whStr = "中心性肥胖";
                } else {
                    whStr = "健康范围";
                }
            }

            // The parsed parts become the picker defaults, so reopening the picker starts at the
            // current values.
            first_default = Integer.parseInt(mThisDatas.getWhr().split("/")[0]);
            second_default = Integer.parseInt(mThisDatas.getWhr().split("/")[1]);


        }
        // The result is stored even when empty, so a cleared ratio also clears the saved category.
        mThisDatas.setWhr_resut(whStr);
        whScaleTv.setText(whStr);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {


            switch (requestCode) {
                case 9999:
                    // Joins the two picked columns as "a/b", the format getWhScale parses. Setting
                    // the text fires the waist/hip watcher, which updates the record.
                    wasithipTv.setText(data.getStringExtra("firstColum") + "/" + data.getStringExtra("secondColum"));
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The save is only sent when a patient user id was passed in and the patient data has
        // loaded. The screen then closes once it is stored; a failed save keeps the screen and its
        // edits, with the failure shown.
        if (!TextUtils.isEmpty(patientUserId) && !isFirstGetData) {
            //跳入档案详情点保存
            bindObservable(mAppClient.saveHomeCarePatientInfo(mThisDatas.getId(), mThisDatas.getReal_name(),
                    mThisDatas.getSex(), mThisDatas.getBirthday(), mThisDatas.getHeight(), mThisDatas.getWeight(),
                    mThisDatas.getBmi(), mThisDatas.getWhr(), mThisDatas.getWhr_resut(), mThisDatas.getPatient_archives_id(),
                    patientUserId, orderId)
                    , new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            // Calls the superclass method directly, because calling onBackPressed
                            // here would re-enter this override and send the save again.
                            if ("0000".equals(baseData.getCode())) {
                                DossierUserInfoActivity.super.onBackPressed();
                            } else {
                                // The server's message is shown and the screen stays open with its
                                // edits.
                                showToast(baseData.getMessage());
                            }
                        }
                    }, new ErrorAction(this));
            // Returns without closing so the screen waits for the save reply.
            return;
        }
        // With no patient user id, or before the data has loaded, the screen closes without
        // saving.
        super.onBackPressed();
    }


}
