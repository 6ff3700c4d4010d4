/*
 * Binds a VersionUpdateDialog to its views. It looks up the title and content text views and the
 * ok and cancel buttons by id, stores them in the dialog's fields, and routes button taps to
 * clickOk and clickCancel. unbind clears the fields again.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class VersionUpdateDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // all four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
    // The listener goes on the found view itself. Debouncing drops taps that arrive before the
    // previous tap has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickOk();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'btn_cancel' and method 'clickCancel'");
    target.btn_cancel = finder.castView(view, R.id.cancel_btn, "field 'btn_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCancel();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.btn_ok = null;
    target.btn_cancel = null;
  }
}
