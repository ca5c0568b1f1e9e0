/*
 * Serializable record of one member of a network, whose balance is rebuilt as a new Balance object
 * on each getBalance call.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.Region;

import java.io.Serializable;

/**
 * Represents an individual member of a network.
 */
public class Member implements Serializable {
    public long memberId;
    public long networkId;
    public String profilePictureId;
    public String name;
    public Region region;
    public String location;
    public String phoneNumber;
    /**
     * Network.getParent never sets these two fields, so a parent built there reports a balance of
     * 0 with a null currency.
     */
    private long balanceValue;
    private String balanceCurrency;

    public Balance getBalance() {
        return new Balance(balanceValue, balanceCurrency);
    }
}
