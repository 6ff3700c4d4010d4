/*
 * Hosts two tabs for one person's record, switching the content frame between a
 * HealthRecordFragment and a second-tab fragment. The second tab is an EvaluationFragment or a
 * ScrollPicFragment, depending on whether a yhpgb_url extra was passed. initDatas copies every
 * argument from the launching intent and must run before initView, because checking the first
 * radio button immediately builds the record fragment from those fields. addFragmentToStack adds
 * each fragment once under its class-name tag and afterwards only hides or shows it. Save and back
 * both go through the record fragment's saveData prompt once that fragment exists.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.fragment.EvaluationFragment;
import com.sylevo.cp365.ui.fragment.HealthRecordFragment;
import com.sylevo.cp365.ui.fragment.ScrollPicFragment;
import com.sylevo.cp365.util.LogUtils;

public class HealthAssessmentArchiveActivity extends BaseActivity {
    private static final String TAG = "HealthAssessmentArchiveActivity";

    @Bind(R.id.radiogroup_dossieruserinfo)
    RadioGroup mGroup;

    @Bind(R.id.radio_health_detail_info)
    RadioButton  healthArchiveRadio;
    @Bind(R.id.radio_evaluation)
    RadioButton evaluationRadio;

    @Bind(R.id.dossier_content_fr)
    FrameLayout mContentFr;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLl;


    private String zType = "";
    private String title = ""; // 标题
    private String orderid = "";// 订单号
    private String name = "";   //姓名
    private String sex = "";    //性别
    private String age = "";    //年龄
    private String YHPGB_URL = "";  //url

    private String archivesId = "";             //传入的档案id
    private String relationShip = "";           //传入的关系
    private String patientId = "";


    /**
     * Each fragment is created lazily the first time its tab is selected and then reused.
     */
    HealthRecordFragment mHealthRecordFragment;     // 健康档案Fragment
    EvaluationFragment   mEvaluationFragment;       // 评估Fragment
    ScrollPicFragment    mScrollPicFragment;        // 滚动图片Fragment

    /**
     * The fragment currently shown in the frame; it is null until the first tab selection.
     */
    Fragment lastshowFragment;

    DossierUserInfoData.DataBean mDatas = new DossierUserInfoData.DataBean();

    /**
     * Does nothing before the record fragment exists; the three texts are the prompt, confirm and
     * cancel labels passed to it.
     */
    @OnClick(R.id.save_btn)
    public void saveData() {
        if (mHealthRecordFragment != null) {
            mHealthRecordFragment.saveData("确定保存档案？", "确定保存", "继续修改");
        }
    }

    AlarmDialog  saveDataDialog;
    AlarmDialog  backSaveDataDialog;

    public void setmDatas(DossierUserInfoData.DataBean mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_archive);
        // After recreation the system restores fragments under their class-name tags while the
        // fields above start null, so the copies are removed before initView adds new instances.
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }

        initDatas();
        initView();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HealthAssessmentArchiveActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Drops the tab fragments the system restored, since initView builds and adds them again.
     */
    private void removeRestoredFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Class<?>[] types = {HealthRecordFragment.class, EvaluationFragment.class, ScrollPicFragment.class};
        for (Class<?> type : types) {
            // These tags match the class-name tags given in addFragmentToStack.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(type.getName());
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        transaction.commit();
    }

    private void initDatas() {
        Intent intent = getIntent();
        zType = intent.getStringExtra("zType");
        title = intent.getStringExtra("title");
        orderid = intent.getStringExtra("orderid");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        age = intent.getStringExtra("age");
        YHPGB_URL = intent.getStringExtra("yhpgb_url");
        relationShip = intent.getStringExtra("relationShip");
        archivesId = intent.getStringExtra("archivesId");
        patientId = intent.getStringExtra("patientId");
    }

    @Override
    public void onBackPressed() {
        // While the record fragment exists, back shows the save prompt instead of finishing here.
        if (mHealthRecordFragment != null) {
            mHealthRecordFragment.saveData("是否保存数据？", "是", "否");
        } else {
            finish();
        }
    }

    private void initView() {
        // The listener is registered before setChecked so that the initial check below fires it.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                hideKeyboard();
                switch (id) {
                    case R.id.radio_health_detail_info:

                        if (mHealthRecordFragment == null) {
                            mHealthRecordFragment = HealthRecordFragment.newInstance(archivesId, relationShip, name, age, sex, patientId, orderid);
                        }
                        // The bottom save bar is visible only on the record tab.
                        bottomBtnLl.setVisibility(View.VISIBLE);
                        addFragmentToStack(mHealthRecordFragment);
                        break;
                    case R.id.radio_evaluation:
                        bottomBtnLl.setVisibility(View.GONE);

                        // A null or empty yhpgb_url selects the EvaluationFragment; any other
                        // value shows the URL in a ScrollPicFragment.
                        if (TextUtils.isEmpty(YHPGB_URL)) {
                            if (mEvaluationFragment == null) {
                                mEvaluationFragment = EvaluationFragment.newInstance(zType, title, orderid, name, sex, age);
                            }
                            addFragmentToStack(mEvaluationFragment);

                        } else {
                            if (mScrollPicFragment == null) {
                                mScrollPicFragment = ScrollPicFragment.newInstance(title, YHPGB_URL);
                            }
                            addFragmentToStack(mScrollPicFragment);
                        }

                        break;
                }

            }
        });

        // This fires the listener above, which builds and shows the record fragment as the first
        // tab.
        healthArchiveRadio.setChecked(true);
    }

    private void addFragmentToStack(Fragment fragment) {
        // Reselecting the fragment already shown is skipped, so tapping the same tab twice commits
        // no second transaction.
        if (lastshowFragment == null || lastshowFragment != fragment) {
            FragmentTransaction extraTransaction = getSupportFragmentManager().beginTransaction();

            if (lastshowFragment != null) {
                extraTransaction.hide(lastshowFragment);
            }

            // The first display adds the fragment to dossier_content_fr under its class name,
            // which removeRestoredFragments relies on; later displays only show it.
            if (!fragment.isAdded()) {
                LogUtils.LOGD(TAG, "add fragment " + fragment);
                extraTransaction.add(R.id.dossier_content_fr, fragment, fragment.getClass().getName());
            } else {
                LogUtils.LOGD(TAG, "show fragment " + fragment);
                extraTransaction.show(fragment);
            }

            lastshowFragment = fragment;

            extraTransaction.commit();
        }
    }

    /**
     * Forwarding to super lets the fragment activity pass results on to fragments that started
     * activities.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
