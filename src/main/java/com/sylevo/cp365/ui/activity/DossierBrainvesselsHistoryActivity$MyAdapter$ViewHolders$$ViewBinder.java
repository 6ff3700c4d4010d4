/*
 * Binds the twelve views of one history row to the holder's fields: seven text views and five
 * containers, all found by id inside source. Unlike the activity binders, it implements
 * ButterKnife.ViewBinder directly and calls no base bind or unbind. unbind nulls the same twelve
 * fields in the order bind set them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierBrainvesselsHistoryActivity$MyAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierBrainvesselsHistoryActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each holder; source is that row's view, so every row layout must contain all
   * twelve ids, or binding throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only name the field in the exception raised for a missing view or a
    // failed cast.
    view = finder.findRequiredView(source, R.id.brainvessels_history_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.brainvessels_history_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_heartrate_tv, "field 'heartRateTv'");
    target.heartRateTv = finder.castView(view, R.id.brainvessels_history_heartrate_tv, "field 'heartRateTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodpressure_tv, "field 'bloodPressureTv'");
    target.bloodPressureTv = finder.castView(view, R.id.brainvessels_history_bloodpressure_tv, "field 'bloodPressureTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodsugar_tv, "field 'bloodSugarTv'");
    target.bloodSugarTv = finder.castView(view, R.id.brainvessels_history_bloodsugar_tv, "field 'bloodSugarTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodfour_tv, "field 'bloodFourTv'");
    target.bloodFourTv = finder.castView(view, R.id.brainvessels_history_bloodfour_tv, "field 'bloodFourTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_curemedicine_tv, "field 'cureMedicineTv'");
    target.cureMedicineTv = finder.castView(view, R.id.brainvessels_history_curemedicine_tv, "field 'cureMedicineTv'");
    // upLoadTv is the only text view besides timeTv that has no matching container bound here.
    view = finder.findRequiredView(source, R.id.brainvessels_history_upload_tv, "field 'upLoadTv'");
    target.upLoadTv = finder.castView(view, R.id.brainvessels_history_upload_tv, "field 'upLoadTv'");
    // The five containers are bound apart from their text views, one each for heart rate, blood
    // pressure, blood sugar, the blood-four value and cure medicine.
    view = finder.findRequiredView(source, R.id.brainvessels_history_heartrate_ll, "field 'heartRateLl'");
    target.heartRateLl = finder.castView(view, R.id.brainvessels_history_heartrate_ll, "field 'heartRateLl'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodpressure_ll, "field 'bloodPressureLl'");
    target.bloodPressureLl = finder.castView(view, R.id.brainvessels_history_bloodpressure_ll, "field 'bloodPressureLl'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodsugar_ll, "field 'bloodSugarLl'");
    target.bloodSugarLl = finder.castView(view, R.id.brainvessels_history_bloodsugar_ll, "field 'bloodSugarLl'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodfour_ll, "field 'bloodFourLl'");
    target.bloodFourLl = finder.castView(view, R.id.brainvessels_history_bloodfour_ll, "field 'bloodFourLl'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_curemedicine_ll, "field 'cureMedicineLl'");
    target.cureMedicineLl = finder.castView(view, R.id.brainvessels_history_curemedicine_ll, "field 'cureMedicineLl'");
  }

  /**
   * There is no super.unbind, since this class extends no other binder; all twelve fields are
   * nulled.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.heartRateTv = null;
    target.bloodPressureTv = null;
    target.bloodSugarTv = null;
    target.bloodFourTv = null;
    target.cureMedicineTv = null;
    target.upLoadTv = null;
    target.heartRateLl = null;
    target.bloodPressureLl = null;
    target.bloodSugarLl = null;
    target.bloodFourLl = null;
    target.cureMedicineLl = null;
  }
}
