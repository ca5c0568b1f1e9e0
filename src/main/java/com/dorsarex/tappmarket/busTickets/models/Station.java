/*
 * Stop with an id, a type, an address and three name strings. It can be sent both as a Parcelable,
 * through Android Intents and Bundles, and as a Serializable. Request reads lists of it with
 * getParcelableArrayList, which rebuilds each item through CREATOR and the Parcel constructor.
 */
package com.dorsarex.tappmarket.busTickets.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Station implements Parcelable, Serializable {

    private String address;
    private String enName;
    private String viName;
    private String jpName;
    private String id;
    private String type;

    /**
     * Reads in exactly the order writeToParcel writes: id, type, address, enName, viName, jpName.
     * Changing one order without the other shifts every value into the wrong field.
     */
    public Station(Parcel m) {
        id = m.readString();
        type = m.readString();
        address = m.readString();
        enName = m.readString();
        viName = m.readString();
        jpName = m.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getEnName() {
        return enName;
    }

    public String getId() {
        return id;
    }

    public String getJpName() {
        return jpName;
    }

    public String getType() {
        return type;
    }

    public String getViName() {
        return viName;
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeString(address);
        parcel.writeString(enName);
        parcel.writeString(viName);
        parcel.writeString(jpName);
    }

    /**
     * Raw Parcelable.Creator: the overridden methods return Object and Object[] and hand off to
     * typed helpers that build a Station or a Station array.
     */
    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readStation(parcel);
        }

        public Station readStation(Parcel parcel) {
            return new Station(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newStationArray(i);
        }

        // Returns an array of the given size whose slots are all null.
        public Station[] newStationArray(int i) {
            return new Station[i];
        }
    };
}
