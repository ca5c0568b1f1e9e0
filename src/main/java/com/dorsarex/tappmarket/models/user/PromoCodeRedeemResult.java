/*
 * Pairs whether a promo code was accepted with the balance that resulted.
 */
package com.dorsarex.tappmarket.models.user;

public class PromoCodeRedeemResult {
    public final boolean accepted;
    public final Balance balance;

    public PromoCodeRedeemResult(boolean accepted, Balance balance) {

        this.accepted = accepted;
        this.balance = balance;
    }
}
