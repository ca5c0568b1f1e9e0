/*
 * RxJava zero-argument action that captures a review fragment and a balance when it is created.
 * When invoked, it asks the fragment to show the payment result for that captured balance. With a
 * private constructor, create is the only way to build one.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.functions.Action0;

final class ReviewBalanceActionForwarder implements Action0 {
  private final BusTicketReviewFragment fragment;

  private final Balance balance;

  private ReviewBalanceActionForwarder(BusTicketReviewFragment fragment, Balance balance) {
    this.fragment = fragment;
    this.balance = balance;
  }

  public static Action0 create(BusTicketReviewFragment fragment, Balance balance) {
    return new ReviewBalanceActionForwarder(fragment, balance);
  }

  @Override
  public void call() {
    fragment.showPaymentResult(balance);
  }
}
