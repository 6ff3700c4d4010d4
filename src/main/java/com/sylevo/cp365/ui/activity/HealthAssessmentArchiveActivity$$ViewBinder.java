/*
 * Binds HealthAssessmentArchiveActivity's views after the superclass binding: the tab radio group,
 * its two radio buttons, the content frame and the bottom button bar go into the activity's
 * fields. The save button only gets a debounced click that calls saveData. unbind clears the five
 * stored fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HealthAssessmentArchiveActivity$$ViewBinder<T extends HealthAssessmentArchiveActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
        target.mGroup = (RadioGroup) finder.castView(view, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
        view = (View) finder.findRequiredView(source, R.id.radio_health_detail_info, "field 'healthArchiveRadio'");
        target.healthArchiveRadio = (RadioButton) finder.castView(view, R.id.radio_health_detail_info, "field 'healthArchiveRadio'");
        view = (View) finder.findRequiredView(source, R.id.radio_evaluation, "field 'evaluationRadio'");
        target.evaluationRadio = (RadioButton) finder.castView(view, R.id.radio_evaluation, "field 'evaluationRadio'");
        view = (View) finder.findRequiredView(source, R.id.dossier_content_fr, "field 'mContentFr'");
        target.mContentFr = (FrameLayout) finder.castView(view, R.id.dossier_content_fr, "field 'mContentFr'");
        view = (View) finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
        target.bottomBtnLl = (LinearLayout) finder.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
        // save_btn is looked up only to attach the listener; it has no field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.save_btn, "method 'saveData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveData();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the five fields assigned in bind are nulled; the superclass unbind handles
        // inherited ones.
        target.mGroup = null;
        target.healthArchiveRadio = null;
        target.evaluationRadio = null;
        target.mContentFr = null;
        target.bottomBtnLl = null;
    }
}
