/*
 * Shows and edits one day's values for a patient. onCreate reads the ids and type from the intent,
 * chooses the title, hides the heart-rate row for "brain", fixes the day and then loads the
 * patient's records. The fields are filled from the first record whose date starts with that day.
 * Save sends all seven values, the medicine, the day and the ids, and it closes the screen when
 * the code is "0000". The history and doctor-message views pass the same ids on to their screens.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.network.ErrorAction;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * One day's heart-brain vessel ("type" other than "brain") or brain vessel ("brain") monitoring
 * record of a home-care patient, with the fields DossierBrainvesselsHistoryActivity lists: heart rate
 * (data7, not for "brain"), blood pressure (data1), blood sugar (data2), the four blood fat values
 * (data3..data6) and the cure medicine. The day is "dateStr" when given (a record's monitorDate),
 * else today.
 */
public class DossierBrainvesselsActivity extends BaseActivity {

    @Bind(R.id.dossier_date_tv)
    TextView dateTv;
    @Bind(R.id.dossier_heartrate_ll)
    LinearLayout heartRateLl;
    @Bind(R.id.dossier_heartrate_et)
    EditText heartRateEt;
    @Bind(R.id.dossier_bloodpressure_et)
    EditText bloodPressureEt;
    @Bind(R.id.dossier_bloodsugar_et)
    EditText bloodSugarEt;
    @Bind(R.id.dossier_tc_et)
    EditText tcEt;
    @Bind(R.id.dossier_tg_et)
    EditText tgEt;
    @Bind(R.id.dossier_hdl_et)
    EditText hdlEt;
    @Bind(R.id.dossier_ldl_et)
    EditText ldlEt;
    @Bind(R.id.dossier_curemedicine_et)
    EditText cureMedicineEt;

    /**
     * Filled from intent extras in onCreate; a missing extra leaves the field null, and it is sent
     * on as it is.
     */
    String patientInfoId;
    String patientUserId;
    String orderId;
    String type;
    String monitorId;
    /**
     * The day as yyyy-MM-dd.
     */
    String dateStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_brainvessels);
        // The id is read under "key_patientinfoid" but handed to the history screen under
        // "patientInfoId".
        patientInfoId = getIntent().getStringExtra("key_patientinfoid");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        monitorId = getIntent().getStringExtra("monitorId");
        // "brain".equals(type) puts a null or unknown type on the heart-brain branch.
        if ("brain".equals(type)) {
            getSupportActionBar().setTitle("脑血管病监测");
            heartRateLl.setVisibility(View.GONE);
        } else {
            getSupportActionBar().setTitle("心脑血管病监测");
        }
        String date = getIntent().getStringExtra("dateStr");
        // A given value with a time after a space is cut to the part before the first space, so
        // only the day is kept; a value without a space is kept whole. Today's date uses the
        // default locale and time zone.
        dateStr = TextUtils.isEmpty(date) ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : date.split(" ")[0];
        dateTv.setText("监测日期：" + dateStr);
        // The load runs through bindObservable, so the fields are filled only when the response
        // arrives, after onCreate returns.
        getMonitorData();
    }

    private void getMonitorData() {
        bindObservable(mAppClient.getHealthMonitorData("", "", patientInfoId, "", "", "1", "100", patientUserId, orderId),
                new Action1<HealthMonitorData>() {
                    @Override
                    public void call(HealthMonitorData healthMonitorData) {
                        // Any code other than "0000", or a null data or list, leaves the fields as
                        // they are and shows no message.
                        if ("0000".equals(healthMonitorData.getCode()) && healthMonitorData.getData() != null
                                && healthMonitorData.getData().getMonitorData() != null) {
                            for (HealthMonitorData.DataBean.MonitorDataBean item : healthMonitorData.getData().getMonitorData()) {
                                // startsWith also matches a monitorDate that has a time after the
                                // day; the null check keeps records without a date from throwing.
                                if (item.getMonitorDate() != null && item.getMonitorDate().startsWith(dateStr)) {
                                    // Heart rate is filled even when its row is hidden for
                                    // "brain".
                                    heartRateEt.setText(item.getData7());
                                    bloodPressureEt.setText(item.getData1());
                                    bloodSugarEt.setText(item.getData2());
                                    tcEt.setText(item.getData3());
                                    tgEt.setText(item.getData4());
                                    hdlEt.setText(item.getData5());
                                    ldlEt.setText(item.getData6());
                                    cureMedicineEt.setText(item.getCureMedicine());
                                    // Only the first record of the day is used; any later record
                                    // with the same day is ignored.
                                    break;
                                }
                            }
                        }
                    }
                }, new ErrorAction(this));
    }

    @OnClick(R.id.dossier_history_tv)
    void jumpToHistory() {
        // Hands the history screen the same ids and type, so it lists records of the same patient,
        // order and kind.
        Intent intent = new Intent(this, DossierBrainvesselsHistoryActivity.class);
        intent.putExtra("patientInfoId", patientInfoId);
        intent.putExtra("monitorId", monitorId);
        intent.putExtra("type", type);
        intent.putExtra("patientUserId", patientUserId);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @OnClick(R.id.dossier_doctor_message_tv)
    void jumpToDoctorMessage() {
        // dateStr passes the day shown here, not necessarily today.
        startActivity(DossierDoctorMessageActivity.getDoctorMessage(this, patientInfoId, monitorId, dateStr, patientUserId, orderId));
    }

    /**
     * Save is refused only when every measurement field is blank after trimming; cure medicine
     * alone does not count. For "brain" the heart-rate field is left out of that check.
     */
    @OnClick(R.id.dossier_save_btn)
    void saveMonitorData() {
        // The hidden heart-rate field of "brain" still holds the loaded value, which is sent back unchanged.
        if (("brain".equals(type) || TextUtils.isEmpty(text(heartRateEt))) && TextUtils.isEmpty(text(bloodPressureEt)) && TextUtils.isEmpty(text(bloodSugarEt))
                && TextUtils.isEmpty(text(tcEt)) && TextUtils.isEmpty(text(tgEt)) && TextUtils.isEmpty(text(hdlEt))
                && TextUtils.isEmpty(text(ldlEt))) {
            showToast("请至少填写一项监测数据");
            return;
        }
        // Both the success and the error callback call closeDialog, so the dialog never outlives
        // the request.
        showDialog("正在联网，请稍后...");
        // The values go in data1..data7 order (blood pressure, blood sugar, the four blood fats,
        // heart rate), the same slots getMonitorData read them from, followed by the medicine.
        bindObservable(mAppClient.saveHealthMonitorData(patientInfoId, dateStr, text(bloodPressureEt), text(bloodSugarEt), text(tcEt),
                text(tgEt), text(hdlEt), text(ldlEt), text(heartRateEt), text(cureMedicineEt), patientUserId, orderId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                // On "0000" the screen finishes; otherwise the server message is shown and the
                // input stays for a retry.
                if ("0000".equals(baseData.getCode())) {
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(baseData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // Keeps ErrorAction's own handling through super.call and adds closing the dialog.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Trimming makes a field of only spaces count as empty in the check and be sent as "".
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
