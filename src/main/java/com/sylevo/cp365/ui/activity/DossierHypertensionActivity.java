package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.R;

/**
 * Today's hypertension monitoring record of a home-care patient: blood pressure (data1) and the cure
 * medicine, loaded and saved as DossierDiabetesActivity does its value.
 */
public class DossierHypertensionActivity extends DossierDiabetesActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_dossier_hypertension;
    }

    @Override
    protected String screenTitle() {
        return "高血压监测";
    }

    @Override
    protected int valueIndex() {
        return 1;
    }

    @Override
    protected String emptyValueMessage() {
        return "请输入血压值";
    }
}
