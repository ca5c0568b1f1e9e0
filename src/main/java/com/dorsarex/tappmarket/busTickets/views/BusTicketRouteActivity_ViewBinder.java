/*
 * ButterKnife view binder for BusTicketRouteActivity; bind returns a
 * BusTicketRouteActivityBinding, which also serves as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketRouteActivity_ViewBinder implements ViewBinder<BusTicketRouteActivity> {
  @Override
  public Unbinder bind(Finder finder, BusTicketRouteActivity target, Object source) {
    return new BusTicketRouteActivityBinding<>(target, finder, source);
  }
}
