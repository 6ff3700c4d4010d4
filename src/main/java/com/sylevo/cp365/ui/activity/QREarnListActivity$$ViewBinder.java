/*
 * Binds QREarnListActivity's views for ButterKnife. bind looks up the two radio buttons and the
 * radio group by id, stores them in the target's fields, and sends taps on the back image to
 * goBack through a debouncing listener. unbind runs the parent binder's cleanup and then nulls the
 * three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class QREarnListActivity$$ViewBinder<T extends QREarnListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error rather than returning null when the id is missing
        // from the layout; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.qrearn_tuiguang_radiobtn, "field 'qrearnTuiguangRadiobtn'");
        target.qrearnTuiguangRadiobtn = finder.castView(view, R.id.qrearn_tuiguang_radiobtn, "field 'qrearnTuiguangRadiobtn'");
        view = finder.findRequiredView(source, R.id.qrearn_yuyue_radiobtn, "field 'qrearnYuyueRadiobtn'");
        target.qrearnYuyueRadiobtn = finder.castView(view, R.id.qrearn_yuyue_radiobtn, "field 'qrearnYuyueRadiobtn'");
        view = finder.findRequiredView(source, R.id.qrearn_radgroup, "field 'qrearnRadgroup'");
        target.qrearnRadgroup = finder.castView(view, R.id.qrearn_radgroup, "field 'qrearnRadgroup'");
        // The back image is only given a listener and no field keeps it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.qrearn_back_img, "method 'goBack'");
        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks calls goBack
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.qrearnTuiguangRadiobtn = null;
        target.qrearnYuyueRadiobtn = null;
        target.qrearnRadgroup = null;
    }
}
