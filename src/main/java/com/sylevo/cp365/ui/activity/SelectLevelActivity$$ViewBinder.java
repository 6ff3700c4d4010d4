/*
 * Binds SelectLevelActivity's list view after the base class bindings: bind looks up the required
 * include_recyclerview view and stores it in mRecyclerview, and unbind nulls that field after the
 * base class unbind has run.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectLevelActivity$$ViewBinder<T extends SelectLevelActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so the views BaseActivity declares are bound before this
        // subclass field.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerview = null;
    }
}
