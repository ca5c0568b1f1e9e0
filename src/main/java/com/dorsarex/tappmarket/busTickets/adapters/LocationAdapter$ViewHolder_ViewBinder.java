/*
 * Supplies ButterKnife's binder for LocationAdapter.ViewHolder: bind returns a
 * LocationViewHolderUnbinder, whose constructor fills both text fields.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationAdapter$ViewHolder_ViewBinder
    implements ViewBinder<LocationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LocationAdapter.ViewHolder target, Object source) {
    return new LocationViewHolderUnbinder<>(target, finder, source);
  }
}
