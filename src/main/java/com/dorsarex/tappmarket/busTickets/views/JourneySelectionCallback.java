/*
 * Callback for a journey choice. It passes the journey, the inquiry response it came from and the
 * card the choice was made on.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;

/**
 * Receives a journey picked from an outbound list together with the inquiry response it came from.
 */
interface JourneySelectionCallback {
    /**
     * All three arguments arrive together, so the receiver needs no other lookup to know where the
     * journey came from.
     */
    void onJourneySelected(BusInquiryResponse response, Journey journey, BusTicketCard card);
}
