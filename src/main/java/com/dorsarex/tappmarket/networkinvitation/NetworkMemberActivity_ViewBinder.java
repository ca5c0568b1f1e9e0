/*
 * Creates the view binding for the network member activity and returns it as the Unbinder that
 * releases those views.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkMemberActivity_ViewBinder implements ViewBinder<NetworkMemberActivity> {
  @Override
  public Unbinder bind(Finder finder, NetworkMemberActivity target, Object source) {
    return new NetworkMemberActivityBinding<>(target, finder, source);
  }
}
