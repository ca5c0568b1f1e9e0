/*
 * Binds a sales summary fragment by creating the binding object that looks up its views and can
 * clear them later.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesSummaryFragment_ViewBinder implements ViewBinder<SalesSummaryFragment> {
  @Override
  public Unbinder bind(Finder finder, SalesSummaryFragment target, Object source) {
    return new SalesSummaryFragmentBinding<>(target, finder, source);
  }
}
