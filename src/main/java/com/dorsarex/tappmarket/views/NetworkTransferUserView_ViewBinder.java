/*
 * Builds the binding for a NetworkTransferUserView by passing target, finder and source to
 * NetworkTransferUserViewBinding, and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkTransferUserView_ViewBinder implements ViewBinder<NetworkTransferUserView> {
  @Override public Unbinder bind(Finder finder, NetworkTransferUserView target, Object source) {
    return new NetworkTransferUserViewBinding<>(target, finder, source);
  }
}
