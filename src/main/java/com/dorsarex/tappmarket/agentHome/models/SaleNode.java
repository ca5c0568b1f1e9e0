/*
 * Serializable value for one day's sales: both fields are set once in the constructor and only
 * read afterwards, and toString prints them for logging.
 */
package com.dorsarex.tappmarket.agentHome.models;

import java.io.Serializable;
import java.util.Date;

/**
 * The sales of one day in the last-7-days summary: the day and how many sales were made on it.
 */
public final class SaleNode implements Serializable {
    private final Date saleDate;
    /**
     * Stored as given; nothing here rejects zero or negative counts.
     */
    private final int count;

    public SaleNode(Date saleDate, int count) {
        this.saleDate = saleDate;
        this.count = count;
    }

    public final Date getSaleDate() {
        return saleDate;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "SaleNode(saleDate=" + saleDate + ", count=" + count + ")";
    }
}
