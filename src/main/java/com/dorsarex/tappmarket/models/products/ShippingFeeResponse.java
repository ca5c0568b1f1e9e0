/*
 * Wraps the list of per-group shipping fee quotes and derives a total and a concrete-or-range flag
 * from them.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ShippingFeeResponse implements Serializable {
    private final List<ShippingFeeInfo> shippingInfo;

    public ShippingFeeResponse(final List<ShippingFeeInfo> shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public List<ShippingFeeInfo> getShippingFeeInfoList() {
        return shippingInfo;
    }

    /**
     * Adds getShippingFeeAmount from every entry, so entries quoted as ranges add 0. The list must
     * be non-null to be iterated.
     */
    public long getTotalShippingFee() {
        long totalShippingFee = 0;

        for (final ShippingFeeInfo shippingFeeInfo : shippingInfo) {
            totalShippingFee += shippingFeeInfo.getShippingFeeAmount();
        }

        return totalShippingFee;
    }

    /**
     * Looks only at the first entry, so the list must hold at least one. A null first element
     * gives false.
     */
    public boolean hasConcreteShippingFee() {
        final ShippingFeeInfo shippingFeeInfo = getShippingFeeInfoList().get(0);
        return shippingFeeInfo != null ? StringUtils.isBlank(shippingFeeInfo.getShippingFeeRange()) : false;
    }
}
