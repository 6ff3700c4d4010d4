/*
 * Binds SearchHosAddHospitalActivity after the base binder. The name input goes into nameEt, the
 * map text sends taps to pickOnMap, and the confirm button sends taps to confirm. unbind clears
 * nameEt.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchHosAddHospitalActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchHosAddHospitalActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.add_hospital_name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.add_hospital_name_et, "field 'nameEt'");
    // The map text and the confirm button are only click targets and are kept in no field.
    view = finder.findRequiredView(source, R.id.add_hospital_map_tv, "method 'pickOnMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.pickOnMap();
      }
    });
    view = finder.findRequiredView(source, R.id.add_hospital_confirm_btn, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameEt = null;
  }
}
