/*
 * Binds the single image view of ShowLocalPicActivity into picIv after the base binder runs, and
 * clears it again in unbind; a missing show_local_pic_iv id makes bind fail with the field named.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ShowLocalPicActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ShowLocalPicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.show_local_pic_iv, "field 'picIv'");
    target.picIv = finder.castView(view, R.id.show_local_pic_iv, "field 'picIv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.picIv = null;
  }
}
