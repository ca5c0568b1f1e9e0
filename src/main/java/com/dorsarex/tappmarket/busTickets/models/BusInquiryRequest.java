/*
 * Mutable holder for one bus search: adult and child counts, a departure date, an optional return
 * date, and origin and destination, each kept as a display string plus an id. Request's
 * constructor builds one from Intent extras, and its getters for counts, dates and places read
 * back through this object.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

public class BusInquiryRequest implements Serializable {

    /**
     * Counts default to 0, and no setter rejects negative values.
     */
    private int adults;
    private int children;
    /**
     * Dates are plain strings, and nothing here checks their format.
     */
    private String departureDate;
    private String destination;
    private String destinationId;
    private String origin;
    private String originId;
    /**
     * Stays null for one-way trips, because Request calls setReturnDate only when the trip is not
     * one way.
     */
    private String returnDate;

    public int getAdults() {
        return adults;
    }

    public int getChildren() {
        return children;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginId() {
        return originId;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

}
