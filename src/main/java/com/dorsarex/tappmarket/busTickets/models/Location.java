/*
 * Named place with an id and a country, flagged by which modes serve it: plane, train, bus and
 * boat. Every setter is private, so the public create factory is the way to fill one, and from
 * outside its values cannot be changed after creation.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

public class Location implements Serializable {

    private boolean boat;
    private boolean bus;
    private String country;
    private String id;
    private String name;
    private boolean plane;
    private boolean train;

    /**
     * Public no-argument constructor leaves the strings null and every flag false.
     */
    public Location() {

    }

    /**
     * Argument order is id, name, country, then plane, train, bus, boat. Swapped booleans still
     * compile, so callers must keep this order.
     */
    public static Location create(String id, String name, String country, boolean plane, boolean train, boolean bus, boolean boat) {
        Location l = new Location();
        l.setId(id);
        l.setName(name);
        l.setCountry(country);
        l.setPlane(plane);
        l.setTrain(train);
        l.setBus(bus);
        l.setBoat(boat);
        return l;
    }

    private void setBoat(boolean b) {
        boat = b;
    }

    private void setBus(boolean b) {
        bus = b;
    }

    private void setCountry(String value) {
        country = value;
    }

    private void setId(String value) {
        id = value;
    }

    private void setName(String value) {
        name = value;
    }

    private void setPlane(boolean b) {
        plane = b;
    }

    private void setTrain(boolean b) {
        train = b;
    }

    /**
     * Boolean getters use the get prefix instead of is.
     */
    public boolean getBoat() {
        return boat;
    }

    public boolean getBus() {
        return bus;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getPlane() {
        return plane;
    }

    public boolean getTrain() {
        return train;
    }

}
