/*
 * Wires ProvinceSelectActivity to its layout: the WheelView, the PickerUI panel, the transparent
 * LinearLayout and the confirm text view's click handler. bind runs after the BaseActivity binder
 * has bound its own fields, and unbind clears these references after the parent clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;

import pickaddress.wheel.widget.views.WheelView;

public class ProvinceSelectActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ProvinceSelectActivity>
    extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id in source, and ButterKnife raises an error naming the
   * described field or method if the view is absent, so every id here must exist in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wv_province_selector, "field 'mWvProvince'");
    target.mWvProvince = (WheelView) finder.castView(view, R.id.wv_province_selector, "field 'mWvProvince'");
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = (PickerUI) finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = (LinearLayout) finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on the confirm view
    // calls clickYesTv once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.clickYesTv();
          }
        });
  }

  /**
   * Only the three field references are cleared; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWvProvince = null;
    target.mPickerUI = null;
    target.llTransparent = null;
  }
}
