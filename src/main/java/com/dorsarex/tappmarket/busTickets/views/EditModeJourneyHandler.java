/*
 * Forwards journey clicks from JourneyAdapter to the return-list edit-mode fragment. No inquiry
 * response is captured, so onJourneySelected gets only the journey and its card.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.Journey;

final class EditModeJourneyHandler implements JourneyAdapter.OnJourneyClickListener {
    private final BusTicketReturnListEditModeFragment fragment;

    private EditModeJourneyHandler(final BusTicketReturnListEditModeFragment fragment) {
        this.fragment = fragment;
    }

    public static JourneyAdapter.OnJourneyClickListener create(final BusTicketReturnListEditModeFragment fragment) {
        return new EditModeJourneyHandler(fragment);
    }

    @Override
    public void onJourneyClick(final Journey currentJourney, final BusTicketCard busTicketCard) {
        // Passes the click's arguments through unchanged, and the fragment must already hold
        // whatever response data it needs.
        fragment.onJourneySelected(currentJourney, busTicketCard);
    }
}
