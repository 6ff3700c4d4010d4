/*
 * Binds GetInstitutionListActivity's search_addhos_btn through ButterKnife, after the base
 * activity bindings, so a click calls the activity's getHospitalName with the clicked view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class GetInstitutionListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.GetInstitutionListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the handler in
    // that error message.
    view = finder.findRequiredView(source, R.id.search_addhos_btn, "method 'getHospitalName'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens the map
    // screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getHospitalName(p0);
        }
      });
  }

  /**
   * No fields are assigned in bind, so unbind only delegates to the base binder.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
