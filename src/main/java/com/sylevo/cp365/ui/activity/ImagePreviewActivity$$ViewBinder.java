/*
 * Binds the single preview image view of ImagePreviewActivity after the base binder. unbind clears
 * it so the activity keeps no view reference.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ImagePreviewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ImagePreviewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Bind fails at this point if the layout lacks image_preview_iv.
    view = finder.findRequiredView(source, R.id.image_preview_iv, "field 'previewIv'");
    target.previewIv = finder.castView(view, R.id.image_preview_iv, "field 'previewIv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.previewIv = null;
  }
}
