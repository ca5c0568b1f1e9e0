/*
 * Data loaded before a search: lists of locations, stations and transports, plus a success flag, a
 * status and a message. Unlike the other responses, it is not Serializable.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.util.ArrayList;
import java.util.List;

public class BusPreInquiryResponse {

    /**
     * locations is declared as List, while stations and transports are ArrayList, the type that
     * Bundle.getParcelableArrayList returns when Request reads these element types.
     */
    private List<Location> locations;
    private ArrayList<Station> stations;
    private ArrayList<Transports> transports;
    private String message;
    private String status;
    private boolean success;

    public List<Location> getLocations() {
        return locations;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy. There is no setter for stations or transports
     * here, so they stay null unless filled by something other than this class's setters.
     */
    public ArrayList<Station> getStations() {
        return stations;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Transports> getTransports() {
        return transports;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
