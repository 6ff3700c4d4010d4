/*
 * Binds the three step rows of NurseCompleteInfoActivity and the submit button. Each step row is
 * both a field, whose text the activity rewrites when the step is done, and a click target that
 * opens that step. Submit is only a click target. All four listeners debounce, so rapid repeated
 * taps are filtered.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseCompleteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseCompleteInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the handler. The description names both, so a missing
    // id reports each use.
    view = finder.findRequiredView(source, R.id.nurse_complete_personal_tv, "field 'personalTv' and method 'goPersonalInfo'");
    target.personalTv = finder.castView(view, R.id.nurse_complete_personal_tv, "field 'personalTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPersonalInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_complete_zhiye_tv, "field 'zhiyeTv' and method 'goZhiyeInfo'");
    target.zhiyeTv = finder.castView(view, R.id.nurse_complete_zhiye_tv, "field 'zhiyeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goZhiyeInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_complete_services_tv, "field 'servicesTv' and method 'goServicesSetting'");
    target.servicesTv = finder.castView(view, R.id.nurse_complete_services_tv, "field 'servicesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goServicesSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_complete_submit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.personalTv = null;
    target.zhiyeTv = null;
    target.servicesTv = null;
  }
}
