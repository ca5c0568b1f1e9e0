/*
 * A Butter Knife view binder for the contact details fragment that builds a
 * BusTicketContactDetailsUnbinder from the target, the finder and the source, and returns it as
 * the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketCustomerContactDetailsFragment_ViewBinder
        implements ViewBinder<com.dorsarex.tappmarket.busTickets.views.BusTicketCustomerContactDetailsFragment> {

  @Override
  public Unbinder bind(Finder finder,
                       BusTicketCustomerContactDetailsFragment target,
                       Object source) {
    return new BusTicketContactDetailsUnbinder<>(target, finder, source);
  }
}
