/*
 * Rx Action1 that calls the fragment's onInvitationLoaded with two arguments: the network code
 * fixed at creation and each received value, cast to DateRangeUtils.DateRange.DatePair. A value of
 * any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class JoinNetworkResultAction implements Action1 {
  private final JoinNetworkFragment fragment;

  private final String networkCode;

  private JoinNetworkResultAction(JoinNetworkFragment fragment, String networkCode) {
    this.fragment = fragment;
    this.networkCode = networkCode;
  }

  public static Action1 create(JoinNetworkFragment fragment, String networkCode) {
    return new JoinNetworkResultAction(fragment, networkCode);
  }

  @Override
  public void call(Object value) {
    fragment.onInvitationLoaded(networkCode,
        (com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair) value);
  }
}
