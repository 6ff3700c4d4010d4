/*
 * Binds the fragment's list view into earnList on top of whatever the parent binder sets, and
 * undoes both on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrYuYueFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrYuYueFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup: if the layout lacks this id, binding fails with a message naming
    // earnList.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'earnList'");
    target.earnList = finder.castView(view, R.id.include_recyclerview, "field 'earnList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.earnList = null;
  }
}
