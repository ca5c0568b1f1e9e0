/*
 * Raw RxJava one-argument action that casts each emitted value to a balance and passes it to the
 * review fragment's payment-confirmation request. A value of any other type throws
 * ClassCastException.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.functions.Action1;

final class ReviewBalanceForwarder implements Action1 {
  private final BusTicketReviewFragment fragment;

  private ReviewBalanceForwarder(BusTicketReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BusTicketReviewFragment fragment) {
    return new ReviewBalanceForwarder(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.requestPaymentConfirmation((Balance) value);
  }
}
