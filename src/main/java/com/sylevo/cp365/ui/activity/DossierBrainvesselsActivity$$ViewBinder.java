/*
 * Binds the heart-brain vessel screen's views and clicks to its activity. It runs the base binder
 * first. It then finds ten views by id in source, casts each into the matching target field, and
 * gives three more views debounced click listeners that call the target's history, doctor-message
 * and save methods. unbind runs the base unbind and then clears the same ten fields, and it leaves
 * the listeners on their views. Every id looked up here must exist in the inflated layout, because
 * findRequiredView throws when a required view is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierBrainvesselsActivity$$ViewBinder<T extends DossierBrainvesselsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the view tree that is searched, so the target's content view must already be set
   * when bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted text only names the field in the exception that is thrown when the view is
    // missing or cannot be cast.
    view = finder.findRequiredView(source, R.id.dossier_date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dossier_date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.dossier_heartrate_ll, "field 'heartRateLl'");
    target.heartRateLl = finder.castView(view, R.id.dossier_heartrate_ll, "field 'heartRateLl'");
    view = finder.findRequiredView(source, R.id.dossier_heartrate_et, "field 'heartRateEt'");
    target.heartRateEt = finder.castView(view, R.id.dossier_heartrate_et, "field 'heartRateEt'");
    view = finder.findRequiredView(source, R.id.dossier_bloodpressure_et, "field 'bloodPressureEt'");
    target.bloodPressureEt = finder.castView(view, R.id.dossier_bloodpressure_et, "field 'bloodPressureEt'");
    view = finder.findRequiredView(source, R.id.dossier_bloodsugar_et, "field 'bloodSugarEt'");
    target.bloodSugarEt = finder.castView(view, R.id.dossier_bloodsugar_et, "field 'bloodSugarEt'");
    view = finder.findRequiredView(source, R.id.dossier_tc_et, "field 'tcEt'");
    target.tcEt = finder.castView(view, R.id.dossier_tc_et, "field 'tcEt'");
    view = finder.findRequiredView(source, R.id.dossier_tg_et, "field 'tgEt'");
    target.tgEt = finder.castView(view, R.id.dossier_tg_et, "field 'tgEt'");
    view = finder.findRequiredView(source, R.id.dossier_hdl_et, "field 'hdlEt'");
    target.hdlEt = finder.castView(view, R.id.dossier_hdl_et, "field 'hdlEt'");
    view = finder.findRequiredView(source, R.id.dossier_ldl_et, "field 'ldlEt'");
    target.ldlEt = finder.castView(view, R.id.dossier_ldl_et, "field 'ldlEt'");
    view = finder.findRequiredView(source, R.id.dossier_curemedicine_et, "field 'cureMedicineEt'");
    target.cureMedicineEt = finder.castView(view, R.id.dossier_curemedicine_et, "field 'cureMedicineEt'");
    // The history, doctor-message and save views are looked up only to attach listeners, and no
    // field keeps them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.dossier_history_tv, "method 'jumpToHistory'");
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs its
    // next posted task, so a quick double tap on save triggers saveMonitorData once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.dossier_doctor_message_tv, "method 'jumpToDoctorMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToDoctorMessage();
        }
      });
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
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.dateTv = null;
    target.heartRateLl = null;
    target.heartRateEt = null;
    target.bloodPressureEt = null;
    target.bloodSugarEt = null;
    target.tcEt = null;
    target.tgEt = null;
    target.hdlEt = null;
    target.ldlEt = null;
    target.cureMedicineEt = null;
  }
}
