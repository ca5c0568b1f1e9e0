/*
 * ButterKnife binder for the members card: bind creates a NetworkMembersCardViewUnbinder from the
 * finder, target and source and returns it.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkMembersCardView_ViewBinder
  implements ViewBinder<NetworkMembersCardView> {
  @Override
  public Unbinder bind(Finder finder, NetworkMembersCardView target, Object source) {
    return new NetworkMembersCardViewUnbinder<>(target, finder, source);
  }
}
