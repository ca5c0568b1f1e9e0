/*
 * Binds a sale-history row holder by creating the unbinder that looks up its views; that Unbinder
 * clears them again later.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleHistoryListAdapter$ViewHolder_ViewBinder implements ViewBinder<SaleHistoryListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SaleHistoryListAdapter.ViewHolder target, Object source) {
    return new SaleHistoryViewHolderUnbinder<>(target, finder, source);
  }
}
