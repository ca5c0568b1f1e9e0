/*
 * Binds a NetworkMemberView's views by returning a NetworkMemberViewBinding built from the target,
 * finder and source, which also serves as the Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkMemberView_ViewBinder implements ViewBinder<NetworkMemberView> {
  @Override
  public Unbinder bind(Finder finder, final NetworkMemberView target, Object source) {
    return new NetworkMemberViewBinding<>(target, finder, source);
  }
}
