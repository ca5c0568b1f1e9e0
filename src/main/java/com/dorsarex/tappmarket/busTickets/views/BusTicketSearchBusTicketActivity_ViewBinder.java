/*
 * Plugs the activity into ButterKnife by returning a new BusTicketSearchBusTicketActivityBinding
 * for the given target, finder and source.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketSearchBusTicketActivity_ViewBinder implements ViewBinder<BusTicketSearchBusTicketActivity> {
  @Override
  public Unbinder bind(Finder finder, BusTicketSearchBusTicketActivity target, Object source) {
    return new BusTicketSearchBusTicketActivityBinding<>(target, finder, source);
  }
}
