/*
 * ButterKnife view binder for JourneyCardView: both bind and bindView pass the target, finder and
 * source to a new JourneyCardViewBinder and return it as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JourneyCardView_ViewBinder implements ViewBinder<JourneyCardView> {
  public Unbinder bindView(final Finder finder, final JourneyCardView target, final Object source) {
    return new JourneyCardViewBinder<JourneyCardView>(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final JourneyCardView target, final Object source) {
    return bindView(finder, target, source);
  }
}
