/*
 * Binding entry point: bind casts the target to BalanceTransferFragment and returns a new
 * BalanceTransferFragmentUnbinder, whose constructor performs the binding.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceTransferFragment_ViewBinder implements ViewBinder {

  public Unbinder bindViews(Finder finder, BalanceTransferFragment target, Object source) {
    return new BalanceTransferFragmentUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, ((BalanceTransferFragment) target), source);
  }
}
