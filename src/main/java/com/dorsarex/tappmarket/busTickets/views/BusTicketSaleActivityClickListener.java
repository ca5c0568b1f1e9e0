/*
 * Forwards a click on the view it is attached to, with that view, into the sale activity's
 * onDoneClick; the private constructor means instances come only from create().
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;


final class BusTicketSaleActivityClickListener implements View.OnClickListener {
  private final BusTicketSaleActivity activity;

  private BusTicketSaleActivityClickListener(BusTicketSaleActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BusTicketSaleActivity activity) {
    return new BusTicketSaleActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onDoneClick(view);
  }
}
