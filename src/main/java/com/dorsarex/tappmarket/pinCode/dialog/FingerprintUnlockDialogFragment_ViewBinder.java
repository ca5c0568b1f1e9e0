/*
 * Creates the FingerprintUnlockViewBinding for a FingerprintUnlockDialogFragment. That binding
 * fills the fragment's three bound view fields from the given source and is returned as the
 * Unbinder that clears them.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FingerprintUnlockDialogFragment_ViewBinder implements ViewBinder<FingerprintUnlockDialogFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FingerprintUnlockDialogFragment target, final Object source) {
    return new FingerprintUnlockViewBinding<>(target, finder, source);
  }
}
