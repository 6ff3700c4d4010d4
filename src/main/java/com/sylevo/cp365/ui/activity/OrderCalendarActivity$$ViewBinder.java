/*
 * Binds the month title and the day grid of OrderCalendarActivity. Taps on the previous and next
 * arrows go to prevMonth() and nextMonth(); the arrows are click targets only. Debouncing filters
 * rapid repeated taps. unbind clears the two view fields and leaves the listeners in place.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OrderCalendarActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OrderCalendarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.order_calendar_month_tv, "field 'monthTv'");
    target.monthTv = finder.castView(view, R.id.order_calendar_month_tv, "field 'monthTv'");
    view = finder.findRequiredView(source, R.id.order_calendar_grid, "field 'grid'");
    // castView checks this view against the field's GridView type.
    target.grid = finder.castView(view, R.id.order_calendar_grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.order_calendar_prev_tv, "method 'prevMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.prevMonth();
      }
    });
    view = finder.findRequiredView(source, R.id.order_calendar_next_tv, "method 'nextMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextMonth();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.monthTv = null;
    target.grid = null;
  }
}
