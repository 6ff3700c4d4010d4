/*
 * Wires AppointmentTimeSelectActivity to its layout with six view fields and two click handlers,
 * clickYesTv and clickAtNow. Unlike the other binders here, it implements ButterKnife.ViewBinder
 * directly, so no superclass binding runs before or after it.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class AppointmentTimeSelectActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted name if its id is missing, so all six views and
    // both buttons must be present in the layout.
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.time_ll_default, "field 'timeLlDefault'");
    target.timeLlDefault = finder.castView(view, R.id.time_ll_default, "field 'timeLlDefault'");
    view = finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
    target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
    target.wvTimeSelector = finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
    // The tv_yes and tv_now views are not kept in fields; each only gets a debouncing listener,
    // which drops a second tap that arrives before the first is handled.
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'clickYesTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickYesTv();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_now, "method 'clickAtNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAtNow();
        }
      });
  }

  /**
   * Only the six fields are cleared; the two listeners stay on their views and still reach the
   * activity through target.
   */
  @Override public void unbind(T target) {
    target.mPickerUI = null;
    target.title_tv = null;
    target.timeLlDefault = null;
    target.timeTvDefault = null;
    target.llTransparent = null;
    target.wvTimeSelector = null;
  }
}
