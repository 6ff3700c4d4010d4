/*
 * Binds MedicallyExamPlaceActivity's recycler view by id to mRecyclerView after the base class
 * binds its own views, and clears it after the base unbind. The lookup is required, so a layout
 * without that id fails at bind time.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicallyExamPlaceActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
