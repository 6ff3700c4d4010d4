/*
 * Binds MedicalHistoryActivity's views once the base class has bound its own. It looks up the
 * recycler view by id and assigns it to mRecyclerView, and it wires the OK button to complete().
 * unbind clears the field after the base unbind runs.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MedicalHistoryActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicalHistoryActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    // The click goes through DebouncingOnClickListener, which drops a quick repeat click, so a
    // double tap does not run complete() twice.
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.complete();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
