/*
 * Collects what a bus booking payment needs: buyer name, phone and email, passengers, route and
 * date, ticket price and supplier fee, and the chosen outbound and return journeys. Request's
 * constructor seeds the departure date, origin and destination. The remaining setters fill the
 * rest. The two journey setters append to lists rather than replace them, so repeated calls gather
 * several journeys.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusPaymentRequest implements Serializable {

    private List<Passenger> passengers;
    private String departureId;
    private String departureDate;
    private String destination;
    private String origin;
    private String phoneNumber;
    private String name;
    private String emailAddress;
    /**
     * Prices are primitive longs and read 0 until set.
     */
    private long ticketPrice;
    private long supplierFee;
    /**
     * Journey lists start empty and nothing in this class clears them; the only way to change them
     * is to add.
     */
    private List<Journey> outboundJourney = new ArrayList<>();
    private List<Journey> returnJourney = new ArrayList<>();
    private List<String> priceBreakdown = new ArrayList<>();

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getSupplierFee() {
        return supplierFee;
    }

    public long getTicketPrice() {
        return ticketPrice;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureId(String departureId) {
        this.departureId = departureId;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Adds the journey only if the same object is not already in the list. Journey does not
     * override equals, so contains compares by identity, and a separate Journey with identical
     * values would still be added.
     */
    public void setOutboundJourney(Journey origin) {
        if (!outboundJourney.contains(origin)) {
            outboundJourney.add(origin);
        }
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here, and
     * passing null replaces the empty default.
     */
    public void setPriceBreakdown(List<String> breakdown) {
        priceBreakdown = breakdown;
    }

    /**
     * Same rule as setOutboundJourney: append unless this exact object is already present.
     */
    public void setReturnJourney(Journey returnJourney) {
        if (!this.returnJourney.contains(returnJourney)) {
            this.returnJourney.add(returnJourney);
        }
    }

    public void setSupplierFee(long supplierFee) {
        this.supplierFee = supplierFee;
    }

    public void setTicketPrice(long ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

}
