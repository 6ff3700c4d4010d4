/*
 * Fills the pic_url image field of a ScrollPicActivity from its layout after the BaseActivity
 * binder has run, and clears it again on unbind. The lookup is required, so bind fails on a layout
 * without that id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ScrollPicActivity$$ViewBinder<T extends ScrollPicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pic_url, "field 'pic_url'");
    target.pic_url = finder.castView(view, R.id.pic_url, "field 'pic_url'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pic_url = null;
  }
}
