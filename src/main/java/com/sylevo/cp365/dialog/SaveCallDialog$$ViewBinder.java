/*
 * Binds SaveCallDialog's seven view fields. Clicks on three of them, the cancel, ok and other
 * views, go to the one onClick(View) method, which receives the clicked view. unbind clears all
 * seven fields but leaves the listeners in place.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SaveCallDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.SaveCallDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    target.saveCallMobileTv = finder.castView(view, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    view = finder.findRequiredView(source, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    target.saveCallUsephoneTv = finder.castView(view, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    // Each findRequiredView call throws when its id is missing from the layout, with the field
    // name in the message, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.save_call_cancle_tv, "field 'saveCallCancleTv' and method 'onClick'");
    target.saveCallCancleTv = finder.castView(view, R.id.save_call_cancle_tv, "field 'saveCallCancleTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes p0, the clicked view, so onClick can tell the three buttons apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save_call_ok_tv, "field 'saveCallOkTv' and method 'onClick'");
    target.saveCallOkTv = finder.castView(view, R.id.save_call_ok_tv, "field 'saveCallOkTv'");
    // Each button gets a separate debouncing listener; a rapid second tap is dropped, which keeps
    // onClick from running twice for one action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view and the mobile edit field that follows are bound without any listener.
    view = finder.findRequiredView(source, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    target.saveCallCentenLl = finder.castView(view, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    view = finder.findRequiredView(source, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
    target.saveCallMobileEt = finder.castView(view, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
    view = finder.findRequiredView(source, R.id.save_call_other_tv, "field 'saveCallOtherTv' and method 'onClick'");
    target.saveCallOtherTv = finder.castView(view, R.id.save_call_other_tv, "field 'saveCallOtherTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.saveCallMobileTv = null;
    target.saveCallUsephoneTv = null;
    target.saveCallCancleTv = null;
    target.saveCallOkTv = null;
    target.saveCallCentenLl = null;
    target.saveCallMobileEt = null;
    target.saveCallOtherTv = null;
  }
}
