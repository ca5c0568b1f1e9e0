/*
 * Per-search state built from an Android Intent. It reads trip type, passenger counts, places and
 * dates into a new BusInquiryRequest. It seeds a new BusPaymentRequest with the same departure
 * date, origin and destination. It also keeps station and transport lists taken from a nested
 * Bundle. The chosen departure and return journeys and a request id are set on it later. The
 * count, date and place getters read through the inquiry, so they reflect any change made to that
 * object.
 */
package com.dorsarex.tappmarket.busTickets.models;

import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Request implements Serializable {

    private BusInquiryRequest inquiry = null;
    private BusPaymentRequest payment = null;
    private Journey departureJourney = null;
    private Journey returnJourney = null;
    /**
     * Stays 0 until setRequestId is called.
     */
    private long requestId;
    /**
     * Fixed at construction from the "journey-type" extra.
     */
    private final boolean isOneWay;
    private ArrayList<Station> stations;
    private ArrayList<Transports> transports;


    /**
     * The Parcelable must really be an Intent, or each cast throws ClassCastException. The Intent
     * must also carry a Bundle under "stations", because getBundleExtra returns null when it is
     * missing, and the chained call would then throw NullPointerException.
     */
    public Request(Parcelable parcelable) {
        // A missing "journey-type" extra means one way, since the default is true.
        isOneWay = ((Intent) parcelable).getBooleanExtra("journey-type", true);
        stations = ((Intent) parcelable).getBundleExtra("stations").getParcelableArrayList("stations");
        // Transports come from the same Bundle as stations, under the key "transports".
        transports = ((Intent) parcelable).getBundleExtra("stations").getParcelableArrayList("transports");
        inquiry = new BusInquiryRequest();
        // Passenger counts default to 0 when the extras are absent.
        inquiry.setAdults(((Intent) parcelable).getIntExtra("adult", 0));
        inquiry.setChildren(((Intent) parcelable).getIntExtra("child", 0));
        inquiry.setDestination(((Intent) parcelable).getStringExtra("destination"));
        inquiry.setDestinationId(((Intent) parcelable).getStringExtra("destination-id"));
        inquiry.setOrigin(((Intent) parcelable).getStringExtra("origin"));
        inquiry.setOriginId(((Intent) parcelable).getStringExtra("origin-id"));
        inquiry.setDepartureDate(((Intent) parcelable).getStringExtra("departure-date"));
        // Reads the return date only for round trips, so the inquiry's returnDate stays null for
        // one-way searches.
        if (!isOneWay()) {
            inquiry.setReturnDate(((Intent) parcelable).getStringExtra("return-date"));
        }
        // At this point payment has only the date, destination and origin. Buyer details,
        // passengers, prices and journeys are added later through getPayment.
        payment = new BusPaymentRequest();
        payment.setDepartureDate(((Intent) parcelable).getStringExtra("departure-date"));
        payment.setDestination(((Intent) parcelable).getStringExtra("destination"));
        payment.setOrigin(((Intent) parcelable).getStringExtra("origin"));
    }

    public int getAdult() {
        return inquiry.getAdults();
    }

    public int getChild() {
        return inquiry.getChildren();
    }

    public String getDepartureDate() {
        return inquiry.getDepartureDate();
    }

    public Journey getDepartureJourney() {
        return departureJourney;
    }

    public String getDestination() {
        return inquiry.getDestination();
    }

    public BusInquiryRequest getInquiry() {
        return inquiry;
    }

    public String getOrigin() {
        return inquiry.getOrigin();
    }

    public BusPaymentRequest getPayment() {
        return payment;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getReturnDate() {
        return inquiry.getReturnDate();
    }

    public Journey getReturnJourney() {
        return returnJourney;
    }

    public ArrayList<Station> getStations() {
        return stations;
    }

    public ArrayList<Transports> getTransports() {
        return transports;
    }

    public boolean isOneWay() {
        return isOneWay;
    }

    /**
     * Replaces a single reference, unlike BusPaymentRequest, whose journey lists only grow.
     */
    public void setDepartureJourney(Journey departureJourney) {
        this.departureJourney = departureJourney;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setReturnJourney(Journey returnJourney) {
        this.returnJourney = returnJourney;
    }

}
