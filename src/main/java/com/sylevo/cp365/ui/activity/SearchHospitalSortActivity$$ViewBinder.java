package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchHospitalSortActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchHospitalSortActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // @OnClick(2131755495) names the value res/values/public.xml pins to R.id.search_addhos_btn, so both
    // methods share this view; bindings are grouped by id value, one listener calling both in order.
    view = finder.findRequiredView(source, R.id.search_addhos_btn, "method 'getHospitalName' and method 'addHospital'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getHospitalName(p0);
          target.addHospital(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
