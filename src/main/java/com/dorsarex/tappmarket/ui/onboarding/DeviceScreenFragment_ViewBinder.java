/*
 * Links DeviceScreenFragment to ButterKnife binding by returning a new ScreenContentBinder for the
 * given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceScreenFragment_ViewBinder implements ViewBinder<DeviceScreenFragment> {
  @Override
  public Unbinder bind(Finder finder, DeviceScreenFragment target, Object source) {
    return new ScreenContentBinder<>(target, finder, source);
  }
}
