/*
 * ButterKnife binder for the member row holder: bind creates a NetworkMembersViewHolderBinding
 * from the finder, target and source and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkMembersAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NetworkMembersAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NetworkMembersAdapter.ViewHolder target, Object source) {
    return new NetworkMembersViewHolderBinding<>(target, finder, source);
  }
}
