/*
 * Holds an account balance amount with its currency code, and formats it for display through
 * Money.
 */
package com.dorsarex.tappmarket.models.user;

import com.dorsarex.tappmarket.money.Money;

import java.io.Serializable;

public class Balance implements Serializable {
    public final long balance;
    public final String currency;

    public Balance(long amount, String currency) {
        this.balance = amount;
        this.currency = currency;
    }

    /**
     * Passes the currency first and then the raw long amount to Money.formatAmount.
     */
    public String formattedBalance() {
        return Money.formatAmount(currency, balance);
    }
}
