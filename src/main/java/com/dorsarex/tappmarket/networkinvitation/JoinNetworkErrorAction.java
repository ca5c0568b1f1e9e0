/*
 * Rx Action1 that casts each received value to Throwable and passes it to the fragment's
 * onInvitationError; a value of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class JoinNetworkErrorAction implements Action1 {
  private final JoinNetworkFragment fragment;

  private JoinNetworkErrorAction(JoinNetworkFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(JoinNetworkFragment fragment) {
    return new JoinNetworkErrorAction(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onInvitationError((Throwable) value);
  }
}
