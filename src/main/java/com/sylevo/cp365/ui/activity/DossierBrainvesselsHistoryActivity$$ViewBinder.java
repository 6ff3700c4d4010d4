/*
 * Binds the history screen's one RecyclerView, found by R.id.include_recyclerview, into
 * mRecyclerView after the base binder has run, and unbind clears it after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierBrainvesselsHistoryActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierBrainvesselsHistoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookup throws when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
