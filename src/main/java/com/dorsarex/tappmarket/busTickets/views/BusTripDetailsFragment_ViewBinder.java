/*
 * ButterKnife view binder for BusTripDetailsFragment: both bind and bindFragment hand the target,
 * finder and source to a new BusTripDetailsFragmentBinder and return it as the Unbinder.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTripDetailsFragment_ViewBinder implements ViewBinder<BusTripDetailsFragment> {
  public Unbinder bindFragment(final Finder finder, final BusTripDetailsFragment target,
                               final Object source) {
    return new BusTripDetailsFragmentBinder<BusTripDetailsFragment>(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final BusTripDetailsFragment target,
                       final Object source) {
    return bindFragment(finder, target, source);
  }
}
