/*
 * Read-only record of a balance transfer: amount, currency, status, a sending id and the
 * recipient's name, email and phone, all public and final.
 */
package com.dorsarex.tappmarket.models.balanceTransfer;

import com.dorsarex.tappmarket.money.Money;

public class PendingBalanceTransfer {
    public final long amount;
    public final String recipientName;
    public final long balanceSendingId;
    public final String currency;
    public final String status;
    public final String recipientEmail;
    public final String recipientPhone;

    public PendingBalanceTransfer(long amount, String recipientName, long balanceSendingId, String currency, String status, String recipientEmail, String recipientPhone) {
        this.amount = amount;
        this.recipientName = recipientName;
        this.balanceSendingId = balanceSendingId;
        this.currency = currency;
        this.status = status;
        this.recipientEmail = recipientEmail;
        this.recipientPhone = recipientPhone;
    }

    /**
     * Widens the long amount to double and passes it, with the currency string, to
     * Money.formatAmount. All formatting rules and unit handling therefore live in that method.
     */
    public String getFormattedAmount() {
        return Money.formatAmount(currency, (double) amount);
    }
}
