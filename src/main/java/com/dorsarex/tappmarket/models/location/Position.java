/*
 * Geographic point with an optional address, convertible to and from the Google Maps LatLng type,
 * with value equality on all three fields.
 */
package com.dorsarex.tappmarket.models.location;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class Position implements Serializable {

    public final double latitude;
    public final double longitude;
    public final String address;


    public Position(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Copies only latitude and longitude from the LatLng; a null latLng throws
     * NullPointerException.
     */
    public static Position createPositionFromLatLngAndAddress(LatLng latLng, String address) {
        return new Position(latLng.latitude, latLng.longitude, address);
    }

    /**
     * A new LatLng is created on each call.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Position position = (Position) o;

        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals consistent with hashCode.
        if (Double.compare(position.latitude, latitude) != 0) return false;
        if (Double.compare(position.longitude, longitude) != 0) return false;
        return address != null ? address.equals(position.address) : position.address == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is folded to an int by XORing its high and low 32 bits, the same way
        // Double.hashCode does.
        temp = Double.doubleToLongBits(latitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Position{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                '}';
    }
}
