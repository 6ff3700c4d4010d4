/*
 * Lists nearby Bluetooth devices from MGBluetoothUtil, with bonded ones first, and lets the user
 * connect, pair or disconnect each one. Discovery starts when the screen opens and again on each
 * pull-to-refresh. Printer events arriving in onEventMainThread refresh the list, toggle the
 * search spinner and end the pull. The adapter keeps no list of its own and reads the util's
 * bonded and unbonded lists on every count and bind. Confirm closes the screen only if the default
 * printer connects.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MGBluetoothPrinterEvent;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MGPrintOrderActivity extends BaseActivity {
    /**
     * Single source of device lists and printer connections, shared by the adapter, the row
     * holders and the event handler.
     */
    protected MGBluetoothUtil mgBluetoothUtil;
    @Bind(R.id.rv_device_list)
    protected RecyclerView rvDeviceList;
    @Bind(R.id.pb_finding)
    protected ProgressBar pbFinding;
    protected DeviceRecycleViewAdapter deviceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgprint_order);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("蓝牙打印机");

        mgBluetoothUtil = new MGBluetoothUtil(this);
        deviceListAdapter = new DeviceRecycleViewAdapter();
        DividerDecoration dec = new DividerDecoration(this, 2);
        dec.setDividerColorId(R.color.grey_line);
        rvDeviceList.addItemDecoration(dec);
        rvDeviceList.setAdapter(deviceListAdapter);
        rvDeviceList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            }

        });

        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        // A pull is allowed only when the content cannot scroll further up; the refresh it starts
        // ends only when event 101 calls refreshComplete.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mgBluetoothUtil.startDiscovery();
            }
        });
        // Shows the spinner and starts discovery, and event 101 later hides the spinner again.
        searchPrinter();
    }

    protected class DeviceListItemViewHodler extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_device_name)
        protected TextView tvDeviceName;
        @Bind(R.id.bt_connect_or_disconnect)
        protected Button btConnectOrDisconnect;
        @Bind(R.id.pb_connecting)
        protected ProgressBar pbConnecting;

        public DeviceListItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The row label and click action are chosen anew on every bind. A connected device gets a
         * disconnect button that disconnects the current printer. Otherwise the label depends on
         * bond state, but both unconnected cases share one listener that asks for the device's
         * printer and calls connect. Each action then refreshes the whole list so every row
         * re-reads its state.
         */
        public void setDevice(final BluetoothDevice device) {
            tvDeviceName.setText(device.getName());
            if (mgBluetoothUtil.isDeviceConnected(device)) {
                btConnectOrDisconnect.setText("断开");
                btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_disconnect));
                btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mgBluetoothUtil.getCurrentPrinter().disconnect();
                        deviceListAdapter.notifyDataSetChanged();
                    }
                });
                return;
            }


            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                btConnectOrDisconnect.setText("连接");
            } else {
                btConnectOrDisconnect.setText("配对");
            }
            btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_connect));
            btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getPrinter(device);
                    // The list is refreshed whether connect succeeds or fails, so the row shows
                    // the device's state after the attempt either way.
                    if (printer.connect()) {
                        deviceListAdapter.notifyDataSetChanged();
                    }
                    deviceListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    protected class DeviceRecycleViewAdapter extends RecyclerView.Adapter<DeviceListItemViewHodler> {


        @Override
        public DeviceListItemViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.item_bluetooth_printer, parent, false);
            DeviceListItemViewHodler vh = new DeviceListItemViewHodler(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(DeviceListItemViewHodler holder, int position) {
            BluetoothDevice device;
            // bonded devices come first, unbonded ones follow
            if (position > mgBluetoothUtil.getBondDevices().size() - 1) {
                // Example: with 3 bonded and 2 unbonded devices, position 4 is past bonded index
                // 2, becomes 4 − 3 = 1 and picks the second unbonded device.
                position -= mgBluetoothUtil.getBondDevices().size();
                device = mgBluetoothUtil.getUnboundDevices().get(position);
            } else {
                device = mgBluetoothUtil.getBondDevices().get(position);
            }
            holder.setDevice(device);
        }

        @Override
        public int getItemCount() {
            // Must equal the two lists onBindViewHolder splits across, or positions past the end
            // would index outside the unbonded list.
            int count = mgBluetoothUtil.getBondDevices().size() + mgBluetoothUtil.getUnboundDevices().size();
            return count;
        }
    }

    @Override
    protected void onDestroy() {
        // The util's receiver is unregistered before the activity is torn down, so it stops
        // receiving broadcasts once the screen is gone.
        mgBluetoothUtil.unregisterReceiver();
        super.onDestroy();
    }

    @OnClick({R.id.bt_confirm})
    protected void onConfirm() {
        // A null default printer and a failed connect both fall through to the same alert, and the
        // screen stays open in both cases.
        MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getDefaultPrinter();
        if (printer != null) {
            if (printer.connect()) {
                finish();
                return;
            }
        }
        showAlert("打印机无效或未连接，请检查打印机是否开启", "提示");
    }

    protected void searchPrinter() {
        pbFinding.setVisibility(View.VISIBLE);
        mgBluetoothUtil.startDiscovery();
    }


    /**
     * Code 100 shows the spinner and 101 hides it and ends the pull-to-refresh. Codes 1000 and
     * 1001 only refresh the rows, and any other code is ignored.
     */
    public void onEventMainThread(MGBluetoothPrinterEvent e) {
        int code = e.getEventCode();
        BluetoothDevice device = e.getDevice();
        if (code == 1001 ||
                code == 1000) {
            deviceListAdapter.notifyDataSetChanged();
        } else if (code == 100) {
            pbFinding.setVisibility(View.VISIBLE);
            deviceListAdapter.notifyDataSetChanged();
        } else if (code == 101) {
            pbFinding.setVisibility(View.GONE);
            mPtrFrameLayout.refreshComplete();
            deviceListAdapter.notifyDataSetChanged();
        }
    }
}
