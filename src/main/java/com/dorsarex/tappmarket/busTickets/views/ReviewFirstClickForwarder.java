/*
 * Click listener that passes the clicked view to the review fragment's back handler. The
 * constructor is private, so create is the only way to get one.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

final class ReviewFirstClickForwarder implements  View.OnClickListener {
  private final BusTicketReviewFragment fragment;

  private ReviewFirstClickForwarder(BusTicketReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BusTicketReviewFragment fragment) {
    return new ReviewFirstClickForwarder(fragment);
  }

  @Override
  public void onClick(final View view) {
    fragment.onBackClicked(view);
  }
}
