/*
 * Wires RegisterActivity's registration form. The phone, password and code inputs, the get-code
 * text, the reference input and the protocol checkbox go into six fields. Seven views get click
 * listeners that call methods of the activity; all but getVetifycode receive the tapped view.
 * unbind nulls the six fields after the base binder clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class RegisterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.register_et_username, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, R.id.register_et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    // The get-code text is kept as a field and also wired for clicks, so one lookup serves both;
    // its listener calls getVetifycode with no argument.
    view = finder.findRequiredView(source, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
    target.registerGetconfirmcode = finder.castView(view, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getVetifycode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_et_reference, "field 'registerEtReference'");
    target.registerEtReference = finder.castView(view, R.id.register_et_reference, "field 'registerEtReference'");
    view = finder.findRequiredView(source, R.id.register_cb_protocal, "field 'cbProtocal'");
    target.cbProtocal = finder.castView(view, R.id.register_cb_protocal, "field 'cbProtocal'");
    // This handler and the ones below receive p0, the tapped view itself, unlike getVetifycode.
    view = finder.findRequiredView(source, R.id.register_tv_getyuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getYuyinCode(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_rl_privacy, "method 'getProtocal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getProtocal(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.protocal_tv_letter, "method 'getLetter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getLetter(p0);
        }
      });
    // Repeat taps that land before the debouncing listener has re-enabled clicks are dropped, so
    // such taps do not enter onRegister twice.
    view = finder.findRequiredView(source, R.id.register_tv_register, "method 'onRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegister(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_conect, "method 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the six field views are cleared; the click listeners stay attached.
    target.et_phone = null;
    target.et_Password = null;
    target.et_Inputconfirmcode = null;
    target.registerGetconfirmcode = null;
    target.registerEtReference = null;
    target.cbProtocal = null;
  }
}
