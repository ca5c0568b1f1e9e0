/*
 * Butter Knife entry point for PinCodeActivity: bind returns a PinCodeActivityUnbinder, whose
 * constructor performs the view lookups.
 */
package com.dorsarex.tappmarket.pinCode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PinCodeActivity_ViewBinder implements ViewBinder<PinCodeActivity> {
  @Override public Unbinder bind(Finder finder, PinCodeActivity target, Object source) {
    return new PinCodeActivityUnbinder<>(target, finder, source);
  }
}
