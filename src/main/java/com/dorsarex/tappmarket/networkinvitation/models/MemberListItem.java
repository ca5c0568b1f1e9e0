package com.dorsarex.tappmarket.networkinvitation.models;

import com.dorsarex.tappmarket.models.user.Balance;

/**
 * Represents an item in the list of a network's members
 */
public class MemberListItem {
    /**
     * Lighter member row used in lists. Unlike Member, it holds a country string instead of a
     * Region.
     */
    public long userId;
    public String profilePictureId;
    public String name;
    public String country;
    public String phoneNumber;
    private long balanceValue;
    private String balanceCurrency;

    /**
     * Returns a fresh Balance on each call, built from the stored value and currency.
     */
    public Balance getBalance() {
        return new Balance(balanceValue, balanceCurrency);
    }
}
