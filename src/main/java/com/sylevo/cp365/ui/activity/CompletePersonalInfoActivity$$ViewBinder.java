/*
 * Wires the personal-info screen's views into the activity's fields and sends four clicks to one
 * handler. bind first lets the base binder attach its views. It then looks up each id in source,
 * casts the view to the field's type and stores it on target. The sex, province and city rows and
 * the next-step button each get a listener that calls target.goSelect with the clicked view, and
 * goSelect switches on that view's id. unbind runs the base unbind and then nulls each stored
 * field, so it only makes sense after bind on the same target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompletePersonalInfoActivity$$ViewBinder<T extends CompletePersonalInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the local lookups so the fields the base activity declares are bound before
        // this class's own fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView does not hand back null for a missing id; the quoted text names the
        // field or method in the failure it raises, so a layout missing one of these ids fails at
        // bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.nurse_name_et, "field 'nurse_name_et'");
        target.nurse_name_et = finder.castView(view, R.id.nurse_name_et, "field 'nurse_name_et'");
        view = finder.findRequiredView(source, R.id.nurse_name_tv, "field 'nurse_name_tv'");
        target.nurse_name_tv = finder.castView(view, R.id.nurse_name_tv, "field 'nurse_name_tv'");
        // This row is both stored in a field and clickable, so its description names both the
        // field and the goSelect method.
        view = finder.findRequiredView(source, R.id.nurse_sex_rl, "field 'nurse_sex_rl' and method 'goSelect'");
        target.nurse_sex_rl = finder.castView(view, R.id.nurse_sex_rl, "field 'nurse_sex_rl'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not open two pickers at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nurse_sex_iv, "field 'nurse_sex_iv'");
        target.nurse_sex_iv = finder.castView(view, R.id.nurse_sex_iv, "field 'nurse_sex_iv'");
        view = finder.findRequiredView(source, R.id.nurse_sex_tv, "field 'nurse_sex_tv'");
        target.nurse_sex_tv = finder.castView(view, R.id.nurse_sex_tv, "field 'nurse_sex_tv'");
        view = finder.findRequiredView(source, R.id.nurse_idcard_et, "field 'nurse_idcard_et'");
        target.nurse_idcard_et = finder.castView(view, R.id.nurse_idcard_et, "field 'nurse_idcard_et'");
        view = finder.findRequiredView(source, R.id.nurse_idcard_tv, "field 'nurse_idcard_tv'");
        target.nurse_idcard_tv = finder.castView(view, R.id.nurse_idcard_tv, "field 'nurse_idcard_tv'");
        view = finder.findRequiredView(source, R.id.nurse_age_et, "field 'nurse_age_et'");
        target.nurse_age_et = finder.castView(view, R.id.nurse_age_et, "field 'nurse_age_et'");
        view = finder.findRequiredView(source, R.id.tv_nurse_age, "field 'tv_nurse_age'");
        target.tv_nurse_age = finder.castView(view, R.id.tv_nurse_age, "field 'tv_nurse_age'");
        view = finder.findRequiredView(source, R.id.nurse_province_rl, "field 'nurse_province_rl' and method 'goSelect'");
        target.nurse_province_rl = finder.castView(view, R.id.nurse_province_rl, "field 'nurse_province_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nurse_province_iv, "field 'nurse_province_iv'");
        target.nurse_province_iv = finder.castView(view, R.id.nurse_province_iv, "field 'nurse_province_iv'");
        view = finder.findRequiredView(source, R.id.nurse_province_tv, "field 'nurse_province_tv'");
        target.nurse_province_tv = finder.castView(view, R.id.nurse_province_tv, "field 'nurse_province_tv'");
        view = finder.findRequiredView(source, R.id.nurse_city_rl, "field 'nurse_city_rl' and method 'goSelect'");
        target.nurse_city_rl = finder.castView(view, R.id.nurse_city_rl, "field 'nurse_city_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nurse_city_iv, "field 'nurse_city_iv'");
        target.nurse_city_iv = finder.castView(view, R.id.nurse_city_iv, "field 'nurse_city_iv'");
        view = finder.findRequiredView(source, R.id.nurse_city_tv, "field 'nurse_city_tv'");
        target.nurse_city_tv = finder.castView(view, R.id.nurse_city_tv, "field 'nurse_city_tv'");
        // The next-step button only gets a listener and no field holds it, which is why unbind has
        // no entry for it.
        view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the activity's references to the views are dropped here; the click listeners set in
        // bind stay attached to the views themselves.
        target.nurse_name_et = null;
        target.nurse_name_tv = null;
        target.nurse_sex_rl = null;
        target.nurse_sex_iv = null;
        target.nurse_sex_tv = null;
        target.nurse_idcard_et = null;
        target.nurse_idcard_tv = null;
        target.nurse_age_et = null;
        target.tv_nurse_age = null;
        target.nurse_province_rl = null;
        target.nurse_province_iv = null;
        target.nurse_province_tv = null;
        target.nurse_city_rl = null;
        target.nurse_city_iv = null;
        target.nurse_city_tv = null;
    }
}
