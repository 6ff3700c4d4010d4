/*
 * Binds HaoCaiDetailsActivity's views: bind runs the superclass binding first, then looks up the
 * confirm button and the content container in the layout. It stores both in the activity's fields
 * and gives the button a debounced click that calls goClose. unbind clears both fields after the
 * superclass unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HaoCaiDetailsActivity$$ViewBinder<T extends HaoCaiDetailsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the inflated layout, so both ids below
        // must exist in activity_haocai_details.
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.haocai_confirm, "field 'haocai_confirm' and method 'goClose'");
        target.haocai_confirm = (Button) finder.castView(view, R.id.haocai_confirm, "field 'haocai_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goClose();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.haocai_content_ll, "field 'haocai_content_ll'");
        target.haocai_content_ll = (LinearLayout) finder.castView(view, R.id.haocai_content_ll, "field 'haocai_content_ll'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields drops the activity's view references; every field set in bind is
        // cleared here.
        target.haocai_confirm = null;
        target.haocai_content_ll = null;
    }
}
