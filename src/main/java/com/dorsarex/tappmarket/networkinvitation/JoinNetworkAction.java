/*
 * Rx Action0 that calls showProgress on the JoinNetworkFragment it was created with, each time it
 * runs.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class JoinNetworkAction implements Action0 {
  private final JoinNetworkFragment fragment;

  private JoinNetworkAction(JoinNetworkFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(JoinNetworkFragment fragment) {
    return new JoinNetworkAction(fragment);
  }

  @Override
  public void call() {
    fragment.showProgress();
  }
}
