/*
 * Fee quote for one group of items that ships together. It holds either a fixed amount or, when a
 * range string is present, only a range. getShippingFeeAmount reports 0 whenever a range is set,
 * so totals built from it count ranged fees as zero.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ShippingFeeInfo implements Serializable {
    private final long shippingFeeAmount;
    private final String shippingFeeRange;
    private final String shippingFeeCurrency;
    private final List<ShippingFeeItem> items;
    private final String shippingDescription;

    public ShippingFeeInfo(final long shippingFeeAmount,
                           final String shippingFeeRange,
                           final String shippingFeeCurrency,
                           final List<ShippingFeeItem> items,
                           final String shippingDescription) {
        this.shippingFeeAmount = shippingFeeAmount;
        this.shippingFeeRange = shippingFeeRange;
        this.shippingFeeCurrency = shippingFeeCurrency;
        this.items = items;
        this.shippingDescription = shippingDescription;
    }

    /**
     * The fee counts as concrete only when the range is blank according to StringUtils.isBlank.
     */
    private boolean hasConcreteShippingFee() {
        return StringUtils.isBlank(shippingFeeRange);
    }

    public List<ShippingFeeItem> getItems() {
        return items;
    }

    public String getShippingDescription() {
        return shippingDescription;
    }

    /**
     * Hides the stored amount when a range exists: a range of "50-100" with amount 80 returns 0.
     */
    public long getShippingFeeAmount() {
        return hasConcreteShippingFee() ? shippingFeeAmount : 0;
    }

    public String getShippingFeeCurrency() {
        return shippingFeeCurrency;
    }

    public String getShippingFeeRange() {
        return shippingFeeRange;
    }
}
