/*
 * Binds the fragment's two LinearLayout fields for ButterKnife. bind lets the base binder run
 * first, then looks up each required view by id in source and casts it into its field. unbind runs
 * the base unbind, then nulls both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingDoctorFragment$$ViewBinder<T extends ServiceSettingDoctorFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
        target.serviceSettingLlDepartment = finder.castView(view, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
        view = finder.findRequiredView(source, R.id.servicecontent_ll, "field 'servicecontentll'");
        target.servicecontentll = finder.castView(view, R.id.servicecontent_ll, "field 'servicecontentll'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing both fields means the fragment no longer refers to these views once unbound.
        target.serviceSettingLlDepartment = null;
        target.servicecontentll = null;
    }
}
