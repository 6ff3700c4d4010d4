/*
 * Binds SelecteMergencyContactActivity's two text inputs into its fields and sends taps on the
 * save button to save, after the base binder has done its own work; unbind nulls the two inputs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelecteMergencyContactActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.emergency_name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.emergency_name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.emergency_phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.emergency_phone_et, "field 'phoneEt'");
    // The save button has no field, only a listener, so unbind clears nothing for it.
    view = finder.findRequiredView(source, R.id.emergency_save_btn, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameEt = null;
    target.phoneEt = null;
  }
}
