/*
 * Supplies the Butter Knife view binder for BusTicketReviewFragment: bind builds a
 * BusTicketReviewFragmentBinding from the target, finder and source and returns it.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketReviewFragment_ViewBinder implements ViewBinder<BusTicketReviewFragment> {
  @Override
  public Unbinder bind(Finder finder, BusTicketReviewFragment target, Object source) {
    return new BusTicketReviewFragmentBinding<>(target, finder, source);
  }
}
