/*
 * Holds one day's sales count, which Gson reads from the JSON key "sales". Two days are equal
 * exactly when their counts match, and the hash is the count itself, so it stays consistent with
 * equals.
 */
package com.dorsarex.tappmarket.agentHome.view.salesCount;

import com.google.gson.annotations.SerializedName;

public final class Day {
    @SerializedName("sales")
    private final int saleCount;

    public Day(int saleCount) {
        this.saleCount = saleCount;
    }

    public final int getSaleCount() {
        return saleCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Day))
                return false;
            Day day = (Day) o;
            if (!(saleCount == day.saleCount))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return saleCount;
    }

    @Override
    public String toString() {
        return "Day(saleCount=" + saleCount + ")";
    }
}
