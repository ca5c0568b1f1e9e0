/*
 * Connects ButterKnife's ViewBinder lookup to the activity's binder class. Nothing is cached, so
 * every bind call builds a new binder over the given target, finder and source.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for the passenger count screen that hands the target, finder and source to its binder.
 */
public final class BusTicketPassengerTicketsActivity_ViewBinder
        implements ViewBinder<BusTicketPassengerTicketsActivity> {
  @Override
  public Unbinder bind(Finder finder, BusTicketPassengerTicketsActivity target, Object source) {
    // The caller keeps the returned Unbinder and uses it later to release the bound views.
    return new BusTicketPassengerTicketsActivityBinder<>(target, finder, source);
  }
}
