/*
 * Adapts toolbar menu clicks to the passenger tickets activity by passing each MenuItem to its
 * onMenuItemClick.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class PassengerTicketsMenuItemListener implements Toolbar.OnMenuItemClickListener {
    private final BusTicketPassengerTicketsActivity activity;

    private PassengerTicketsMenuItemListener(final BusTicketPassengerTicketsActivity activity) {
        this.activity = activity;
    }

    public static Toolbar.OnMenuItemClickListener create(final BusTicketPassengerTicketsActivity activity) {
        return new PassengerTicketsMenuItemListener(activity);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        // Returns the activity's result unchanged, and the toolbar uses that boolean to know
        // whether the click was handled.
        return activity.onMenuItemClick(menuItem);
    }
}
