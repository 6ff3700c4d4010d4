/*
 * Connects BoundPhoneActivity's phone-binding form to its layout after BaseActivity's own views
 * are bound. Four views serve both as fields and as click sources: the call-phone row, the submit
 * button, the get-code text and the protocol checkbox; the voice-code text only gets a listener.
 * Each listener is a debouncing one that forwards to the activity and passes the tapped view to
 * every handler except getVetifycode. Unbind clears the ten fields but leaves the five listeners
 * set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BoundPhoneActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BoundPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the listener, so its description names both, and a
    // missing id fails with that combined text.
    view = finder.findRequiredView(source, R.id.register_callphone_ll, "field 'register_callphone_ll' and method 'callPhone'");
    target.register_callphone_ll = finder.castView(view, R.id.register_callphone_ll, "field 'register_callphone_ll'");
    // The listener goes on the same view just stored in register_callphone_ll, and callPhone
    // receives that view as p0.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_reference_rl, "field 'register_reference_rl'");
    target.register_reference_rl = finder.castView(view, R.id.register_reference_rl, "field 'register_reference_rl'");
    view = finder.findRequiredView(source, R.id.register_btn_register, "field 'register_btn' and method 'doBoundPhone'");
    target.register_btn = finder.castView(view, R.id.register_btn_register, "field 'register_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doBoundPhone(p0);
        }
      });
    // The tapped view is dropped here because getVetifycode takes no parameter; the same view
    // stays reachable through registerGetconfirmcode.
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
    // et_phone takes the view with id register_et_username; the inputs for phone, code, password
    // and reference are fields only, and the binder attaches nothing to them.
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.register_et_username, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, R.id.register_et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, R.id.register_et_reference, "field 'registerEtReference'");
    target.registerEtReference = finder.castView(view, R.id.register_et_reference, "field 'registerEtReference'");
    view = finder.findRequiredView(source, R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    target.register_lockmobile_ll = finder.castView(view, R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    // A tap on the checkbox reaches getProtocal with the box itself passed as p0.
    view = finder.findRequiredView(source, R.id.register_cb_protocal, "field 'cbProtocal' and method 'getProtocal'");
    target.cbProtocal = finder.castView(view, R.id.register_cb_protocal, "field 'cbProtocal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getProtocal(p0);
        }
      });
    // The voice-code view is not stored, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.register_tv_getyuyinconfirmcode, "method 'getYuyinCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getYuyinCode(p0);
        }
      });
  }

  /**
   * super.unbind runs first; the ten nulls that follow match the ten fields set in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.register_callphone_ll = null;
    target.register_reference_rl = null;
    target.register_btn = null;
    target.registerGetconfirmcode = null;
    target.et_phone = null;
    target.et_Inputconfirmcode = null;
    target.et_Password = null;
    target.registerEtReference = null;
    target.register_lockmobile_ll = null;
    target.cbProtocal = null;
  }
}
