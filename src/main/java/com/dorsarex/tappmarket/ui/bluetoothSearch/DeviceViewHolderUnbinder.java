/*
 * Finds a device row's name and address views in the source by id and stores them on the holder.
 * It keeps the holder so that unbind can clear both views.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class DeviceViewHolderUnbinder<T extends BluetoothDevicesAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public DeviceViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.deviceName = finder.findRequiredViewAsType(source,
                R.id.name, "field 'deviceName'", TextView.class);
        target.deviceAddress = finder.findRequiredViewAsType(source,
                R.id.address, "field 'deviceAddress'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind finds the target already null and throws, so each binding can be
            // cleared only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.deviceName = null;
        target.deviceAddress = null;
        this.target = null;
    }
}
