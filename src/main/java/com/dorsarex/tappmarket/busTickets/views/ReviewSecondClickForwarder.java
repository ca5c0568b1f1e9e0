/*
 * Click listener that forwards the clicked view to the review fragment's return-trip toggle. It
 * holds the fragment strongly for as long as the listener stays attached to a view.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

final class ReviewSecondClickForwarder implements View.OnClickListener {
    private final BusTicketReviewFragment fragment;

    private ReviewSecondClickForwarder(BusTicketReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BusTicketReviewFragment fragment) {
        return new ReviewSecondClickForwarder(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.toggleReturnTrip(view);
    }
}
