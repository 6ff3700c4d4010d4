/*
 * Shows two fragments in one container and switches between them with a radio group. onCreate sets
 * the layout, and initView attaches the checked-change listener and then checks the first button,
 * which shows the first fragment. Each fragment is created on first use, or reused from the
 * fragment manager under its class-name tag when one is already there. addFragmentToStack then
 * hides the fragment held in lastshowFragment and adds or shows the new one.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.QrTuiGuangFragment;
import com.sylevo.cp365.ui.fragment.QrYuYueFragment;

public class QREarnListActivity extends BaseActivity {
    @Bind(R.id.qrearn_tuiguang_radiobtn)
    RadioButton qrearnTuiguangRadiobtn;
    @Bind(R.id.qrearn_yuyue_radiobtn)
    RadioButton qrearnYuyueRadiobtn;
    @Bind(R.id.qrearn_radgroup)
    RadioGroup qrearnRadgroup;

    /**
     * Kept in fields so that switching tabs back and forth reuses one instance per tab.
     */
    QrTuiGuangFragment fragment1;
    QrYuYueFragment fragment2;
    /**
     * The fragment now visible in earn_framelayout; it stays null until the first switch.
     */
    Fragment lastshowFragment;

    @OnClick(R.id.qrearn_back_img)
    void goBack(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrearn_list);
        initView();
    }

    private void initView() {
        qrearnRadgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.qrearn_tuiguang_radiobtn:
                        if (null == fragment1){
                            // After the activity is recreated, the fragment manager may already
                            // hold an instance under the class-name tag that addFragmentToStack
                            // uses, so it is looked up before a duplicate is made.
                            fragment1 = (QrTuiGuangFragment) getSupportFragmentManager().findFragmentByTag(QrTuiGuangFragment.class.getName());
                        }
                        if (null == fragment1){
                            fragment1 = new QrTuiGuangFragment();
                        }
                        addFragmentToStack(fragment1);
                        break;
                    case R.id.qrearn_yuyue_radiobtn:
                        if (null == fragment2){
                            fragment2 = (QrYuYueFragment) getSupportFragmentManager().findFragmentByTag(QrYuYueFragment.class.getName());
                        }
                        if (null == fragment2){
                            fragment2 = new QrYuYueFragment();
                        }
                        addFragmentToStack(fragment2);
                        break;
                }
            }
        });
        // Checking the button fires the listener set just above, so the first tab appears on
        // start; this has to come after setOnCheckedChangeListener.
        qrearnTuiguangRadiobtn.setChecked(true);
    }

    public void addFragmentToStack(Fragment fragment) {
        // Reselecting the fragment already shown does nothing, so no empty transaction is
        // committed.
        if (lastshowFragment == null || lastshowFragment != fragment){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (lastshowFragment != null){
                ft.hide(lastshowFragment);
            }
            if (!fragment.isAdded()) {
                // The class name doubles as the tag, which matches the findFragmentByTag lookups
                // in initView.
                ft.add(R.id.earn_framelayout,fragment,fragment.getClass().getName());
            } else {
                ft.show(fragment);
            }
            lastshowFragment = fragment;
            // commitAllowingStateLoss lets the switch go ahead even after state has been saved,
            // though such a change may not be restored later.
            ft.commitAllowingStateLoss();
        }
    }
}
