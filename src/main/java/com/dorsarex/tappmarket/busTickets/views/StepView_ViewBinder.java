package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates binding of a StepView to StepViewBinder and returns its Unbinder.
 */
public final class StepView_ViewBinder implements ViewBinder<StepView> {
  @Override
  public Unbinder bind(Finder finder, StepView target, Object source) {
    return new StepViewBinder<>(target, finder, source);
  }
}
