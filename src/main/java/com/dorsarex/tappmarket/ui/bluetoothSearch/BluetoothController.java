/*
 * Wraps the device's default Bluetooth adapter for a scan screen: it reports missing permissions,
 * starts and cancels discovery, and turns system broadcasts into calls on one listener. A caller
 * sets the listener, registers the receiver against an Activity, then calls startDiscovery.
 * Discovery start, discovery finish and found devices then arrive as listener callbacks until
 * unregisterReceiver is called with the same Activity. Every method that touches the adapter
 * checks it for null first, so on hardware without Bluetooth they return null or false, or do
 * nothing.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

public class BluetoothController {
    /**
     * Read once when the controller is built. BluetoothAdapter.getDefaultAdapter returns null when
     * the hardware has no Bluetooth, and that null is what isAvailable reports.
     */
    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothControllerListener listener;
    /**
     * Dispatches on the intent's action string. Each branch skips its callback when no listener is
     * set, so broadcasts that arrive before setListener are dropped.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                if (BluetoothController.this.listener != null) {
                    BluetoothController.this.listener.onDiscoveryStarted();
                }
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                if (BluetoothController.this.listener != null) {
                    BluetoothController.this.listener.onDiscoveryFinished();
                }
            } else if ("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED".equals(action)) {
                // Connection-state changes reach the listener only while the adapter reports it is
                // on. Changes seen in any other adapter state are ignored.
                if (BluetoothController.this.isEnabled() && BluetoothController.this.listener != null) {
                    BluetoothController.this.listener.onConnectionStateChanged();
                }
            } else if ("android.bluetooth.device.action.FOUND".equals(action)) {
                // The found device is read from the intent's DEVICE extra and passed on as read.
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (BluetoothController.this.listener != null) {
                    BluetoothController.this.listener.onDeviceFound(device);
                }
            }
        }
    };

    public interface BluetoothControllerListener {
        void onConnectionStateChanged();

        void onDeviceFound(BluetoothDevice bluetoothDevice);

        void onDiscoveryFinished();

        void onDiscoveryStarted();
    }

    /**
     * Returns null when there is no adapter or when checkBluetoothAddress rejects the text. That
     * check wants upper-case hex in colon form, so "00:11:22:AA:BB:CC" passes and
     * "00:11:22:aa:bb:cc" gets null.
     */
    public BluetoothDevice findDevice(String address) {
        if (this.adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return this.adapter.getRemoteDevice(address);
    }

    /**
     * Builds the list in a fixed order (BLUETOOTH, BLUETOOTH_ADMIN, then ACCESS_COARSE_LOCATION)
     * and adds each one whose check result is not 0. With only location denied the list has one
     * entry; an empty list means nothing is missing.
     */
    public ArrayList<String> getMissingPermissions(Activity context) {
        ArrayList<String> permissions = new ArrayList<>();
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") != 0) {
            permissions.add("android.permission.BLUETOOTH");
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN") != 0) {
            permissions.add("android.permission.BLUETOOTH_ADMIN");
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        return permissions;
    }

    public boolean hasMissingPermissions(Activity context) {
        return !getMissingPermissions(context).isEmpty();
    }

    public boolean isAvailable() {
        return this.adapter != null;
    }

    public boolean isEnabled() {
        // 12 is BluetoothAdapter.STATE_ON
        return this.adapter != null && this.adapter.getState() == 12;
    }

    /**
     * Listens for four actions on the given Activity. The same Activity must later be passed to
     * unregisterReceiver, and each call registers the one receiver instance again.
     */
    public void registerReceiver(Activity context) {
        IntentFilter filter = new IntentFilter();
        // CONNECTION_STATE_CHANGED is in this filter, so that branch of the receiver gets
        // broadcasts from this registration.
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        context.registerReceiver(this.receiver, filter);
    }

    public void setListener(BluetoothControllerListener listener) {
        this.listener = listener;
    }

    /**
     * A scan already in progress is cancelled before a new one starts, so each call begins a fresh
     * discovery.
     */
    public void startDiscovery() {
        if (this.adapter != null) {
            if (this.adapter.isDiscovering()) {
                this.adapter.cancelDiscovery();
            }
            this.adapter.startDiscovery();
        }
    }

    public void stopDiscovery() {
        if (this.adapter != null) {
            this.adapter.cancelDiscovery();
        }
    }

    /**
     * Unregistering a receiver that this Activity has not registered throws
     * IllegalArgumentException.
     */
    public void unregisterReceiver(Activity context) {
        context.unregisterReceiver(this.receiver);
    }
}
