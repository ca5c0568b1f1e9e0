/*
 * Request for shipping fees, sending a list of items and a region.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;
import java.util.List;

public class ShippingFeeRequest implements Serializable {
    private final String region;
    private final List<ShippingFeeItem> items;

    /**
     * Note the argument order: items come before region.
     */
    public ShippingFeeRequest(final List<ShippingFeeItem> items, final String region) {
        this.region = region;
        this.items = items;
    }
}
