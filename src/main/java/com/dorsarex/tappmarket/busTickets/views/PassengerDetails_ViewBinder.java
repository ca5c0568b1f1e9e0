/*
 * ButterKnife view binder for the passenger view. It creates the generic passenger binder with the
 * same target, finder and source, and returns it as the unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerDetails_ViewBinder implements ViewBinder<PassengerDetails> {
  @Override
  public Unbinder bind(Finder finder, PassengerDetails target, Object source) {
    return new PassengerDetailsBinder<>(target, finder, source);
  }
}
