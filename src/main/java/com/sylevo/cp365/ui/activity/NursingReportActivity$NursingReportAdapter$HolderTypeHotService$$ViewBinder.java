/*
 * Binds the title label, bottom divider and input box of one free-text row holder in the nursing
 * report list, and clears them again on unbind. Each lookup uses findRequiredView, so a row layout
 * missing any of these ids fails at bind time rather than later.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportActivity$NursingReportAdapter$HolderTypeHotService$$ViewBinder<T extends NursingReportActivity.NursingReportAdapter.HolderTypeHotService> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.input_title_tv, "field 'tvInputTitle'");
        target.tvInputTitle = finder.castView(view, R.id.input_title_tv, "field 'tvInputTitle'");
        view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // viewBottom is declared as a plain View, so the found view is stored without a cast.
        target.viewBottom = view;
        view = finder.findRequiredView(source, R.id.input_et, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.input_et, "field 'etInput'");
    }

    @Override public void unbind(T target) {
        target.tvInputTitle = null;
        target.viewBottom = null;
        target.etInput = null;
    }
}
