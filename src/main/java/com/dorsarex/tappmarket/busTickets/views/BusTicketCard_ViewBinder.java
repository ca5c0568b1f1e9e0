/*
 * A Butter Knife view binder for BusTicketCard that passes the target, the finder and the source
 * to a new BusTicketCardBinder and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketCard_ViewBinder
        implements ViewBinder<com.dorsarex.tappmarket.busTickets.views.BusTicketCard> {

  @Override
  public Unbinder bind(Finder finder, BusTicketCard target, Object source) {
    return new BusTicketCardBinder<>(target, finder, source);
  }
  
}
