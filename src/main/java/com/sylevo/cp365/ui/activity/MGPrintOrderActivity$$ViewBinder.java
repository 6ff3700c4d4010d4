/*
 * Connects the Bluetooth printer screen's device list and search spinner to their activity fields
 * and routes the confirm button to onConfirm, after letting the base binder bind the inherited
 * views. On unbind it calls the base first and then clears the two fields, while the confirm
 * listener stays attached to its button.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$$ViewBinder<T extends MGPrintOrderActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing rv_device_list or pb_finding in the layout makes binding fail immediately
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
        target.rvDeviceList = finder.castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
        view = finder.findRequiredView(source, R.id.pb_finding, "field 'pbFinding'");
        target.pbFinding = finder.castView(view, R.id.pb_finding, "field 'pbFinding'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.rvDeviceList = null;
        target.pbFinding = null;
    }
}
