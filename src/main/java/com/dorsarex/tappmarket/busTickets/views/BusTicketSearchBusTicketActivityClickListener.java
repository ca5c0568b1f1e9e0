/*
 * Forwards a click on the view it is attached to, with that view, into the search activity's
 * onClickRoutes, the same handler the binding attaches to both route fields; instances come only
 * from create().
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;


final class BusTicketSearchBusTicketActivityClickListener implements View.OnClickListener {
  private final BusTicketSearchBusTicketActivity activity;

  private BusTicketSearchBusTicketActivityClickListener(BusTicketSearchBusTicketActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BusTicketSearchBusTicketActivity activity) {
    return new BusTicketSearchBusTicketActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClickRoutes(view);
  }
}
