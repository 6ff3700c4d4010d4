/*
 * Wires the activity's recycler view into its field after the base class bindings run, and clears
 * that field on unbind after the base class unbinds, so the superclass handling comes first in
 * both directions.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CalendarOrderListActivity$$ViewBinder<T extends CalendarOrderListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws, naming this field, if the layout has no view with this id, so
        // the field is never left null after bind.
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.includeRecyclerview = null;
    }
}
