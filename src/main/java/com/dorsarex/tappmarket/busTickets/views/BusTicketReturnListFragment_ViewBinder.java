/*
 * Supplies the Butter Knife view binder for BusTicketReturnListFragment: bind builds a
 * BusTicketReturnListUnbinder from the target, finder and source and returns it.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketReturnListFragment_ViewBinder implements ViewBinder<BusTicketReturnListFragment> {
  @Override
  public Unbinder bind(Finder finder, BusTicketReturnListFragment target, Object source) {
    return new BusTicketReturnListUnbinder<>(target, finder, source);
  }
}
