/*
 * Serializable holder of the weekly sales figures, filled once through the constructor and then
 * only read. The daily list is kept as passed in, not copied, so whoever built it can still change
 * what getDaily returns.
 */
package com.dorsarex.tappmarket.agentHome.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Sales of the last seven days (GET sales-summary/last-7-days): one node per day that had sales,
 * and the total amount sold in those days, in minor units of the currency.
 */
public final class SaleSummary implements Serializable {
    private final List<SaleNode> daily;
    /**
     * Held as a long count of minor units, so totals beyond the int range still fit.
     */
    private final long totalAmount;
    private final String currency;

    public SaleSummary(List<SaleNode> daily, long totalAmount, String currency) {
        this.daily = daily;
        this.totalAmount = totalAmount;
        this.currency = currency;
    }

    /** Never null: a summary without days gives an empty list. */
    public final List<SaleNode> getDaily() {
        return daily != null ? daily : Collections.<SaleNode>emptyList();
    }

    public final long getTotalAmount() {
        return totalAmount;
    }

    public final String getCurrency() {
        return currency;
    }
}
