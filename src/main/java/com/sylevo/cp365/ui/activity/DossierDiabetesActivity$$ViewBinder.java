/*
 * Binds the diabetes screen after the base binder. It fills the date label, the medicine field and
 * valueEt, which is found under the blood-sugar id. It also gives the doctor-message and save
 * views debounced listeners. Unlike the heart-brain binder, it wires no history view. unbind
 * clears the three fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierDiabetesActivity$$ViewBinder<T extends DossierDiabetesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dossier_date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dossier_date_tv, "field 'dateTv'");
    // The field is named valueEt and is tied here to the blood-sugar id; the hypertension binder
    // ties the same field to the blood-pressure id.
    view = finder.findRequiredView(source, R.id.dossier_bloodsugar_et, "field 'valueEt'");
    target.valueEt = finder.castView(view, R.id.dossier_bloodsugar_et, "field 'valueEt'");
    view = finder.findRequiredView(source, R.id.dossier_curemedicine_et, "field 'cureMedicineEt'");
    target.cureMedicineEt = finder.castView(view, R.id.dossier_curemedicine_et, "field 'cureMedicineEt'");
    view = finder.findRequiredView(source, R.id.dossier_doctor_message_tv, "method 'jumpToDoctorMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToDoctorMessage();
        }
      });
    // The save view is only given a listener; debouncing keeps a double tap from starting two
    // saves.
    view = finder.findRequiredView(source, R.id.dossier_save_btn, "method 'saveMonitorData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveMonitorData();
        }
      });
  }

  /**
   * The listeners stay on their views; only the three fields are cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.dateTv = null;
    target.valueEt = null;
    target.cureMedicineEt = null;
  }
}
