/*
 * Binds and releases the fragment's RecyclerView for ButterKnife. bind lets the parent binder
 * attach its views first, then looks up R.id.recyclerview_search_order as a required view and
 * assigns it to recyclerView; unbind reverses both steps.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchOrderFragment$$ViewBinder<T extends SearchOrderFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_search_order, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_search_order, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
