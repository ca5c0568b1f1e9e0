/*
 * Binds PaymentHistoryFragment's views by creating a PaymentHistoryFragmentUnbinder from the
 * target, finder and source. The returned Unbinder undoes that binding.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentHistoryFragment_ViewBinder implements ViewBinder<PaymentHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, PaymentHistoryFragment target, Object source) {
    return new PaymentHistoryFragmentUnbinder<>(target, finder, source);
  }
}
