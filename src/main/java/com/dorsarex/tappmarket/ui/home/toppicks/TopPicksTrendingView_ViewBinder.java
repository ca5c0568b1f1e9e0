/*
 * ButterKnife's entry point for TopPicksTrendingView: bind() returns a TopPicksTrendingViewBinding
 * built from the finder and source for the target view.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopPicksTrendingView_ViewBinder implements ViewBinder<TopPicksTrendingView> {
  @Override
  public Unbinder bind(final Finder finder, final TopPicksTrendingView target, Object source) {
    return new TopPicksTrendingViewBinding<>(target, finder, source);
  }
}
