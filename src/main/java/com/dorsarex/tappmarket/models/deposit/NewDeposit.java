/*
 * Holds an amount and a currency code for starting a deposit; no getters exist.
 */
package com.dorsarex.tappmarket.models.deposit;

public class NewDeposit {
    private final long amount;
    private final String currency;

    public NewDeposit(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
