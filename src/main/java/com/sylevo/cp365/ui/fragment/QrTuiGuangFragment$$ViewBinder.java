/*
 * Attaches the RecyclerView found by the include_recyclerview id to QrTuiGuangFragment's earnList
 * field after the base fragment binder runs. On unbind it calls the base unbind before clearing
 * that field.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrTuiGuangFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrTuiGuangFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'earnList'");
    target.earnList = finder.castView(view, R.id.include_recyclerview, "field 'earnList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.earnList = null;
  }
}
