/*
 * Result of a bus search, filled by Gson from JSON. The departure and return route lists map to
 * the JSON keys "departure" and "return" through @SerializedName, and each Route holds its own
 * Steps.
 */
package com.dorsarex.tappmarket.busTickets.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusInquiryResponse implements Serializable {

    private Details details;
    @SerializedName("departure")
    private List<Route> departureRoutes;
    @SerializedName("return")
    private List<Route> returnRoutes;
    /**
     * inquiryId is a primitive long and reads 0 when absent, while serviceFee is a boxed Long that
     * stays null when absent, so unboxing it needs a null check.
     */
    private long inquiryId;
    private Long serviceFee;
    private String message;
    private String status;

    public List<Route> getDepartureRoutes() {
        return departureRoutes;
    }

    public long getInquiryId() {
        return inquiryId;
    }

    public List<Route> getReturnRoutes() {
        return returnRoutes;
    }

    public Long getServiceFee() {
        return serviceFee;
    }

    public String getStatus() {
        return status;
    }

}
