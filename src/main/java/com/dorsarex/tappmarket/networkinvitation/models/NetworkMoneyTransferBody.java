/*
 * Carries a long amount and accompanying text for a network money transfer.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

public class NetworkMoneyTransferBody {
    public long amount;
    public String text;

    public NetworkMoneyTransferBody(long amount, String text) {
        this.amount = amount;
        this.text = text;
    }
}
