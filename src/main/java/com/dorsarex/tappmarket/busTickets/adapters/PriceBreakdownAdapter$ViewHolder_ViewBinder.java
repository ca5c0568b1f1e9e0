/*
 * Supplies ButterKnife's binder for PriceBreakdownAdapter.ViewHolder: bind returns a
 * PriceBreakdownViewHolderUnbinder, whose constructor fills the title and value fields.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceBreakdownAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PriceBreakdownAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PriceBreakdownAdapter.ViewHolder target, Object source) {
    return new PriceBreakdownViewHolderUnbinder<>(target, finder, source);
  }
}
