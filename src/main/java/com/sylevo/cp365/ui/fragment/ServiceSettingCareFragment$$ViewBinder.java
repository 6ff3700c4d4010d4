/*
 * Looks up the care fragment's list view by id after the base-class fields are bound, and nulls
 * the field on unbind. If the id is missing or the view is not a RecyclerView, binding fails with
 * the quoted description.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingCareFragment$$ViewBinder<T extends ServiceSettingCareFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.care_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.care_recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerview = null;
  }
}
