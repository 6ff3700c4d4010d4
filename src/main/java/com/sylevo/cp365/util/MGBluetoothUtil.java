package com.sylevo.cp365.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * Finds Bluetooth receipt printers and keeps the connection to one. Discovery results are posted
 * as MGBluetoothPrinterEvent on the EventBus. The printer last connected is the default printer;
 * its address is kept in CaiboSetting so it is found again after a restart.
 */
public class MGBluetoothUtil {

    private static final String KEY_DEFAULT_PRINTER = "default_bluetooth_printer";
    /**
     * Serial Port Profile, which ESC/POS receipt printers offer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Shared by every screen: the list screen connects it, the order screen prints on it.
     */
    private static MGBluetoothPrinter currentPrinter;

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private final List<BluetoothDevice> unboundDevices = new ArrayList<BluetoothDevice>();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_STARTED));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_FINISHED));
            } else if (BluetoothDevice.ACTION_FOUND.equals(action) || BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                unboundDevices.remove(device);
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    EventBus.getDefault().post(MGBluetoothPrinterEvent.createDeviceEvent(MGBluetoothPrinterEvent.EC_BOND_DEVICE_FOUND, device));
                } else {
                    unboundDevices.add(device);
                    EventBus.getDefault().post(MGBluetoothPrinterEvent.createDeviceEvent(MGBluetoothPrinterEvent.EC_UNBOND_DEVICE_FOUND, device));
                }
            }
        }
    };

    public MGBluetoothUtil(Context context) {
        mContext = context;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(mReceiver, filter);
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Looks for printers nearby again; the devices not yet paired found before are dropped.
     */
    public void startDiscovery() {
        unboundDevices.clear();
        if (mAdapter.isDiscovering()) {
            mAdapter.cancelDiscovery();
        }
        mAdapter.startDiscovery();
    }

    public List<BluetoothDevice> getBondDevices() {
        return new ArrayList<BluetoothDevice>(mAdapter.getBondedDevices());
    }

    /**
     * Devices found by the last discovery that are not paired.
     */
    public List<BluetoothDevice> getUnboundDevices() {
        return unboundDevices;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return currentPrinter != null && currentPrinter.device.equals(device) && currentPrinter.isConnected();
    }

    /**
     * The connected printer, null when none is connected.
     */
    public MGBluetoothPrinter getCurrentPrinter() {
        return currentPrinter;
    }

    public MGBluetoothPrinter getPrinter(BluetoothDevice device) {
        if (currentPrinter != null && currentPrinter.device.equals(device)) {
            return currentPrinter;
        }
        return new MGBluetoothPrinter(device);
    }

    /**
     * The printer last connected if it is still paired, null otherwise.
     */
    public MGBluetoothPrinter getDefaultPrinter() {
        if (currentPrinter != null) {
            return currentPrinter;
        }
        String address = CaiboSetting.getStringAttr(mContext, KEY_DEFAULT_PRINTER);
        if (address == null) {
            return null;
        }
        for (BluetoothDevice device : mAdapter.getBondedDevices()) {
            if (address.equals(device.getAddress())) {
                return new MGBluetoothPrinter(device);
            }
        }
        return null;
    }

    /**
     * An ESC/POS receipt printer over a Bluetooth serial connection. Text is sent in GBK.
     */
    public class MGBluetoothPrinter {
        private final BluetoothDevice device;
        private BluetoothSocket socket;
        private OutputStream out;

        MGBluetoothPrinter(BluetoothDevice device) {
            this.device = device;
        }

        boolean isConnected() {
            return out != null;
        }

        /**
         * Connects (pairing first when the device is not paired) and makes this the current and
         * default printer. Blocks until connected; false when the printer can't be reached.
         */
        public boolean connect() {
            if (isConnected()) {
                return true;
            }
            mAdapter.cancelDiscovery();
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                out = socket.getOutputStream();
                out.write(MGPrintCommand.getCmdInitPrint());
            } catch (IOException e) {
                e.printStackTrace();
                close();
                return false;
            }
            if (currentPrinter != null && currentPrinter != this) {
                currentPrinter.disconnect();
            }
            currentPrinter = this;
            CaiboSetting.setStringAttr(mContext, KEY_DEFAULT_PRINTER, device.getAddress());
            return true;
        }

        public void disconnect() {
            close();
            if (currentPrinter == this) {
                currentPrinter = null;
            }
        }

        private void close() {
            out = null;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
        }

        public void printString(String text) throws IOException {
            out.write(text.getBytes("GBK"));
            out.flush();
        }

        public void setAlignLeft() throws IOException {
            out.write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_LEFT));
        }

        public void setAlignCenter() throws IOException {
            out.write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_CENTER));
        }

        public void setAlignRight() throws IOException {
            out.write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_RIGHT));
        }
    }
}
