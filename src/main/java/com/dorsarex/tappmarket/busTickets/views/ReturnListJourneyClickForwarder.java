/*
 * Adapter click listener for the return-list fragment. It forwards each journey click, together
 * with the tapped card, to the fragment's selection handler. The constructor is private, so create
 * is the only way to get one, and each instance holds a strong reference to its fragment.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.Journey;

final class ReturnListJourneyClickForwarder implements  JourneyAdapter.OnJourneyClickListener {
  private final BusTicketReturnListFragment fragment;

  private ReturnListJourneyClickForwarder(BusTicketReturnListFragment fragment) {
    this.fragment = fragment;
  }

  public static JourneyAdapter.OnJourneyClickListener create(BusTicketReturnListFragment fragment) {
    return new ReturnListJourneyClickForwarder(fragment);
  }

  @Override
  public void onJourneyClick(final Journey journey, final BusTicketCard card) {
    fragment.onJourneySelected(journey, card);
  }
}
