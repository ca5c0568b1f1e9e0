/*
 * A Butter Knife view binder for the edit-mode journey list that returns a new
 * BusTicketListUnbinder built from the target, the finder and the source.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketListEditModeFragment_ViewBinder
        implements ViewBinder<BusTicketListEditModeFragment> {

  @Override
  public Unbinder bind(Finder finder, BusTicketListEditModeFragment target, Object source) {
    return new com.dorsarex.tappmarket.busTickets.views.BusTicketListUnbinder<>(target, finder, source);
  }
}
