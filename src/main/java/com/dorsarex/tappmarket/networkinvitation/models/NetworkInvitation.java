/*
 * Serializable invitation to join a network, read and written as JSON. It carries the owner's and
 * inviter's contact details, the network's id, name, description, picture, location and country
 * code, and its image resource. Fields without SerializedName (description, name, location) keep
 * their own names as keys. The image resource uses the short key res.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkInvitation implements Serializable {

    @SerializedName("owner-email")
    public String ownerEmail;

    @SerializedName("owner-phone")
    public String ownerPhone;

    @SerializedName("owner-name")
    public String ownerName;

    @SerializedName("inviter-email")
    public String inviterEmail;

    @SerializedName("inviter-phone")
    public String inviterPhone;

    @SerializedName("inviter-name")
    public String inviterName;

    /**
     * This is a primitive long, so it can never be null; left unset it is 0.
     */
    @SerializedName("network-id")
    public long networkId;

    public String description;

    public String name;

    @SerializedName("picture-id")
    public String pictureId;

    public String location;

    @SerializedName("country-code")
    public String countryCode;

    @SerializedName("res")
    public NetworkImageResource networkImageResource;

    /**
     * Takes all thirteen values in the same order as the fields.
     */
    public NetworkInvitation(String ownerEmail, String ownerPhone, String ownerName,
                             String inviterEmail, String inviterPhone, String inviterName,
                             long networkId, String description, String name, String pictureId,
                             String location, String countryCode, NetworkImageResource networkImageResource) {
        this.ownerEmail = ownerEmail;
        this.ownerPhone = ownerPhone;
        this.ownerName = ownerName;
        this.inviterEmail = inviterEmail;
        this.inviterPhone = inviterPhone;
        this.inviterName = inviterName;
        this.networkId = networkId;
        this.description = description;
        this.name = name;
        this.pictureId = pictureId;
        this.location = location;
        this.countryCode = countryCode;
        this.networkImageResource = networkImageResource;
    }
}
