/*
 * Binds a NetworkActivity's views by returning a NetworkActivityBinding built from the target,
 * finder and source, which also serves as the Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkActivity_ViewBinder implements ViewBinder<NetworkActivity> {
  @Override
  public Unbinder bind(Finder finder, final NetworkActivity target, Object source) {
    return new NetworkActivityBinding<>(target, finder, source);
  }
}
