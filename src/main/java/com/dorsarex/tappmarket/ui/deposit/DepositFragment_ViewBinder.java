/*
 * Binds a DepositFragment's views for ButterKnife by returning a DepositFragmentUnbinder for the
 * target, finder and source.
 */
package com.dorsarex.tappmarket.ui.deposit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositFragment_ViewBinder implements ViewBinder<DepositFragment> {
  @Override
  public Unbinder bind(Finder finder, DepositFragment target, Object source) {
    return new DepositFragmentUnbinder<>(target, finder, source);
  }
}
