/*
 * Raw RxJava one-argument action that casts each value to Boolean and hands it to the review
 * fragment's onConfirmResult. A value of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class ReviewBooleanForwarder implements Action1 {
    private final BusTicketReviewFragment fragment;

    private ReviewBooleanForwarder(BusTicketReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTicketReviewFragment fragment) {
        return new ReviewBooleanForwarder(fragment);
    }

    @Override
    public void call(Object b) {
        fragment.onConfirmResult((Boolean) b);
    }
}
