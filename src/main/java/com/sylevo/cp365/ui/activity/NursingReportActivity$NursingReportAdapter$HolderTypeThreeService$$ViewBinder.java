/*
 * Binds the subtitle label, the custom radio group and the extra text input of a choice row holder
 * in the nursing report list. The holder registers its check and text listeners on mGroup and
 * etChoiceInput right after this binding, so both must be non-null by then. findRequiredView
 * guarantees this by failing when either id is absent from the row layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportActivity$NursingReportAdapter$HolderTypeThreeService$$ViewBinder<T extends NursingReportActivity.NursingReportAdapter.HolderTypeThreeService> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.small_title_tv, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.small_title_tv, "field 'tvSmallTitle'");
        view = finder.findRequiredView(source, R.id.choice_group, "field 'mGroup'");
        target.mGroup = finder.castView(view, R.id.choice_group, "field 'mGroup'");
        view = finder.findRequiredView(source, R.id.choice_input_et, "field 'etChoiceInput'");
        target.etChoiceInput = finder.castView(view, R.id.choice_input_et, "field 'etChoiceInput'");
    }

    @Override public void unbind(T target) {
        target.tvSmallTitle = null;
        target.mGroup = null;
        target.etChoiceInput = null;
    }
}
