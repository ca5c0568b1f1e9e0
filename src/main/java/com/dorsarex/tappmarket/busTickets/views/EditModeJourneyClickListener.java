/*
 * Adapts a journey click from JourneyAdapter into a selection callback. It captures the inquiry
 * response when it is created and passes it along with every clicked journey and card.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;

final class EditModeJourneyClickListener implements JourneyAdapter.OnJourneyClickListener {
    private final JourneySelectionCallback fragment;
    /**
     * Fixed at creation, so each click reports the response that was current when the listener was
     * built, not any later one.
     */
    private final BusInquiryResponse response;

    private EditModeJourneyClickListener(final JourneySelectionCallback fragment, final BusInquiryResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public static JourneyAdapter.OnJourneyClickListener create(final JourneySelectionCallback fragment, final BusInquiryResponse response) {
        return new EditModeJourneyClickListener(fragment, response);
    }

    @Override
    public void onJourneyClick(final Journey currentJourney, final BusTicketCard busTicketCard) {
        // Adds the captured response as the first argument, ahead of the clicked journey and card.
        fragment.onJourneySelected(response, currentJourney, busTicketCard);
    }
}
