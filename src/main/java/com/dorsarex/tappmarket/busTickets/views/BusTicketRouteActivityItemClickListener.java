/*
 * Adapts the route activity into an AdapterView.OnItemClickListener: create() wraps an activity,
 * and each item click passes the adapter view, clicked row, position and row id unchanged to the
 * activity's onItemClick.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;
import android.widget.AdapterView;


final class BusTicketRouteActivityItemClickListener implements AdapterView.OnItemClickListener {
  private final BusTicketRouteActivity activity;

  private BusTicketRouteActivityItemClickListener(BusTicketRouteActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(BusTicketRouteActivity activity) {
    return new BusTicketRouteActivityItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    activity.onItemClick(adapterView, view, position, id);
  }
}
