/*
 * Supplies a newly built BluetoothController on each provideController call.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

public class BluetoothControllerModule {
    public BluetoothController provideController() {
        return new BluetoothController();
    }
}
