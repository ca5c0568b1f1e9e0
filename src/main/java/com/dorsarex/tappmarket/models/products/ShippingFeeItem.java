/*
 * Pairs a product id with a quantity in an immutable value. Neither number is range-checked, so a
 * zero or negative quantity passes through unchanged.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

/**
 * A product and its quantity, as sent to ask for a shipping fee and as returned with the fee.
 */
public class ShippingFeeItem implements Serializable {

    private final long productId;
    private final long quantity;

    public ShippingFeeItem(long productId, long quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public long getProductId() {
        return productId;
    }

    public long getQuantity() {
        return quantity;
    }
}
