/*
 * Read-only record of a past bus booking: booking code, buyer name, email and phone, passengers,
 * price breakdown lines, and outbound and return journeys. It has only getters, so its values must
 * be filled by something that sets fields without setters.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;
import java.util.List;

public class BusTicketHistoryDetails implements Serializable {

    private String bookingCode;
    /**
     * Every list is returned as stored, not copied, so a caller that changes a returned list
     * changes this object, and any list may be null if it was never filled.
     */
    private List<String> priceBreakdown;
    private List<Journey> returnJourney;
    private List<Journey> outboundJourney;
    private String buyerName;
    private String buyerEmail;
    private String buyerPhone;
    private List<Passenger> passengers;

    public String getBookingCode() {
        return bookingCode;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public List<Journey> getOutboundJourney() {
        return outboundJourney;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public List<String> getPriceBreakdown() {
        return priceBreakdown;
    }

    public List<Journey> getReturnJourney() {
        return returnJourney;
    }

}
