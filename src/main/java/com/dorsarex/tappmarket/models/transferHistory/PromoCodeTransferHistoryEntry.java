package com.dorsarex.tappmarket.models.transferHistory;

import com.dorsarex.tappmarket.money.Money;

/**
 * Promo-code entry whose formatted amount is balanceAdded formatted in the entry's currency,
 * overriding getFormattedAmount.
 */
public class PromoCodeTransferHistoryEntry extends TransferHistoryEntry {

    public static final String TYPE = "promo-code";

    private long balanceAdded;

    @Override
    public String getFormattedAmount() {
        return Money.formatAmount(getCurrency(), balanceAdded);
    }
}
