/*
 * Sends taps on the add text of SearchHospitalSortSearchActivity to addHospital, passing the
 * tapped view. No fields are bound, so unbind only runs the base binder's clearing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchHospitalSortSearchActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchHospitalSortSearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_add_tv, "method 'addHospital'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addHospital(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
