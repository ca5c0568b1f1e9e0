/*
 * Shows a list of Bluetooth devices in a RecyclerView and reports which one the user taps. The
 * list passed to the constructor is kept by reference, so the owner adds devices to that same list
 * and calls notifyDataSetChanged to redraw. Each row shows the device name with the address below
 * it, or only the address when the name is blank. Taps go through onDeviceClicked to the
 * DeviceSelectionListener set with setListener.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.List;

public class BluetoothDevicesAdapter extends RecyclerView.Adapter<BluetoothDevicesAdapter.ViewHolder> {
    public interface DeviceSelectionListener {
        void onDeviceSelected(BluetoothDevice device);
    }

    /**
     * The same list object the caller passed in; no copy is made.
     */
    private List<BluetoothDevice> devices;
    private DeviceSelectionListener listener;

    public BluetoothDevicesAdapter(List<BluetoothDevice> devices) {
        this.devices = devices;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bluetooth_device_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void populateViewHolder(final ViewHolder holder, int position) {
        holder.bindDevice(devices.get(position));
        // The click lambda captures the holder, not the position, so the device is looked up when
        // the tap happens.
        holder.setClickListener(v -> onDeviceClicked(holder, v));
    }

    void onDeviceClicked(ViewHolder holder, View v) {
        // Position is read at click time because the row may have moved since it was bound.
        // NO_POSITION, as while the holder is being removed, drops the tap, and so does a missing
        // listener.
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onDeviceSelected(devices.get(position));
        }
    }

    public void setListener(DeviceSelectionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView deviceAddress;
        @BindView(R.id.name)
        TextView deviceName;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }

        public void bindDevice(BluetoothDevice device) {
            // With a blank name, the address takes the name's place and the separate address view
            // is hidden. The other path sets the address view VISIBLE again because a recycled
            // holder may still carry the hidden state from an earlier row.
            if (StringUtils.isBlank(device.getName())) {
                this.deviceName.setText(device.getAddress());
                this.deviceAddress.setVisibility(View.GONE);
                return;
            }
            this.deviceName.setText(device.getName());
            this.deviceAddress.setVisibility(View.VISIBLE);
            this.deviceAddress.setText(device.getAddress());
        }

        public void setClickListener(View.OnClickListener listener) {
            this.rootView.setOnClickListener(listener);
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        populateViewHolder(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }
}
