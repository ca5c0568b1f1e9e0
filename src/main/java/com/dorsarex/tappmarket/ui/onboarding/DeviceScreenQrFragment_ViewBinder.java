/*
 * Links DeviceScreenQrFragment to ButterKnife binding by returning a new DeviceScreenQrBinder for
 * the given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceScreenQrFragment_ViewBinder implements ViewBinder<DeviceScreenQrFragment> {
  @Override
  public Unbinder bind(Finder finder, DeviceScreenQrFragment target, Object source) {
    return new DeviceScreenQrBinder<>(target, finder, source);
  }
}
