/*
 * Carries one Bluetooth printer discovery event to listeners: an event code from the constants
 * below and, for the device-found codes, the BluetoothDevice involved. The constructor is
 * protected, so instances come from the two factories. createEvent leaves the device null, so
 * getDevice returns null for the discovery started and finished codes.
 */
package com.sylevo.cp365.util;

import android.bluetooth.BluetoothDevice;

public class MGBluetoothPrinterEvent {

    // bluetooth printer find custom device event.
    public static final int EC_DISCOVERY_STARTED = 100;
    public static final int EC_DISCOVERY_FINISHED = 101;
    public static final int EC_UNBOND_DEVICE_FOUND = 1000;
    public static final int EC_BOND_DEVICE_FOUND = 1001;

    protected int eventCode = 0;
    protected BluetoothDevice device = null;

    protected MGBluetoothPrinterEvent(final int eventCode, final BluetoothDevice device) {
        this.eventCode = eventCode;
        this.device = device;
    }

    public int getEventCode() {
        return eventCode;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public static MGBluetoothPrinterEvent createEvent(final int eventCode) {
        return new MGBluetoothPrinterEvent(eventCode, null);
    }

    public static MGBluetoothPrinterEvent createDeviceEvent(final int eventCode,
                                                            final BluetoothDevice device) {
        return new MGBluetoothPrinterEvent(eventCode, device);
    }
}
