/*
 * Binds a device row by building a DeviceViewHolderUnbinder, which fills the holder's two text
 * views and later clears them.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BluetoothDevicesAdapter$ViewHolder_ViewBinder implements ViewBinder<BluetoothDevicesAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BluetoothDevicesAdapter.ViewHolder target, Object source) {
    return new DeviceViewHolderUnbinder<>(target, finder, source);
  }
}
