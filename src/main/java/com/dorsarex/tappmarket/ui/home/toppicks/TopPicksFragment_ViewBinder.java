/*
 * ButterKnife's entry point for TopPicksFragment: bind() returns a TopPicksFragmentBinding built
 * from the finder and source for the target fragment.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopPicksFragment_ViewBinder implements ViewBinder<TopPicksFragment> {
  @Override
  public Unbinder bind(final Finder finder, final TopPicksFragment target, Object source) {
    return new TopPicksFragmentBinding<>(target, finder, source);
  }
}
