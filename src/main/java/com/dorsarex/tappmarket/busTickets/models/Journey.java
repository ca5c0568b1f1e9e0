/*
 * One selectable bus leg, carried from selection into payment: operator name and logo, departure
 * and arrival times, places and addresses, trip duration and date, and per-passenger prices and
 * fees. Each string field except busLogo starts as an empty string, and each amount starts as 0L,
 * so a new Journey returns non-null values everywhere but the logo. BusPaymentRequest,
 * BusTicketHistoryDetails and Request hold Journeys. equals is not overridden, so two Journeys are
 * equal only if they are the same object.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

public class Journey implements Serializable {

    /**
     * journeyId starts empty rather than null, and nothing here enforces that it is unique or set.
     */
    private String journeyId = "";

    //Bus Logo
    private String busLogo;

    private String busName = "";

    //Departure Details
    private String departureTime = "";
    private String departureLocation = "";
    private String departureAddress = "";
    /**
     * Stored apart from departureTime, and nothing here combines the two or checks them against
     * each other; the arrival pair works the same way.
     */
    private String departureTimePeriod = "";

    //Arrival Details
    private String arrivalTime = "";
    private String arrivalTimePeriod = "";
    private String arrivalLocation = "";
    private String arrivalAddress = "";

    //Travel Time
    private String duration = "";
    /**
     * Amounts are boxed Long initialised to 0L, so the getters return 0 rather than null until a
     * setter passes null in.
     */
    private Long ticketPrice = 0L;
    private Long processFee = 0L;
    private Long adultPrice = 0L;
    private Long infantPrice = 0L;
    private Long childPrice = 0L;
    /**
     * Also starts empty, and its format is not checked.
     */
    private String journeyDate = "";

    /**
     * Leaves every field at its initializer value; all real data arrives through the setters.
     */
    public Journey() {

    }

    /**
     * Returns the boxed value; auto-unboxing it throws NullPointerException if null was set
     * through setAdultPrice, and the same holds for the other price getters.
     */
    public Long getAdultPrice() {
        return adultPrice;
    }

    public String getArrivalAddress() {
        return arrivalAddress;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalTimePeriod() {
        return arrivalTimePeriod;
    }

    /**
     * The one string getter that returns null on a fresh Journey, because busLogo has no
     * initializer.
     */
    public String getBusLogo() {
        return busLogo;
    }

    public String getBusName() {
        return busName;
    }

    public Long getChildPrice() {
        return childPrice;
    }

    public String getDepartureAddress() {
        return departureAddress;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDepartureTimePeriod() {
        return departureTimePeriod;
    }

    public String getDuration() {
        return duration;
    }

    public Long getInfantPrice() {
        return infantPrice;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Long getProcessFee() {
        return processFee;
    }

    public Long getTicketPrice() {
        return ticketPrice;
    }

    /**
     * Setters accept null without a check, which replaces the non-null defaults.
     */
    public void setAdultPrice(Long adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setArrivalAddress(String arrivalAddress) {
        this.arrivalAddress = arrivalAddress;
    }

    public void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTimePeriod(String arrivalTimePeriod) {
        this.arrivalTimePeriod = arrivalTimePeriod;
    }

    public void setBusLogo(String busLogo) {
        this.busLogo = busLogo;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setChildPrice(Long childPrice) {
        this.childPrice = childPrice;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public void setDepartureLocation(String departureLocation) {
        this.departureLocation = departureLocation;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDepartureTimePeriod(String departureTimePeriod) {
        this.departureTimePeriod = departureTimePeriod;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setInfantPrice(Long infantPrice) {
        this.infantPrice = infantPrice;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setProcessFee(Long processFee) {
        this.processFee = processFee;
    }

    /**
     * ticketPrice is kept separately from adultPrice, childPrice, infantPrice and processFee, and
     * nothing here derives it from them.
     */
    public void setTicketPrice(Long ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

}
