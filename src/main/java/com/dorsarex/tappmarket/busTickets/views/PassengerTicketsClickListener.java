/*
 * A View.OnClickListener that sends each click to the passenger tickets activity's
 * onNavigationClick and passes the clicked view along.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

final class PassengerTicketsClickListener implements View.OnClickListener {
    private final BusTicketPassengerTicketsActivity activity;

    private PassengerTicketsClickListener(final BusTicketPassengerTicketsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final BusTicketPassengerTicketsActivity activity) {
        return new PassengerTicketsClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        // The activity receives the view itself, so it can tell which view was clicked.
        activity.onNavigationClick(view);
    }
}
