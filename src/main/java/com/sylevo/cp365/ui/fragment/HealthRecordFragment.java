/*
 * Shows and edits one patient's health archive. newInstance packs the patient identifiers into the
 * fragment's arguments. When the view is created, initBundle reads them, plus the current user id,
 * and fills the header; getDetailData then loads the stored archive into the string fields and
 * text views. Each row click opens either a picker, fed by a fixed array or by a list fetched in
 * initData, or MedicalHistoryActivity, and onActivityResult writes the returned value into the
 * matching field by request code. saveData sends those fields in one call, so whatever they hold
 * at that moment is what gets stored.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BirthdateWheelViewActivity;
import com.sylevo.cp365.ui.activity.MedicalHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;

import rx.functions.Action1;

public class HealthRecordFragment extends BaseFragment {
    @Bind(R.id.name_tv)
    TextView                    tvName;
    @Bind(R.id.sex_tv)
    TextView                    tvSex;
    @Bind(R.id.age_tv)
    TextView                    tvAge;
    @Bind(R.id.patient_relation_tv)
    TextView                    tvPatientRelation;
    @Bind(R.id.nation_et)
    EditText                    etNation;
    @Bind(R.id.blood_type_tv)
    TextView                    tvBloodType;
    @Bind(R.id.rh_tv)
    TextView                    tvRh;
    @Bind(R.id.education_tv)
    TextView                    tvEducation;
    @Bind(R.id.profession_tv)
    TextView                    tvProfession;
    @Bind(R.id.properties_tv)
    TextView                    tvProperties;
    @Bind(R.id.smoking_status_tv)
    TextView                    tvSmokingStatus;
    @Bind(R.id.drinking_tv)
    TextView                    tvDrinking;
    /**
     * Shared by the three server-fed pickers. It is cleared on every initData response before
     * being refilled, so a second request replaces the options rather than appending to them.
     */
    ArrayList<String>           mStringList = new ArrayList<>();
    /**
     * Holds the last loaded archive. Inside onActivityResult, the name data means the Intent
     * parameter, which hides this field.
     */
    PatientArchivesDetailData.DataBean          data;
    /**
     * These arrays feed the blood type, Rh, smoking and drinking pickers. The picked string
     * itself, not its index, is what gets stored and sent.
     */
    public        String[]        bloodTypeList = {"A", "B", "0", "AB", "不详"};
    public        String[]        rhList        = {"是", "否", "不详"};
    public        String[]        smokingList   = {"无", "有"};
    public        String[]        drinkingList  = {"无", "偶尔", "经常", "每天"};
    /**
     * Set by each server-fed row and each history row. initData receives the code as a parameter,
     * while the history rows put this field into their intent.
     */
    private       String          type          = "";
    /**
     * Reused by all three history rows: it is reset to null, filled from that row's JSON, and sent
     * as "listData". When the row has no stored string, null is sent.
     */
    PatientArchivesSelectData mData;
    private       String          archivesId    = "";

    private       String          relationShip  = "";
    private       String          patientName   = "";
    private       String          patientSex    = "";
    private       String          patientAge    = "";
    private       String          patientId     = "";
    private       String          orderId     = "";

    /**
     * Archive values start as "" and are overwritten by getDetailData and by picks. Once a history
     * screen returns, the three history strings hold PatientArchivesSelectData as JSON.
     */
    private       String          bloodType     = "";
    private       String          rh            = "";
    private       String          education     = "";
    private       String          profession    = "";
    private       String          properties    = "";
    private       String          allergyHistory = "";
    private       String          familyHistory = "";
    private       String          medicalHistory= "";
    private       String          smoking       = "";
    private       String          drinking      = "";
    private       String          muserId       = "";
    private       String          nation        = "";
    /**
     * These values must match the literal names that initBundle reads. If one changes without the
     * other, initBundle gets null for that argument.
     */
    private static final String KEY_ARCHIVESID     =    "archivesId";
    private static final String KEY_RELATIONSHIP   =    "relationShip";
    private static final String KEY_PATIENTNAME    =    "patientName";
    private static final String KEY_PATIENTSEX     =    "patientSex";
    private static final String KEY_PATIENTAGE     =    "patientAge";
    private static final String KEY_PATIENTID      =    "patientId";
    private static final String KEY_ORDERID      =    "orderId";


    /**
     * Each row has its own code, so onActivityResult can tell which field a returned "firstColum"
     * or "listData" belongs to. The codes only need to be distinct from one another.
     */
    private static final int    REQUEST_CODE_BLOOD_TYPE           =   1234;
    private static final int    REQUEST_CODE_RH                   =   1235;
    private static final int    REQUEST_CODE_EDUCATION            =   1236;
    private static final int    REQUEST_CODE_PROFESSION           =   1237;
    private static final int    REQUEST_CODE_PROPERTIES           =   1238;
    private static final int    REQUEST_CODE_ALLERGY              =   1239;
    private static final int    REQUEST_CODE_FAMILY_HISTORY       =   1240;
    private static final int    REQUEST_CODE_MEDICAL_HISTORY      =   1241;
    private static final int    REQUEST_CODE_SMOKING_STATUS       =   1242;
    private static final int    REQUEST_CODE_DRINKING             =   1244;

    AlarmDialog saveDataDialog;
    AlarmDialog backSaveDataDialog;
    Gson gson = new Gson();
    @OnClick(R.id.blood_type_ll)
    public void goToBloodType(){
        // Arrays.asList is copied into a fresh ArrayList, so the list given to the picker is not
        // backed by the public array.
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",new ArrayList<String>(Arrays.asList(bloodTypeList)));
        startActivityForResult(intent,REQUEST_CODE_BLOOD_TYPE);
    }

    @OnClick(R.id.rh_ll)
    public void goToRH(){
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",new ArrayList<String>(Arrays.asList(rhList)));
        startActivityForResult(intent,REQUEST_CODE_RH);
    }
    @OnClick(R.id.education_ll)
    public void goToEducation(){
        // For the server-fed rows, the type code chooses both which option list is fetched and, in
        // initData, which request code the picker returns under. The picker opens only after that
        // response arrives.
        type = "002";
        initData(type);
    }

    @OnClick(R.id.profession_ll)
    public void goToProfession(){
        type= "003";
        initData(type);
    }

    @OnClick(R.id.properties_ll)
    public void goToProperties(){
        type = "004";
        initData(type);
    }

    @OnClick(R.id.allergy_ll)
    public void goToAllergy(){
        // Stored JSON is parsed back, so the history screen starts from the current entries; an
        // empty string sends null. A string that is not valid PatientArchivesSelectData JSON makes
        // Gson throw at this point.
        type = "005";
        mData = null;
        if (!TextUtils.isEmpty(allergyHistory)) {
            mData = gson.fromJson(allergyHistory, new TypeToken<PatientArchivesSelectData>(){}.getType());
        }
        // The same MedicalHistoryActivity serves all three history rows; only the title and type
        // extras differ between them.
        Intent intent = new Intent(getActivity(),MedicalHistoryActivity.class);
        intent.putExtra("listData",mData);
        intent.putExtra("title","过敏史");
        intent.putExtra("type",type);
        startActivityForResult(intent,REQUEST_CODE_ALLERGY);
    }

    @OnClick(R.id.family_history_ll)
    public void goToFamilyHistory(){
        type = "007";
        mData = null;
        if (!TextUtils.isEmpty(familyHistory)) {
            mData = gson.fromJson(familyHistory, new TypeToken<PatientArchivesSelectData>(){}.getType());
        }
        Intent intent = new Intent(getActivity(),MedicalHistoryActivity.class);
        intent.putExtra("listData",mData);
        intent.putExtra("title","家族史、遗传史");
        intent.putExtra("type",type);
        startActivityForResult(intent,REQUEST_CODE_FAMILY_HISTORY);
    }

    @OnClick(R.id.medical_history_ll)
    public void goToMedicalHistory(){
        type = "006";
        mData = null;
        if (!TextUtils.isEmpty(medicalHistory)) {
            mData =gson.fromJson(medicalHistory, new TypeToken<PatientArchivesSelectData>(){}.getType());
        }
        Intent intent = new Intent(getActivity(),MedicalHistoryActivity.class);
        intent.putExtra("listData",mData);
        intent.putExtra("title","既往病史");
        intent.putExtra("type",type);
        startActivityForResult(intent,REQUEST_CODE_MEDICAL_HISTORY);
    }

    @OnClick(R.id.smoking_status_ll)
    public void goToSmokingStatus(){
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",new ArrayList<String>(Arrays.asList(smokingList)));
        startActivityForResult(intent,REQUEST_CODE_SMOKING_STATUS);
    }
    @OnClick(R.id.drinking_ll)
    public void goToDrinking(){
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",new ArrayList<String>(Arrays.asList(drinkingList)));
        startActivityForResult(intent,REQUEST_CODE_DRINKING);
    }

    /**
     * Asks whether to save. OK saves and closes the activity once the save succeeds ("0000"); a
     * failed save keeps it open. Cancel closes without saving only when its label is "否"; any
     * other label just dismisses and stays.
     */
    public void saveData(String title, final String okString, final String cancleString) {
        saveDataDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // 0: ok button, -1: cancel button
                if (callCode == 0) {
                    saveDataDialog.dismiss();
                    // Nation is taken from the edit box's current text, not from the nation field,
                    // so typed changes are saved without any result callback. Every other value is
                    // the field as last loaded or picked.
                    bindObservable(mAppClient.savePatientInfoDetail(muserId, archivesId, orderId,etNation.getText().toString(), bloodType, rh, education, profession, properties, allergyHistory, medicalHistory, familyHistory, smoking, drinking),
                            new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    // Closes only once saved; otherwise the server's message
                                    // is shown and the screen keeps its edits.
                                    if (baseData.getCode().equals("0000")) {
                                        showToast("保存成功");
                                        getActivity().finish();
                                    } else {
                                        showToast(baseData.getMessage());
                                    }
                                }
                            }, new ErrorAction(getActivity()));
                } else if (callCode == -1) {
                    if (cancleString.equals("否")) {
                        saveDataDialog.dismiss();
                        getActivity().finish();
                    } else {
                        saveDataDialog.dismiss();
                    }

                }
                return true;
            }
        }, title, "");
        saveDataDialog.setStr_cancelbtn(cancleString);
        saveDataDialog.setStr_okbtn(okString);
        saveDataDialog.show();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's own layout_ attributes are not
        // applied, and container is not used.
        View view = inflater.inflate(R.layout.activity_health_record, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initBundle must run first. It sets archivesId, muserId, orderId and patientId, which
        // getDetailData sends; in the other order, the load would send "".
        initBundle();
        getDetailData();
    }
    private void initBundle() {
        // With no current account, muserId stays "" and is sent as "" in both the load and save
        // calls.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            muserId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        // Reads the keys that newInstance writes. getArguments() is null for a fragment built
        // without arguments, and this line then throws.
        archivesId = getArguments().getString("archivesId");
        relationShip = getArguments().getString("relationShip");
        patientName = getArguments().getString("patientName");
        patientAge = getArguments().getString("patientAge");
        patientSex = getArguments().getString("patientSex");
        patientId = getArguments().getString("patientId");
        orderId = getArguments().getString("orderId");

        tvPatientRelation.setText(relationShip);
        tvName.setText("姓名：" + patientName);
        tvSex.setText("性别：" + patientSex);
        // Example: a patientAge of "35" shows as 年龄：35岁. A missing argument is null, and the
        // string concatenation shows it as "null".
        tvAge.setText("年龄："+patientAge+"岁");
    }
    /**
     * initBundle reads all of these arguments without checks, so the fragment relies on being
     * built through this method.
     */
    public static HealthRecordFragment newInstance(String archivesId, String relationShip, String patientName,String patientAge,String patientSex,String patientId,String orderId) {
        HealthRecordFragment healthRecordFragment = new HealthRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARCHIVESID,archivesId);
        bundle.putString(KEY_RELATIONSHIP,relationShip);
        bundle.putString(KEY_PATIENTNAME,patientName);
        bundle.putString(KEY_PATIENTAGE,patientAge);
        bundle.putString(KEY_PATIENTSEX,patientSex);
        bundle.putString(KEY_PATIENTID,patientId);
        bundle.putString(KEY_ORDERID,orderId);
        healthRecordFragment.setArguments(bundle);
        return healthRecordFragment;
    }
    private void getDetailData(){
        // Sends the identifiers set by initBundle. The response fills the state that saveData
        // later sends back, so a save made before this returns sends the "" defaults.
        bindObservable(mAppClient.getPatientArchivesDetail(archivesId, muserId, orderId, patientId), new Action1<PatientArchivesDetailData>() {
            @Override
            public void call(PatientArchivesDetailData patientArchivesDetailData) {
                // Any code other than "0000" leaves every field and row as it was, and this
                // callback shows no message.
                if(patientArchivesDetailData.getCode().equals("0000")){
                     data = patientArchivesDetailData.getData();
                     nation = data.getNation();
                     bloodType = data.getBlood();
                     rh = data.getRh();
                     education = data.getEducation();
                     profession = data.getJob();
                     properties = data.getPeopleType();
                     allergyHistory = data.getAllergyHistory();
                     familyHistory = data.getFamilyHistory();
                     // Medical history comes from getOperaHistory. The three history strings are
                     // kept exactly as returned and are parsed as JSON only when their row is
                     // tapped.
                     medicalHistory = data.getOperaHistory();
                     drinking = data.getDrink();
                     smoking = data.getSmoke();
                    // The history strings have no view, so only eight values are shown here: the
                    // nation box plus seven text rows.
                    etNation.setText(nation);
                    tvBloodType.setText(bloodType);
                    tvRh.setText(rh);
                    tvEducation.setText(education);
                    tvProfession.setText(profession);
                    tvProperties.setText(properties);
                    tvSmokingStatus.setText(smoking);
                    tvDrinking.setText(drinking);
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });
    }
    private void initData(final String type){
        // Only the first entry of the response data is used, and its select list becomes the
        // picker's options. An empty data list makes get(0) throw.
        bindObservable(mAppClient.getPatientArchivesSelect(type), new Action1<PatientArchivesSelectData>() {
            @Override
            public void call(PatientArchivesSelectData patientArchivesSelectData) {
                // This clear runs even on a failed code, so after a non-"0000" response
                // mStringList is empty and no picker opens.
                mStringList.clear();
                if(patientArchivesSelectData.getCode().equals("0000")){
                     // This branch tests the parameter captured when the request started, not the
                     // field. A later row tap therefore cannot change which request code this
                     // response uses.
                     if(type.equals("002")){
                        mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                         Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                         startActivityForResult(intent,REQUEST_CODE_EDUCATION);
                     }else if(type.equals("003")){
                         mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                         Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                         startActivityForResult(intent,REQUEST_CODE_PROFESSION);
                     }else if(type.equals("004")){
                         mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                         Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                         startActivityForResult(intent,REQUEST_CODE_PROPERTIES);
                     }

                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // A cancelled picker leaves every field unchanged. activity.RESULT_OK is the static
        // Activity constant, read here through an instance.
        if (activity.RESULT_OK == resultCode) {
            switch (requestCode){
                case REQUEST_CODE_BLOOD_TYPE:
                    // Picker rows read the chosen text from "firstColum" and update both the saved
                    // field and its row. Example: picking "AB" from bloodTypeList sets bloodType
                    // to "AB" and shows AB.
                    bloodType = data.getStringExtra("firstColum");
                    tvBloodType.setText(bloodType);
                    break;
                case REQUEST_CODE_RH:
                    rh = data.getStringExtra("firstColum");
                    tvRh.setText(data.getStringExtra("firstColum"));
                    break;
                case REQUEST_CODE_EDUCATION:
                    education = data.getStringExtra("firstColum");
                    tvEducation.setText(education);
                    break;
                case REQUEST_CODE_PROFESSION:
                    profession = data.getStringExtra("firstColum");
                    tvProfession.setText(profession);
                    break;
                case REQUEST_CODE_PROPERTIES:
                    properties = data.getStringExtra("firstColum");
                    tvProperties.setText(properties);
                    break;
                case REQUEST_CODE_ALLERGY:
                    // History rows store the returned object as JSON again, the same form their
                    // goTo methods parse and saveData sends; nothing on screen changes. If
                    // "listData" is absent, Gson writes "null", which is not empty and parses back
                    // to null on the next tap.
                    mData = (PatientArchivesSelectData)data.getSerializableExtra("listData");
                    allergyHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_FAMILY_HISTORY:
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    familyHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_MEDICAL_HISTORY:
                    mData = (PatientArchivesSelectData)data.getSerializableExtra("listData");
                    medicalHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_SMOKING_STATUS:
                    smoking = data.getStringExtra("firstColum");
                    tvSmokingStatus.setText(data.getStringExtra("firstColum"));
                    break;
                case REQUEST_CODE_DRINKING:
                    drinking = data.getStringExtra("firstColum");
                    tvDrinking.setText(data.getStringExtra("firstColum"));
                    break;
            }
        }
    }
}
