/*
 * Creates the fragment's unbinder, whose constructor performs every view lookup; the returned
 * Unbinder clears those fields later.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentlyViewedProductFragment_ViewBinder implements ViewBinder<RecentlyViewedProductFragment> {
  @Override public Unbinder bind(Finder finder, RecentlyViewedProductFragment target, Object source) {
    return new RecentlyViewedProductFragmentUnbinder<>(target, finder, source);
  }
}
