/*
 * Wires the password-recovery confirm screen's views to its activity, in the ButterKnife binder
 * style. bind finds each required view by id, casts four of them into the target's fields and
 * gives three of them debouncing click listeners that call the activity's handlers. unbind calls
 * the parent unbind first and then clears those four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class FindPasswordConfirmActivity$$ViewBinder<T extends FindPasswordConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent bind runs first so the base activity's own views are bound before this screen's
    // views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view is reported by field name.
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_phonenum, "field 'findpwdconfirmetuserphone'");
    target.findpwdconfirmetuserphone = finder.castView(view, R.id.findpwdconfirm_et_phonenum, "field 'findpwdconfirmetuserphone'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    target.findpwdconfirmEtConfirmcode = finder.castView(view, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode' and method 'ongetConfirmCode'");
    target.findpwdconfirmBtnGetconfirmcode = finder.castView(view, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ongetConfirmCode();
      }
    });
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm' and method 'nextstep'");
    target.findpwdconfirmBtnConfirm = finder.castView(view, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextstep();
      }
    });
    // The voice-code view gets only a click listener and no field, so unbind has nothing of its
    // own to clear; the clicked view is passed on as the handler's argument.
    view = finder.findRequiredView(source, R.id.findPwd_tv_yuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getYuyinCode(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from keeping references to views after unbind.
    target.findpwdconfirmetuserphone = null;
    target.findpwdconfirmEtConfirmcode = null;
    target.findpwdconfirmBtnGetconfirmcode = null;
    target.findpwdconfirmBtnConfirm = null;
  }
}
