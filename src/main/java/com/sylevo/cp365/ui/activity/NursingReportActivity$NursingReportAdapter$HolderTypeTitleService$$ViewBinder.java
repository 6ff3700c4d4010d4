/*
 * Binds the single section heading label of a title row holder in the nursing report list and
 * clears it on unbind. Title rows have no input, so there is nothing else to wire.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportActivity$NursingReportAdapter$HolderTypeTitleService$$ViewBinder<T extends NursingReportActivity.NursingReportAdapter.HolderTypeTitleService> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.big_title_tv, "field 'tvBigTitle'");
        target.tvBigTitle = finder.castView(view, R.id.big_title_tv, "field 'tvBigTitle'");
    }

    @Override public void unbind(T target) {
        target.tvBigTitle = null;
    }
}
