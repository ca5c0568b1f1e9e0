/*
 * One leg of a Route: origin and destination with their ids, start and end timestamps, a transport
 * code, a vessel and a bus logo, and fare, price and taxes-and-fees amounts for adults, children
 * and infants. Every amount and timestamp is a primitive long, so absent values read as 0.
 * destinationId, originId and routeId have getters but no setters here, so they cannot be changed
 * through this class's setters.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

public class Step implements Serializable {

    private String busLogo;
    private String vessel;
    /**
     * Each passenger type keeps three separate amounts: fare, price and taxesFees. Nothing here
     * computes one from the others, so price is not guaranteed to equal fare plus taxesFees; with
     * adultFare 100 and adultTaxesFees 20, adultPrice still holds whatever was set.
     */
    private long adultFare;
    private long adultPrice;
    private long adultTaxesFees;
    private long childFare;
    private long childPrice;
    private long childTaxesFees;
    private String destination;
    private String destinationId;
    /**
     * Timestamps carry no unit, and nothing checks that endTimestamp is after startTimestamp.
     */
    private long endTimestamp;
    private long infantFare;
    private long infantPrice;
    private long infantTaxesFees;
    private String origin;
    private String originId;
    /**
     * Only readable; no setter exists for it here.
     */
    private String routeId;
    private long startTimestamp;
    /**
     * Kept as a plain string, and its values are not checked.
     */
    private String transportCode;

    public long getAdultFare() {
        return adultFare;
    }

    public long getAdultPrice() {
        return adultPrice;
    }

    public long getAdultTaxesFees() {
        return adultTaxesFees;
    }

    public String getBusLogo() {
        return busLogo;
    }

    public long getChildFare() {
        return childFare;
    }

    public long getChildPrice() {
        return childPrice;
    }

    public long getChildTaxesFees() {
        return childTaxesFees;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getInfantFare() {
        return infantFare;
    }

    public long getInfantPrice() {
        return infantPrice;
    }

    public long getInfantTaxesFees() {
        return infantTaxesFees;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginId() {
        return originId;
    }

    public String getRouteId() {
        return routeId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getTransportCode() {
        return transportCode;
    }

    public String getVessel() {
        return vessel;
    }

    /**
     * Setters store values as given, with no range check, so negative amounts are accepted.
     */
    public void setAdultFare(long adultFare) {
        this.adultFare = adultFare;
    }

    public void setAdultPrice(long adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setAdultTaxesFees(long adultTaxesFees) {
        this.adultTaxesFees = adultTaxesFees;
    }

    public void setBusLogo(String busLogo) {
        this.busLogo = busLogo;
    }

    public void setChildFare(long childFare) {
        this.childFare = childFare;
    }

    public void setChildPrice(long childPrice) {
        this.childPrice = childPrice;
    }

    public void setChildTaxesFees(long childTaxesFees) {
        this.childTaxesFees = childTaxesFees;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setInfantFare(long infantFare) {
        this.infantFare = infantFare;
    }

    public void setInfantPrice(long infantPrice) {
        this.infantPrice = infantPrice;
    }

    public void setInfantTaxesFees(long infantTaxesFees) {
        this.infantTaxesFees = infantTaxesFees;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Setting the start time does not adjust or check endTimestamp.
     */
    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }
}
