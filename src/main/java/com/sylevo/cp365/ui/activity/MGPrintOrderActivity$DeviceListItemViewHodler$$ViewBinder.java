/*
 * Fills a printer-list row holder's name label, connect button and progress bar from a row view.
 * It implements ViewBinder directly with no parent binder, since the holder has no base class to
 * bind. The holder's constructor invokes it with the row's itemView as the source, and no click
 * handlers are attached here, because setDevice assigns the button's listener on every bind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$DeviceListItemViewHodler$$ViewBinder<T extends MGPrintOrderActivity.DeviceListItemViewHodler> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
        target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
        view = finder.findRequiredView(source, R.id.bt_connect_or_disconnect, "field 'btConnectOrDisconnect'");
        target.btConnectOrDisconnect = finder.castView(view, R.id.bt_connect_or_disconnect, "field 'btConnectOrDisconnect'");
        view = finder.findRequiredView(source, R.id.pb_connecting, "field 'pbConnecting'");
        target.pbConnecting = finder.castView(view, R.id.pb_connecting, "field 'pbConnecting'");
    }

    /**
     * No super call is needed because this binder extends no other binder.
     */
    @Override public void unbind(T target) {
        target.tvDeviceName = null;
        target.btConnectOrDisconnect = null;
        target.pbConnecting = null;
    }
}
