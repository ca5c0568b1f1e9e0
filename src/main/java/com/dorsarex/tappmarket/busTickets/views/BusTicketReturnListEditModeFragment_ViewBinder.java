/*
 * Supplies the Butter Knife view binder for BusTicketReturnListEditModeFragment: bind passes the
 * target, finder and source to a new BusTicketReturnListEditModeUnbinder and returns that as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketReturnListEditModeFragment_ViewBinder implements ViewBinder<BusTicketReturnListEditModeFragment> {
  @Override
  public Unbinder bind(Finder finder, BusTicketReturnListEditModeFragment target, Object source) {
    return new BusTicketReturnListEditModeUnbinder<>(target, finder, source);
  }
}
