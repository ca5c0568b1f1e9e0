package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards view clicks to the sale activity's handleClick.
 */
final class BusTicketSaleActivityClickListener implements View.OnClickListener {
  private final BusTicketSaleActivity activity;

  private BusTicketSaleActivityClickListener(BusTicketSaleActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a fresh listener for the given activity.
   */
  public static View.OnClickListener create(BusTicketSaleActivity activity) {
    return new BusTicketSaleActivityClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.handleClick(view);
  }
}
