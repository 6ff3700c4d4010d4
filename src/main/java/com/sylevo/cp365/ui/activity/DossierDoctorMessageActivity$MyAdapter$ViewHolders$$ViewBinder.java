/*
 * Fills a doctor-message row holder: it finds the content and time text views in the row, casts
 * them to the fields' types, and clears both references again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$MyAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.doctor_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.doctor_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.doctor_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.doctor_time_tv, "field 'timeTv'");
  }

  /**
   * There is no base binder to call here, because this class implements ViewBinder directly rather
   * than extending another binder.
   */
  @Override public void unbind(T target) {
    target.contentTv = null;
    target.timeTv = null;
  }
}
