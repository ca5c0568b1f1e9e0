/*
 * Butter Knife view binder for BalanceDepositWebViewActivity; bind returns a
 * BalanceDepositWebViewActivityBinding built from the target, finder and source as its Unbinder.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDepositWebViewActivity_ViewBinder implements ViewBinder<BalanceDepositWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceDepositWebViewActivity target, Object source) {
    return new BalanceDepositWebViewActivityBinding<>(target, finder, source);
  }
}
