/*
 * ButterKnife view binder for BusTicketSelectActivity: both bind and bindActivity pass the target,
 * finder and source to a new BusTicketSelectActivityBinder and return it as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketSelectActivity_ViewBinder implements ViewBinder<BusTicketSelectActivity> {
  public Unbinder bindActivity(final Finder finder, final BusTicketSelectActivity target, final Object source) {
    return new BusTicketSelectActivityBinder<BusTicketSelectActivity>(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final BusTicketSelectActivity target, final Object source) {
    return bindActivity(finder, target, source);
  }
}
