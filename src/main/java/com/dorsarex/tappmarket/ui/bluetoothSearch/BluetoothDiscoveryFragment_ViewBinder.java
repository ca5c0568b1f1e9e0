/*
 * Binds the fragment's progress bar and list by building a FragmentUnbinder, which fills both
 * fields and later clears them.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BluetoothDiscoveryFragment_ViewBinder implements ViewBinder<BluetoothDiscoveryFragment> {
  @Override
  public Unbinder bind(Finder finder, BluetoothDiscoveryFragment target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }
}
