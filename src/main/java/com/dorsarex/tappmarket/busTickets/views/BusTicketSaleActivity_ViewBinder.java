/*
 * ButterKnife view binder for BusTicketSaleActivity; bind returns a BusTicketSaleActivityBinding
 * that acts as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketSaleActivity_ViewBinder implements ViewBinder<BusTicketSaleActivity> {
  @Override
  public Unbinder bind(Finder finder, BusTicketSaleActivity target, Object source) {
    return new BusTicketSaleActivityBinding<>(target, finder, source);
  }
}
