/*
 * Connects a ReflectProgressActivity's view fields to the views in its layout, and sends taps on
 * the failure-reason row to ShowResonFailDialog. bind lets the BaseActivity binder run first. It
 * then finds each id with findRequiredView, casts the view to the field's type with castView and
 * stores it on the target. unbind later releases the same thirteen fields. Each lookup is
 * required, so bind can only succeed once the layout holding all these ids has been set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ReflectProgressActivity$$ViewBinder<T extends ReflectProgressActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup gets a description string that names the field, and for the failure row also the
   * click method, so a missing or wrongly typed view can be reported by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Superclass binding runs first, so the fields that BaseActivity binds are filled before this
    // class's own fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and, for the last view, to setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.bank_reflect, "field 'bank_reflect'");
    target.bank_reflect = finder.castView(view, R.id.bank_reflect, "field 'bank_reflect'");
    view = finder.findRequiredView(source, R.id.number_reflect, "field 'number_reflect'");
    target.number_reflect = finder.castView(view, R.id.number_reflect, "field 'number_reflect'");
    view = finder.findRequiredView(source, R.id.status_reflect, "field 'status_reflect'");
    target.status_reflect = finder.castView(view, R.id.status_reflect, "field 'status_reflect'");
    view = finder.findRequiredView(source, R.id.reflect_create_time, "field 'reflect_create_time'");
    target.reflect_create_time = finder.castView(view, R.id.reflect_create_time, "field 'reflect_create_time'");
    view = finder.findRequiredView(source, R.id.reflect_accept_time, "field 'reflect_accept_time'");
    target.reflect_accept_time = finder.castView(view, R.id.reflect_accept_time, "field 'reflect_accept_time'");
    view = finder.findRequiredView(source, R.id.reflect_result_time, "field 'reflect_result_time'");
    target.reflect_result_time = finder.castView(view, R.id.reflect_result_time, "field 'reflect_result_time'");
    view = finder.findRequiredView(source, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
    target.reflect_to_bank_card = finder.castView(view, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
    view = finder.findRequiredView(source, R.id.reflect_creat_time, "field 'reflect_creat_time'");
    target.reflect_creat_time = finder.castView(view, R.id.reflect_creat_time, "field 'reflect_creat_time'");
    view = finder.findRequiredView(source, R.id.reflect_result, "field 'reflect_result'");
    target.reflect_result = finder.castView(view, R.id.reflect_result, "field 'reflect_result'");
    view = finder.findRequiredView(source, R.id.reflect_accept_line2, "field 'reflect_accept_line2'");
    target.reflect_accept_line2 = finder.castView(view, R.id.reflect_accept_line2, "field 'reflect_accept_line2'");
    view = finder.findRequiredView(source, R.id.reflect_result_iv, "field 'reflect_result_iv'");
    target.reflect_result_iv = finder.castView(view, R.id.reflect_result_iv, "field 'reflect_result_iv'");
    view = finder.findRequiredView(source, R.id.bank_image_reflect, "field 'bank_image_reflect'");
    target.bank_image_reflect = finder.castView(view, R.id.bank_image_reflect, "field 'bank_image_reflect'");
    // The same found view fills reflect_fail_reason and also receives the listener, so the field
    // and the click handler always refer to one row.
    view = finder.findRequiredView(source, R.id.reflect_fail_reason, "field 'reflect_fail_reason' and method 'ShowResonFailDialog'");
    target.reflect_fail_reason = finder.castView(view, R.id.reflect_fail_reason, "field 'reflect_fail_reason'");
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a quick double tap from
    // opening two reason dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ShowResonFailDialog();
        }
      });
  }

  /**
   * Clears every field that bind set, so the target keeps no view references after unbinding;
   * super runs first to clear the inherited fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.bank_reflect = null;
    target.number_reflect = null;
    target.status_reflect = null;
    target.reflect_create_time = null;
    target.reflect_accept_time = null;
    target.reflect_result_time = null;
    target.reflect_to_bank_card = null;
    target.reflect_creat_time = null;
    target.reflect_result = null;
    target.reflect_accept_line2 = null;
    target.reflect_result_iv = null;
    target.bank_image_reflect = null;
    target.reflect_fail_reason = null;
  }
}
