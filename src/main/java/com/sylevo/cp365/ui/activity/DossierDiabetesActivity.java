/*
 * Edits one value of today's record together with the medicine. onCreate builds the screen from
 * the layoutId and screenTitle hooks, reads the ids, sets today and loads the patient's records.
 * It keeps the first record dated today in record and shows the slot chosen by valueIndex. Save
 * copies that record's seven values, or blanks when there is none, and overwrites only the edited
 * slot before sending all seven. DossierHypertensionActivity changes the screen only through the
 * four hooks.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
 * Today's diabetes monitoring record of a home-care patient: blood sugar (data2) and the cure
 * medicine. Loads the day's record when there is one and saves it back with the other values of
 * that record unchanged. DossierHypertensionActivity edits another value of the same record.
 */
public class DossierDiabetesActivity extends BaseActivity {

    @Bind(R.id.dossier_date_tv)
    TextView dateTv;
    @Bind(R.id.dossier_bloodsugar_et)
    EditText valueEt;
    @Bind(R.id.dossier_curemedicine_et)
    EditText cureMedicineEt;

    /**
     * Read from intent extras in onCreate; a missing extra stays null and is passed on as it is.
     */
    String patientInfoId;
    String patientUserId;
    String orderId;
    String dateStr;
    String monitorId;
    /**
     * The day's stored record; null when the day has none yet.
     */
    HealthMonitorData.DataBean.MonitorDataBean record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId and screenTitle are called from onCreate, so an override must not depend on
        // subclass state that is set later.
        setContentView(layoutId());
        getSupportActionBar().setTitle(screenTitle());
        patientInfoId = getIntent().getStringExtra("key_patientinfoid");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");
        monitorId = getIntent().getStringExtra("monitorId");
        // The day is always today in the default time zone; unlike the heart-brain screen, no date
        // extra is read.
        dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        dateTv.setText("监测日期：" + dateStr);
        getMonitorData();
    }

    private void getMonitorData() {
        bindObservable(mAppClient.getHealthMonitorData("", "", patientInfoId, "", "", "1", "100", patientUserId, orderId),
                new Action1<HealthMonitorData>() {
                    @Override
                    public void call(HealthMonitorData healthMonitorData) {
                        if ("0000".equals(healthMonitorData.getCode()) && healthMonitorData.getData() != null
                                && healthMonitorData.getData().getMonitorData() != null) {
                            for (HealthMonitorData.DataBean.MonitorDataBean item : healthMonitorData.getData().getMonitorData()) {
                                if (item.getMonitorDate() != null && item.getMonitorDate().startsWith(dateStr)) {
                                    // record is set only on a match; when today has no record it
                                    // stays null and save starts from blanks.
                                    record = item;
                                    // valueIndex picks the slot: 2 gives data2 here, and 1 gives
                                    // data1 in the hypertension subclass.
                                    valueEt.setText(data(item)[valueIndex()]);
                                    cureMedicineEt.setText(item.getCureMedicine());
                                    break;
                                }
                            }
                        }
                    }
                }, new ErrorAction(this));
    }

    @OnClick(R.id.dossier_doctor_message_tv)
    void jumpToDoctorMessage() {
        startActivity(DossierDoctorMessageActivity.getDoctorMessage(this, patientInfoId, monitorId, dateStr, patientUserId, orderId));
    }

    @OnClick(R.id.dossier_save_btn)
    void saveMonitorData() {
        // Only the edited value is required; an empty medicine field is sent as "".
        String value = valueEt.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            showToast(emptyValueMessage());
            return;
        }
        // data builds a new array, so record itself is not changed. For example, with data1 "a"
        // and data2 "b", editing slot 2 to "c" sends "a" and "c" and the stored data3..data7.
        String[] d = record != null ? data(record) : new String[]{"", "", "", "", "", "", "", ""};
        d[valueIndex()] = value;
        showDialog("正在联网，请稍后...");
        // d[1]..d[7] fill the same argument positions in which the heart-brain screen sends blood
        // pressure through heart rate.
        bindObservable(mAppClient.saveHealthMonitorData(patientInfoId, dateStr, d[1], d[2], d[3], d[4], d[5], d[6], d[7],
                cureMedicineEt.getText().toString().trim(), patientUserId, orderId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                // A failed code keeps the screen open with the server message.
                if ("0000".equals(baseData.getCode())) {
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(baseData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // Closes the dialog after ErrorAction's own handling so it cannot stay up after a
            // failed request.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * The layout must hold every id the subclass's binder requires.
     */
    protected int layoutId() {
        return R.layout.activity_dossier_diabetes;
    }

    protected String screenTitle() {
        return "糖尿病监测";
    }

    /** Which of the record's data1..data7 this screen edits. */
    protected int valueIndex() {
        // Must be within 1..7; slot 0 is never sent.
        return 2;
    }

    protected String emptyValueMessage() {
        return "请输入血糖值";
    }

    /** The record's data1..data7 at indexes 1..7. */
    private static String[] data(HealthMonitorData.DataBean.MonitorDataBean r) {
        // Slot 0 is "", so that each data number equals its index.
        return new String[]{"", r.getData1(), r.getData2(), r.getData3(), r.getData4(), r.getData5(), r.getData6(), r.getData7()};
    }
}
