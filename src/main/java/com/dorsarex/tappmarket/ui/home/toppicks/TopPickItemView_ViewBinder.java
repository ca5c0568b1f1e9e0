/*
 * ButterKnife's entry point for TopPickItemView: each bind() creates a TopPickItemViewUnbinder,
 * which assigns the fields and is returned for later unbinding.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopPickItemView_ViewBinder implements ViewBinder<TopPickItemView> {
  @Override
  public Unbinder bind(final Finder finder, final TopPickItemView target, Object source) {
    return new TopPickItemViewUnbinder<>(target, finder, source);
  }
}
