/*
 * Turns JourneyAdapter clicks into JourneySelectionCallback calls. It stores the callback and an
 * inquiry response at creation and supplies that response with each selected journey and card.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;

final class JourneyClickListener implements JourneyAdapter.OnJourneyClickListener {
    private final JourneySelectionCallback fragment;
    /**
     * Captured once by create, so a new listener is needed whenever the response changes.
     */
    private final BusInquiryResponse response;

    private JourneyClickListener(final JourneySelectionCallback fragment, final BusInquiryResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public static JourneyAdapter.OnJourneyClickListener create(final JourneySelectionCallback fragment, final BusInquiryResponse response) {
        return new JourneyClickListener(fragment, response);
    }

    @Override
    public void onJourneyClick(final Journey currentJourney, final BusTicketCard busTicketCard) {
        // The order of arguments, response first, then journey and card, must match the callback's
        // signature.
        fragment.onJourneySelected(response, currentJourney, busTicketCard);
    }
}
