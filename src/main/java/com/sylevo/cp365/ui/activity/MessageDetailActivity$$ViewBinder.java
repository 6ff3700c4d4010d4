/*
 * Binds MessageDetailActivity's title, time, content text and content image views by id after the
 * base binder, with no click handlers. unbind sets the same four fields back to null so the
 * activity holds no views after teardown.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagedetail_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.messagedetail_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.messagedetail_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.messagedetail_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.messagedetail_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.messagedetail_content, "field 'contentTv'");
    // The image is required as well: a layout without messagedetail_img makes bind fail, whatever
    // the message later contains.
    view = finder.findRequiredView(source, R.id.messagedetail_img, "field 'contentImg'");
    target.contentImg = finder.castView(view, R.id.messagedetail_img, "field 'contentImg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.contentImg = null;
  }
}
