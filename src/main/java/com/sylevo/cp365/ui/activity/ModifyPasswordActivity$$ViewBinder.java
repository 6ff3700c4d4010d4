/*
 * Connects the password screen's three input containers, its three strength images, the strength
 * row and the confirm button to fields, after the base binder runs. Each view is looked up as
 * required, so a missing id makes the binding fail. No click handlers are attached here; the
 * activity sets the button's listener itself in init. unbind sets all eight references back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ModifyPasswordActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ModifyPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // lin1, lin2 and lin3 are containers only; the activity adds its old, new and repeat password
    // fields to them at runtime.
    view = finder.findRequiredView(source, R.id.lin1, "field 'oldPassWord'");
    target.oldPassWord = finder.castView(view, R.id.lin1, "field 'oldPassWord'");
    view = finder.findRequiredView(source, R.id.lin2, "field 'newPassWord'");
    target.newPassWord = finder.castView(view, R.id.lin2, "field 'newPassWord'");
    // These three images form the strength meter shown inside mChagepsdll.
    view = finder.findRequiredView(source, R.id.password_weak, "field 'passWordWeak'");
    target.passWordWeak = finder.castView(view, R.id.password_weak, "field 'passWordWeak'");
    view = finder.findRequiredView(source, R.id.password_midding, "field 'passWordMidding'");
    target.passWordMidding = finder.castView(view, R.id.password_midding, "field 'passWordMidding'");
    view = finder.findRequiredView(source, R.id.password_strong, "field 'passWordStrong'");
    target.passWordStrong = finder.castView(view, R.id.password_strong, "field 'passWordStrong'");
    view = finder.findRequiredView(source, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    target.mChagepsdll = finder.castView(view, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    view = finder.findRequiredView(source, R.id.lin3, "field 'repeatPassWord'");
    target.repeatPassWord = finder.castView(view, R.id.lin3, "field 'repeatPassWord'");
    view = finder.findRequiredView(source, R.id.password_change_ok, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.password_change_ok, "field 'okBtn'");
  }

  /**
   * The base unbind runs first, then every field assigned in bind is cleared, so the target holds
   * no view after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.oldPassWord = null;
    target.newPassWord = null;
    target.passWordWeak = null;
    target.passWordMidding = null;
    target.passWordStrong = null;
    target.mChagepsdll = null;
    target.repeatPassWord = null;
    target.okBtn = null;
  }
}
