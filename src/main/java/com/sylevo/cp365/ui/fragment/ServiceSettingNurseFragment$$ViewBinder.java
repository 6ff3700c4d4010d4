/*
 * Binds the fragment's RecyclerView field through ButterKnife, after the BaseFragment binder
 * handles the base class's views. bind finds the required nurse_recyclerview view in the source
 * and casts it into the field, and unbind clears that field.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingNurseFragment$$ViewBinder<T extends ServiceSettingNurseFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
    target.nurseRecyclerview = finder.castView(view, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nurseRecyclerview = null;
  }
}
