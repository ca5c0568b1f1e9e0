/*
 * ButterKnife view binder for the stepper header. It creates the generic stepper binder from the
 * given target, finder and source and returns it as the unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StepperIndicator_ViewBinder implements ViewBinder<StepperIndicator> {
  @Override
  public Unbinder bind(Finder finder, StepperIndicator target, Object source) {
    return new StepperIndicatorBinder<>(target, finder, source);
  }
}
