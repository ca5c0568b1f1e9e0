/*
 * One shipping group in the basket: products with their quantities in a single currency, plus that
 * group's shipping fee, range and description. It computes the products subtotal and the total
 * including shipping, formatted with Money.formatAmount.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.HashMap;

public class ShoppingBasketItem {
    private final String currency;
    /**
     * Maps each basket product to its quantity; the value is unboxed when prices are summed, so it
     * must be non-null.
     */
    private final HashMap<ShoppingBasketProduct, Long> products;
    private final long shippingFee;
    private final String shippingFeeRange;
    private final String shippingDescription;

    public ShoppingBasketItem(final long shippingFee,
                              final String shippingFeeRange,
                              final String currency,
                              final HashMap<ShoppingBasketProduct, Long> products,
                              final String shippingDescription) {
        this.products = products;
        this.currency = currency;
        this.shippingFee = shippingFee;
        this.shippingFeeRange = shippingFeeRange;
        this.shippingDescription = shippingDescription;
    }

    /**
     * Adds srp × quantity for each key. For example, srp 500 × 2 plus srp 100 × 1 gives 1100.
     */
    private long getProductsPrice() {
        long productsPrice = 0;

        for (ShoppingBasketProduct product : products.keySet()) {
            productsPrice += product.getSrp() * products.get(product);
        }

        return productsPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFormattedProductsPrice() {
        return Money.formatAmount(currency, getProductsPrice());
    }

    public String getFormattedShippingFee() {
        return Money.formatAmount(currency, shippingFee);
    }

    /**
     * Adds shippingFee even when a range is set. With the subtotal of 1100 and a fee of 150, this
     * formats 1250.
     */
    public String getFormattedTotalPrice() {
        return Money.formatAmount(currency, getProductsPrice() + shippingFee);
    }

    public HashMap<ShoppingBasketProduct, Long> getProducts() {
        return products;
    }

    public String getShippingDescription() {
        return shippingDescription;
    }

    public String getShippingFeeRange() {
        return shippingFeeRange;
    }

    public boolean hasConcreteShippingFee() {
        return StringUtils.isBlank(getShippingFeeRange());
    }
}
