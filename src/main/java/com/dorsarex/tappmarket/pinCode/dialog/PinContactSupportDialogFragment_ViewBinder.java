/*
 * Creates the ContactSupportViewBinding for a PinContactSupportDialogFragment. That binding fills
 * its contactSupport button from the given source and is returned as the Unbinder that clears it.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PinContactSupportDialogFragment_ViewBinder implements ViewBinder<PinContactSupportDialogFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PinContactSupportDialogFragment target, final Object source) {
    return new ContactSupportViewBinding(target, finder, source);
  }
}
