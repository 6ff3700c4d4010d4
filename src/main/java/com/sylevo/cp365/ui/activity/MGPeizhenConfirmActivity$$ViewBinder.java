/*
 * Connects the visit-time confirmation screen's layout to its activity, filling seven view fields
 * and attaching five click handlers. Three of the handlers are for the time-slot labels, one is
 * for the date picker and one is for the submit button. The parent binder runs first on bind and
 * on unbind, so any views bound by the base activity are handled as well. Unbinding clears the
 * seven fields but leaves the click listeners on the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPeizhenConfirmActivity$$ViewBinder<T extends MGPeizhenConfirmActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView fails if its id is missing from the inflated layout, so a layout
     * change that drops one of these views breaks binding here rather than later on a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.select_date_value, "field 'tvSelectedDate'");
        target.tvSelectedDate = finder.castView(view, R.id.select_date_value, "field 'tvSelectedDate'");
        view = finder.findRequiredView(source, R.id.bg_all_day, "field 'imAllDay'");
        target.imAllDay = finder.castView(view, R.id.bg_all_day, "field 'imAllDay'");
        // One lookup supplies both the tvAllDay field and the selectAllDay click target; the
        // morning and afternoon labels below follow the same pattern.
        view = finder.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'selectAllDay'");
        target.tvAllDay = finder.castView(view, R.id.tv_all_day, "field 'tvAllDay'");
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled, so a double tap cannot run selectAllDay twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectAllDay();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_morning, "field 'imMorning'");
        target.imMorning = finder.castView(view, R.id.bg_morning, "field 'imMorning'");
        view = finder.findRequiredView(source, R.id.tv_morning, "field 'tvMorning' and method 'selectMorning'");
        target.tvMorning = finder.castView(view, R.id.tv_morning, "field 'tvMorning'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectMorning();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_afternoon, "field 'imAfternoon'");
        target.imAfternoon = finder.castView(view, R.id.bg_afternoon, "field 'imAfternoon'");
        view = finder.findRequiredView(source, R.id.tv_afternoon, "field 'tvAfternoon' and method 'selectAfternoon'");
        target.tvAfternoon = finder.castView(view, R.id.tv_afternoon, "field 'tvAfternoon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectAfternoon();
            }
        });
        // The date row and submit button are bound only for clicks, so neither gets a field on the
        // activity.
        view = finder.findRequiredView(source, R.id.select_date, "method 'onSelectDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSelectDate();
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
    }

    /**
     * Only fields are nulled; the anonymous listeners keep their reference to target through the
     * views until those views are released.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.tvSelectedDate = null;
        target.imAllDay = null;
        target.tvAllDay = null;
        target.imMorning = null;
        target.tvMorning = null;
        target.imAfternoon = null;
        target.tvAfternoon = null;
    }
}
