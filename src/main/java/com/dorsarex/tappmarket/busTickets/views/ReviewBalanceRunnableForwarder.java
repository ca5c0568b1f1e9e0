/*
 * Runnable bound at creation to a review fragment and a balance. Each run opens the fragment's
 * confirmation dialog for that same balance. Instances come only from create.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.models.user.Balance;

final class ReviewBalanceRunnableForwarder implements Runnable {
  private final BusTicketReviewFragment fragment;

  private final Balance balance;

  private ReviewBalanceRunnableForwarder(BusTicketReviewFragment fragment, Balance balance) {
    this.fragment = fragment;
    this.balance = balance;
  }

  public static Runnable create(BusTicketReviewFragment fragment, Balance balance) {
    return new ReviewBalanceRunnableForwarder(fragment, balance);
  }

  @Override
  public void run() {
    fragment.showConfirmationDialog(balance);
  }
}
