/*
 * ButterKnife view binder for the trip details card. It creates the generic card binder with the
 * same target, finder and source and returns it as the unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripDetailsCard_ViewBinder implements ViewBinder<TripDetailsCard> {
  @Override
  public Unbinder bind(Finder finder, TripDetailsCard target, Object source) {
    return new TripDetailsCardBinder<>(target, finder, source);
  }
}
