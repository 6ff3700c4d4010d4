/*
 * Binds the service-settings screen's views onto the activity's annotated fields after the base
 * binder has bound its own. It also wires the next-step button to saveSeivicesSettingInfo through
 * a debouncing click listener. unbind later clears exactly the six fields that bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteSeivicesSettingActivity$$ViewBinder<T extends CompleteSeivicesSettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseActivity are bound before any of
        // this screen's fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.nurse_services_rl, "field 'nurse_services_rl'");
        target.nurse_services_rl = finder.castView(view, R.id.nurse_services_rl, "field 'nurse_services_rl'");
        view = finder.findRequiredView(source, R.id.nurse_services_iv, "field 'nurse_services_iv'");
        target.nurse_services_iv = finder.castView(view, R.id.nurse_services_iv, "field 'nurse_services_iv'");
        view = finder.findRequiredView(source, R.id.nurse_services_tv, "field 'nurse_services_tv'");
        target.nurse_services_tv = finder.castView(view, R.id.nurse_services_tv, "field 'nurse_services_tv'");
        view = finder.findRequiredView(source, R.id.nurse_goodat_services_et, "field 'nurse_goodat_services_et'");
        target.nurse_goodat_services_et = finder.castView(view, R.id.nurse_goodat_services_et, "field 'nurse_goodat_services_et'");
        view = finder.findRequiredView(source, R.id.nurse_goodat_services_tv, "field 'nurse_goodat_services_tv'");
        target.nurse_goodat_services_tv = finder.castView(view, R.id.nurse_goodat_services_tv, "field 'nurse_goodat_services_tv'");
        view = finder.findRequiredView(source, R.id.nurse_introduce, "field 'nurse_introduce'");
        target.nurse_introduce = finder.castView(view, R.id.nurse_introduce, "field 'nurse_introduce'");
        // The button is not kept in a field. Only its click listener is attached, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'saveSeivicesSettingInfo'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not send
        // the save request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.saveSeivicesSettingInfo(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields lets the views be released with the activity. The button's click
        // listener is left in place.
        target.nurse_services_rl = null;
        target.nurse_services_iv = null;
        target.nurse_services_tv = null;
        target.nurse_goodat_services_et = null;
        target.nurse_goodat_services_tv = null;
        target.nurse_introduce = null;
    }
}
