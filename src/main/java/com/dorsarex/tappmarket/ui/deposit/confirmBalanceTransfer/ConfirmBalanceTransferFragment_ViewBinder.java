/*
 * Binder for the fragment: bind returns an unbinder whose constructor already assigns the view
 * fields, so the views are bound as soon as bind returns.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmBalanceTransferFragment_ViewBinder implements ViewBinder<ConfirmBalanceTransferFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ConfirmBalanceTransferFragment target,
      Object source) {
    return new ConfirmBalanceTransferFragmentUnbinder<>(target, finder, source);
  }
}
