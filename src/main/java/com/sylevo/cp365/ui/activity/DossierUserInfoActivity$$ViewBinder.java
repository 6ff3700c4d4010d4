/*
 * Connects the activity's layout views to its fields and click methods, and disconnects the fields
 * again. bind first runs the superclass binding. It then looks up each required view by id in the
 * source and casts it into the matching field of the target. On four of those views it also
 * installs a click listener that calls a method on the target. unbind runs the superclass step and
 * then nulls the same twelve fields that bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder also serve subclasses of the activity, since it only touches
 * fields and methods declared there.
 */
public class DossierUserInfoActivity$$ViewBinder<T extends DossierUserInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields owned by the superclass are already set before this
    // class adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The quoted text
    // names the field in that error, so a layout mismatch fails at bind time rather than later as
    // a null field.
    view = finder.findRequiredView(source, R.id.dossieruserinfo_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.dossieruserinfo_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_sex, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.dossieruserinfo_sex, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_birth, "field 'birthTv'");
    target.birthTv = finder.castView(view, R.id.dossieruserinfo_birth, "field 'birthTv'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_waisthip_tv, "field 'wasithipTv'");
    target.wasithipTv = finder.castView(view, R.id.dossieruserinfo_waisthip_tv, "field 'wasithipTv'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_height, "field 'heightEt'");
    target.heightEt = finder.castView(view, R.id.dossieruserinfo_height, "field 'heightEt'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_weight, "field 'weightEt'");
    target.weightEt = finder.castView(view, R.id.dossieruserinfo_weight, "field 'weightEt'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_bmi_ll, "field 'bmiLl'");
    target.bmiLl = finder.castView(view, R.id.dossieruserinfo_bmi_ll, "field 'bmiLl'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_bmi_tv, "field 'bmiTv'");
    target.bmiTv = finder.castView(view, R.id.dossieruserinfo_bmi_tv, "field 'bmiTv'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_waisthipscale_ll, "field 'whScaleLl'");
    target.whScaleLl = finder.castView(view, R.id.dossieruserinfo_waisthipscale_ll, "field 'whScaleLl'");
    view = finder.findRequiredView(source, R.id.dossieruserinfo_waisthipscale_tv, "field 'whScaleTv'");
    target.whScaleTv = finder.castView(view, R.id.dossieruserinfo_waisthipscale_tv, "field 'whScaleTv'");
    // This view is both stored in a field and used as a click target, so its lookup description
    // names both.
    view = finder.findRequiredView(source, R.id.dossier_bloodsugar_ll, "field 'DossierSugarLl' and method 'jumpToDossierSugar'");
    target.DossierSugarLl = finder.castView(view, R.id.dossier_bloodsugar_ll, "field 'DossierSugarLl'");
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap starts the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDossierSugar();
      }
    });
    view = finder.findRequiredView(source, R.id.dossier_bloodpressure_bloodfat_ll, "field 'DossierPressureFatLl'");
    target.DossierPressureFatLl = finder.castView(view, R.id.dossier_bloodpressure_bloodfat_ll, "field 'DossierPressureFatLl'");
    // This view is looked up only to attach the listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.dossier_bloodpressure_tv, "method 'jumpToDossierBloodPressure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDossierBloodPressure();
      }
    });
    view = finder.findRequiredView(source, R.id.dossier_bloodfat_tv, "method 'jumpToDossierBloodFat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDossierBloodFat();
      }
    });
    view = finder.findRequiredView(source, R.id.dossieruserinfo_waisthip_ll, "method 'jumpToChooseWaistHip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToChooseWaistHip();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind is cleared here. The click listeners stay attached to their views.
    target.nameTv = null;
    target.sexTv = null;
    target.birthTv = null;
    target.wasithipTv = null;
    target.heightEt = null;
    target.weightEt = null;
    target.bmiLl = null;
    target.bmiTv = null;
    target.whScaleLl = null;
    target.whScaleTv = null;
    target.DossierSugarLl = null;
    target.DossierPressureFatLl = null;
  }
}
