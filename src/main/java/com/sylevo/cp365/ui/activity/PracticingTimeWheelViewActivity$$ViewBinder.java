/*
 * Connects PracticingTimeWheelViewActivity to its layout. The title text and the three wheels go
 * into the activity's fields. Three click targets are wired without fields: the confirm text calls
 * confirm, and both the cancel text and the outside area call cancel. unbind clears the four
 * fields after the base binder's.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PracticingTimeWheelViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // All three wheels are looked up even for types that later hide some of them, so all three ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.wheel_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.wheel_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.wheel_first_wv, "field 'firstWv'");
    target.firstWv = finder.castView(view, R.id.wheel_first_wv, "field 'firstWv'");
    view = finder.findRequiredView(source, R.id.wheel_second_wv, "field 'secondWv'");
    target.secondWv = finder.castView(view, R.id.wheel_second_wv, "field 'secondWv'");
    view = finder.findRequiredView(source, R.id.wheel_third_wv, "field 'thirdWv'");
    target.thirdWv = finder.castView(view, R.id.wheel_third_wv, "field 'thirdWv'");
    view = finder.findRequiredView(source, R.id.wheel_confirm_tv, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_cancel_tv, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cancel();
      }
    });
    // A tap outside the picker dismisses it the same way as the cancel text, so the caller gets
    // RESULT_CANCELED.
    view = finder.findRequiredView(source, R.id.wheel_outside_v, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.titleTv = null;
    target.firstWv = null;
    target.secondWv = null;
    target.thirdWv = null;
  }
}
