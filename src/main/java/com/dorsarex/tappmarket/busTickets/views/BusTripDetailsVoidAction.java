/*
 * RxJava Action1 over Void that forwards each signal to the trip details fragment's
 * onPriceBreakdownToggled. The argument is always null, since Void has no instances.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class BusTripDetailsVoidAction implements Action1<Void> {
  private final BusTripDetailsFragment fragment;

  private BusTripDetailsVoidAction(BusTripDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Void ignored) {
    fragment.onPriceBreakdownToggled(ignored);
  }

  public static Action1<Void> create(BusTripDetailsFragment fragment) {
    return new BusTripDetailsVoidAction(fragment);
  }
}
