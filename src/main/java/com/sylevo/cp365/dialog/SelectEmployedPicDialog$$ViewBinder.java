/*
 * Connects SelectEmployedPicDialog to its layout for ButterKnife. bind looks up each view by id,
 * casts it into the matching field of the dialog, and attaches click handlers for the camera,
 * album and cancel entries; unbind clears the fields again. Field names and layout ids here must
 * match the @Bind and @OnClick annotations in the dialog.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectEmployedPicDialog$$ViewBinder<T extends SelectEmployedPicDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so a layout without one of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
    target.tv_zhiyezheng = finder.castView(view, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
    target.ll_zhiyezheng = finder.castView(view, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
    target.tv_zhiyezheng_first = finder.castView(view, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
    target.iv_zhiyezheng = finder.castView(view, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_tv, "field 'tv_zigezheng'");
    target.tv_zigezheng = finder.castView(view, R.id.zigezheng_tv, "field 'tv_zigezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
    target.ll_zigezheng = finder.castView(view, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
    target.tv_zigezheng_first = finder.castView(view, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
    view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    view = finder.findRequiredView(source, R.id.camera_tv, "method 'takePhoto'");
    // DebouncingOnClickListener drops a click that follows another too quickly, which guards
    // against double taps. Each handler just forwards to the dialog method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.takePhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.album_tv, "method 'selectFromAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectFromAlbum();
      }
    });
    // Cancel is routed to the dialog's cancel override, which reports code 2 rather than closing
    // the dialog.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_zhiyezheng = null;
    target.ll_zhiyezheng = null;
    target.tv_zhiyezheng_first = null;
    target.iv_zhiyezheng = null;
    target.tv_zigezheng = null;
    target.ll_zigezheng = null;
    target.tv_zigezheng_first = null;
    target.iv_zigezheng = null;
  }
}
