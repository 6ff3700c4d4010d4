/*
 * ButterKnife binder for EmployedInfoForeignExpertsFragment that adds the list view on top of
 * BaseFragment's optional views. The RecyclerView is required, so a layout without it fails at
 * bind time.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class EmployedInfoForeignExpertsFragment$$ViewBinder<T extends EmployedInfoForeignExpertsFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds BaseFragment's optional views first, then the subclass's own list view.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerView = null;
    }
}
