/*
 * Provides a common view of a basket entry over catalog products and order items. Equality and
 * hash code use only the product id, so two instances of the same product collapse into one basket
 * map key.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import java.io.Serializable;

public abstract class ShoppingBasketProduct implements Serializable {

    public abstract String getName();

    public abstract long getPrice();

    public abstract long getEffectivePrice();

    public abstract long getSrp();

    public abstract String getCurrency();

    public abstract long getProductId();

    @Override
    public boolean equals(Object o) {
        return o instanceof ShoppingBasketProduct
                && getProductId() == ((ShoppingBasketProduct) o).getProductId();
    }

    public abstract long getMaxQuantity();

    public abstract String getPictureId2();

    @Override
    public int hashCode() {
        return Long.valueOf(getProductId()).hashCode();
    }

    public boolean hasDiscount() {
        // Effective 800 with SRP 1000 counts as a discount; an effective price of 0, or one equal
        // to the SRP, does not.
        return getEffectivePrice() > 0 && getEffectivePrice() < getSrp();
    }
}
