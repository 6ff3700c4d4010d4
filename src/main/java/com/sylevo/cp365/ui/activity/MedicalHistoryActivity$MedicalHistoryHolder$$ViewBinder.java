/*
 * Binds the three views of one medical history row to a MedicalHistoryHolder: the question label,
 * the radio group of choices and the free-text field. Each lookup is required, so a row layout
 * missing any of these ids fails at bind time, and the quoted field name appears in the error
 * message. unbind sets all three fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CCEditText;

public class MedicalHistoryActivity$MedicalHistoryHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicalHistoryActivity.MedicalHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.medical_history_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.medical_history_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.medical_history_rg, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.medical_history_rg, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.medical_history_et, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.medical_history_et, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.mGroup = null;
    target.etContent = null;
  }
}
