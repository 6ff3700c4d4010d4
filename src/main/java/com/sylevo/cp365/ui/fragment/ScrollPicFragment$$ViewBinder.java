/*
 * Binds the title text and picture views of ScrollPicFragment after the BaseFragment bindings;
 * unbind clears both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ScrollPicFragment$$ViewBinder<T extends ScrollPicFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings are made first, as in every fragment binder.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.scroll_pic_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.scroll_pic_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.scroll_pic_iv, "field 'picIv'");
    target.picIv = finder.castView(view, R.id.scroll_pic_iv, "field 'picIv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Both views are cleared after the base unbind.
    target.titleTv = null;
    target.picIv = null;
  }
}
