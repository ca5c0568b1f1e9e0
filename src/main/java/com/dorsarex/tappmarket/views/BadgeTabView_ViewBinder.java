/*
 * Connects BadgeTabView to its binding: bind hands the target, finder and source to a
 * BadgeTabViewBinder and returns that as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BadgeTabView_ViewBinder implements ViewBinder<BadgeTabView> {
  @Override
  public Unbinder bind(Finder finder, BadgeTabView target, Object source) {
    return new BadgeTabViewBinder<>(target, finder, source);
  }
}
