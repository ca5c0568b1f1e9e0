package com.dorsarex.tappmarket.ui.home.toppicks;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands TrendingItemField binding to TrendingItemFieldBinding.
 */
public final class TrendingItemField_ViewBinder implements ViewBinder<TrendingItemField> {
  @Override
  public Unbinder bind(final Finder finder, final TrendingItemField target, Object source) {
    return new TrendingItemFieldBinding<>(target, finder, source);
  }
}
