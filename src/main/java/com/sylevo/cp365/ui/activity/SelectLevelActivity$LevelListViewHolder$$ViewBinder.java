/*
 * Fills a LevelListViewHolder's two text views from its item layout and nulls them again on
 * unbind; with no base class to call, this binder handles only these two fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectLevelActivity$LevelListViewHolder$$ViewBinder<T extends SelectLevelActivity.LevelListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field for findRequiredView and castView to use when they
        // report a missing or wrongly typed view.
        view = finder.findRequiredView(source, R.id.level_tv, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.level_tv, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.selected_tv, "field 'tvSelected'");
        target.tvSelected = finder.castView(view, R.id.selected_tv, "field 'tvSelected'");
    }

    @Override
    public void unbind(T target) {
        target.tvLevel = null;
        target.tvSelected = null;
    }
}
