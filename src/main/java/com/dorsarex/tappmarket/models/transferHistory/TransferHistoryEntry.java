/*
 * Holds one transfer history record: its type, amount, currency and time. The subclass chosen at
 * parse time adds the rest, and getFormattedAmount turns the stored amount into display text.
 */
package com.dorsarex.tappmarket.models.transferHistory;

import com.dorsarex.tappmarket.money.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of the balance transfer history. GsonFactory picks the subclass from "type" (and
 * "account-kind"); the fields are set only by deserialization.
 */
public class TransferHistoryEntry implements Serializable {

    private String type;
    private long amount;
    private String currency;
    private Date transferTime;

    public String getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getTransferTime() {
        return transferTime;
    }

    /**
     * Passes the raw stored amount, not a converted one, with the entry's currency to
     * Money.formatAmount. An absent amount is formatted as 0.
     */
    public String getFormattedAmount() {
        return Money.formatAmount(getCurrency(), amount);
    }
}
