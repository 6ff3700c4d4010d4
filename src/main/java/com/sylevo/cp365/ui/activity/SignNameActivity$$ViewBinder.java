/*
 * Binds SignNameActivity's signature view, button container and two buttons, after the base binder
 * runs. The cancel button is wired to goCancle and the confirm button to makeSure, both through
 * debounced listeners. unbind calls the base unbind and then nulls all four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SignNameActivity$$ViewBinder<T extends SignNameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView throws with this description if the view with this id is not a SignatureView.
    view = finder.findRequiredView(source, R.id.consent_user_sign, "field 'consent_user_sign'");
    target.consent_user_sign = finder.castView(view, R.id.consent_user_sign, "field 'consent_user_sign'");
    view = finder.findRequiredView(source, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
    target.ll_consent_sign_sure = finder.castView(view, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
    // The same view object is stored in the field and receives the click listener, so its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.consent_sign_cancle, "field 'consent_sign_cancle' and method 'goCancle'");
    target.consent_sign_cancle = finder.castView(view, R.id.consent_sign_cancle, "field 'consent_sign_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.consent_sign_sure, "field 'consent_sign_sure' and method 'makeSure'");
    target.consent_sign_sure = finder.castView(view, R.id.consent_sign_sure, "field 'consent_sign_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.makeSure();
      }
    });
  }

  /**
   * The base unbind runs first, then each field set in bind is cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.consent_user_sign = null;
    target.ll_consent_sign_sure = null;
    target.consent_sign_cancle = null;
    target.consent_sign_sure = null;
  }
}
