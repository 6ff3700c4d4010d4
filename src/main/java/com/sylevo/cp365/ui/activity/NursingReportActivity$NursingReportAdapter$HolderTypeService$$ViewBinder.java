/*
 * Binds the name label, value input and unit label of a fill-in row holder in the nursing report
 * list, and resets all three to null on unbind. The holder's constructor calls this through
 * ButterKnife.bind, so the fields are set before it attaches its text listener to etValue.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportActivity$NursingReportAdapter$HolderTypeService$$ViewBinder<T extends NursingReportActivity.NursingReportAdapter.HolderTypeService> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.name_tv, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.value_et, "field 'etValue'");
        target.etValue = finder.castView(view, R.id.value_et, "field 'etValue'");
        view = finder.findRequiredView(source, R.id.unit_tv, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.unit_tv, "field 'tvUnit'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.etValue = null;
        target.tvUnit = null;
    }
}
