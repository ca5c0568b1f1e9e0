/*
 * Binds a NetworkMembersActivity's views by returning a NetworkMembersActivityBinding built from
 * the target, finder and source, which also serves as the Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkMembersActivity_ViewBinder implements ViewBinder<NetworkMembersActivity> {
  @Override
  public Unbinder bind(Finder finder, final NetworkMembersActivity target, Object source) {
    return new NetworkMembersActivityBinding<>(target, finder, source);
  }
}
