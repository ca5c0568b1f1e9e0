/*
 * Builds the binding for a NavigationDrawerHeader by passing the target, finder and source to
 * NavigationDrawerHeaderBinding, and returns it as the Unbinder used later to release those views.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationDrawerHeader_ViewBinder implements ViewBinder<NavigationDrawerHeader> {
  @Override public Unbinder bind(Finder finder, NavigationDrawerHeader target, Object source) {
    return new NavigationDrawerHeaderBinding<>(target, finder, source);
  }
}
