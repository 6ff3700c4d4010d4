/*
 * Binds TzUploadPingZhengActivity. The voucher image is both a field and the trigger for
 * showPhotoDialog, and the upload button calls uploadPingZheng. unbind clears the image field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzUploadPingZhengActivity$$ViewBinder<T extends TzUploadPingZhengActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A single lookup serves both the field and the click listener, so tapping the preview image
    // opens the photo dialog again.
    view = finder.findRequiredView(source, R.id.upload_pingzheng_iv, "field 'pingzhengIv' and method 'showPhotoDialog'");
    target.pingzhengIv = finder.castView(view, R.id.upload_pingzheng_iv, "field 'pingzhengIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPhotoDialog();
        }
      });
    // The upload button is looked up only to attach its listener; it is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.upload_pingzheng_btn, "method 'uploadPingZheng'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.uploadPingZheng();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pingzhengIv = null;
  }
}
