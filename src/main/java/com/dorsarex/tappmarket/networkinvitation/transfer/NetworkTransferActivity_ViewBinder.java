/*
 * Connects ButterKnife to the transfer screen: bind builds a new binding object on each call from
 * the finder and source, and that object, returned as the Unbinder, later releases the views.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding of the transfer screen's views to NetworkTransferActivityBinding.
 */
public final class NetworkTransferActivity_ViewBinder implements ViewBinder<NetworkTransferActivity> {
  @Override
  public Unbinder bind(Finder finder, NetworkTransferActivity target, Object source) {
    return new NetworkTransferActivityBinding<>(target, finder, source);
  }
}
