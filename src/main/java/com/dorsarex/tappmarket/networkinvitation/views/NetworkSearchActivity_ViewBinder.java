/*
 * ButterKnife binder for the search screen: bind creates a NetworkSearchActivityBinding from the
 * finder, target and source and returns it.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkSearchActivity_ViewBinder
  implements ViewBinder<NetworkSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, NetworkSearchActivity target, Object source) {
    return new NetworkSearchActivityBinding<>(target, finder, source);
  }
}
