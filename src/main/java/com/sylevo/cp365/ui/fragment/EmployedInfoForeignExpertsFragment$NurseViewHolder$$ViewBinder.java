/*
 * ButterKnife binder for one list row, run from the NurseViewHolder constructor. It fills the type
 * label, description label and checkbox, all required, so an item layout missing any of them fails
 * when the row is created. unbind clears the same three fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class EmployedInfoForeignExpertsFragment$NurseViewHolder$$ViewBinder<T extends EmployedInfoForeignExpertsFragment.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.service_expert_tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.service_expert_tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.service_expert_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.service_expert_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.service_expert_cb, "field 'cb'");
        target.cb = finder.castView(view, R.id.service_expert_cb, "field 'cb'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
        target.tvContent = null;
        target.cb = null;
    }
}
