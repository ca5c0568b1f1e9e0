/*
 * Forwards a click on any view it is attached to, with that view, into the route activity's
 * onBackClick; the private constructor means instances come only from create().
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;


final class BusTicketRouteActivityClickListener implements View.OnClickListener {
  private final BusTicketRouteActivity activity;

  private BusTicketRouteActivityClickListener(BusTicketRouteActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BusTicketRouteActivity activity) {
    return new BusTicketRouteActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
