/*
 * Binds a RedeemPromoCodeFragment's views for ButterKnife by returning a
 * RedeemPromoCodeFragmentUnbinder built from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.deposit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedeemPromoCodeFragment_ViewBinder implements ViewBinder<RedeemPromoCodeFragment> {
  @Override
  public Unbinder bind(Finder finder, RedeemPromoCodeFragment target, Object source) {
    return new RedeemPromoCodeFragmentUnbinder<>(target, finder, source);
  }
}
