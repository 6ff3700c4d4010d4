/*
 * Wires FindPasswordActivity's layout to its fields and its handler. bind looks up and casts the
 * two password inputs, then sends taps on the confirm button to confirm(). unbind clears the
 * fields again. The superclass binder runs first in both directions.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class FindPasswordActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time and not as a null field later.
    view = finder.findRequiredView(source, R.id.findpwd_et_newpassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.findpwd_et_newpassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.findpwd_et_repeatpassword, "field 'etRepeatPassword'");
    target.etRepeatPassword = finder.castView(view, R.id.findpwd_et_repeatpassword, "field 'etRepeatPassword'");
    view = finder.findRequiredView(source, R.id.findpwd_btn_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etNewPassword = null;
    target.etRepeatPassword = null;
  }
}
