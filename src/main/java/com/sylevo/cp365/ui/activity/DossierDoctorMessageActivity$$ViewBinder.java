/*
 * Binds the doctor-message screen's views for ButterKnife. bind first runs the base binder, then
 * sets mRecyclerView and messageEt from the layout and attaches a debouncing click listener on the
 * save button that calls saveMesage. unbind clears both fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's bindings are applied before this class's, so fields declared there are
    // already set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dossierdoctor_message_edit, "field 'messageEt'");
    target.messageEt = finder.castView(view, R.id.dossierdoctor_message_edit, "field 'messageEt'");
    // The save button is found only so the listener can be attached. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dossier_doctor_save_tv, "method 'saveMesage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveMesage();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.messageEt = null;
  }
}
