/*
 * A parcelable and serializable value that holds a transport's code, its type and three name
 * strings. writeToParcel writes the five strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook Android uses to rebuild instances,
 * singly or as arrays, from a Parcel.
 */
package com.dorsarex.tappmarket.busTickets.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Transports implements Parcelable, Serializable {

    public static final Creator<Transports> CREATOR = new Creator<Transports>() {
        @Override
        public Transports createFromParcel(Parcel in) {
            return new Transports(in);
        }

        @Override
        public Transports[] newArray(int size) {
            return new Transports[size];
        }
    };

    private String code;
    private String type;
    private String nameEn;
    private String nameVi;
    private String nameJa;

    /**
     * The reads must match the order used in writeToParcel; if either side is reordered, the
     * values land in the wrong fields.
     */
    public Transports(Parcel in){
        code = in.readString();
        type = in.readString();
        nameEn = in.readString();
        nameVi = in.readString();
        nameJa = in.readString();
    }

    @Override
    public int describeContents() {
        // No flags are reported, because only plain strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(nameEn);
        dest.writeString(nameVi);
        dest.writeString(nameJa);
    }

    public String getCode() {
        return code;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameJa() {
        return nameJa;
    }

    public String getNameVi() {
        return nameVi;
    }

    public String getType() {

        return type;
    }
}
