package com.dorsarex.tappmarket.busTickets.adapters;

import android.view.View;

// Forwards clicks on an item view to its view holder together with the adapter's listener
final class JourneyClickListener implements View.OnClickListener {

  private final JourneyAdapter.ViewHolder holder;
  private final JourneyAdapter.OnJourneyClickListener listener;

  private JourneyClickListener(JourneyAdapter.ViewHolder holder,
      JourneyAdapter.OnJourneyClickListener listener) {

    this.holder = holder;
    this.listener = listener;
  }

  public static View.OnClickListener create(JourneyAdapter.ViewHolder holder,
      JourneyAdapter.OnJourneyClickListener callback) {

    return new JourneyClickListener(holder, callback);
  }

  @Override public void onClick(View view) {
    // The holder checks for a null listener.
    holder.onItemClick(listener, view);
  }
}
