/*
 * Connects LoginActivity's layout to the activity. bind first runs BaseActivity$$ViewBinder.bind
 * for inherited bindings. It then looks up each view by id, stores seven of them in the activity's
 * fields, and attaches click listeners that call the activity's handlers. unbind reverses the
 * field assignments. The Huawei, call-phone and register-text views get listeners but no field, so
 * unbind has nothing to clear for them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class LoginActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first, so the parent class's views are bound before this class's own;
    // unbind follows the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so every id here must exist in the inflated layout. castView does the same on a type
    // mismatch.
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtUsername = finder.castView(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword' and method 'forgetPassword'");
    target.loginTvForgetpassword = finder.castView(view, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the
    // forgot-password screen twice. The clicked view is passed through as the argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.forgetPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_confirm, "field 'loginBtnConfirm' and method 'login'");
    target.loginBtnConfirm = finder.castView(view, R.id.login_btn_confirm, "field 'loginBtnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister'");
    target.loginBtnRegister = finder.castView(view, R.id.login_btn_register, "field 'loginBtnRegister'");
    // doQQLogin and doWechatLogin take no argument, so the clicked view is dropped in their
    // listeners.
    view = finder.findRequiredView(source, R.id.login_third_qq, "field 'loginThirdQQ' and method 'doQQLogin'");
    target.loginThirdQQ = finder.castView(view, R.id.login_third_qq, "field 'loginThirdQQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doQQLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_third_wechat, "field 'loginThirdWechat' and method 'doWechatLogin'");
    target.loginThirdWechat = finder.castView(view, R.id.login_third_wechat, "field 'loginThirdWechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doWechatLogin();
        }
      });
    // This view and the next two are looked up only to receive a listener, but the lookup still
    // throws if any of them is missing.
    view = finder.findRequiredView(source, R.id.login_third_huawei, "method 'huaweiLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.huaweiLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_callphone, "method 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_register_tv, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding its views after unbinding; any code
    // reading these fields afterwards sees null.
    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.loginTvForgetpassword = null;
    target.loginBtnConfirm = null;
    target.loginBtnRegister = null;
    target.loginThirdQQ = null;
    target.loginThirdWechat = null;
  }
}
