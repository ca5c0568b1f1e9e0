package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the view binding used when DepositSummaryDialogFragment binds its views.
 */
public final class DepositSummaryDialogFragment_ViewBinder implements ViewBinder<DepositSummaryDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, DepositSummaryDialogFragment target, Object source) {
    return new DepositSummaryDialogFragmentBinding<>(target, finder, source);
  }
}
