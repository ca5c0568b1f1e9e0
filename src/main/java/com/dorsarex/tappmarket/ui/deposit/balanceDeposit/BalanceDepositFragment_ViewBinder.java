/*
 * Butter Knife view binder for BalanceDepositFragment; bind returns a
 * BalanceDepositFragmentBinding built from the target, finder and source as its Unbinder.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDepositFragment_ViewBinder implements ViewBinder<BalanceDepositFragment> {
  @Override
  public Unbinder bind(Finder finder, BalanceDepositFragment target, Object source) {
    return new BalanceDepositFragmentBinding<>(target, finder, source);
  }
}
