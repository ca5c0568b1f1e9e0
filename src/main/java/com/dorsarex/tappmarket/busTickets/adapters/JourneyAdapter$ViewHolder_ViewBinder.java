/*
 * Supplies ButterKnife's binder for JourneyAdapter.ViewHolder: bind returns a
 * JourneyViewHolderUnbinder, whose constructor fills the holder's card field.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JourneyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<JourneyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JourneyAdapter.ViewHolder target, Object source) {
    return new JourneyViewHolderUnbinder<>(target, finder, source);
  }
}
