/*
 * Immutable line item of a shippable order, built from a basket that maps each
 * ShoppingBasketProduct to its quantity. fromProducts turns every map entry into one item, and the
 * private fromProduct copies id, price, effective price and currency. Name and pictures are left
 * null on items built this way.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ShippableOrderItem implements Serializable {
    public final long productId;
    /**
     * Filled from the basket product's getPrice, while expectedSrp comes from getEffectivePrice.
     */
    public final long expectedPrice;
    public final long expectedSrp;
    public final String name;
    public final long quantity;
    public final ArrayList<ShippableProduct.ShippableImage> productPictures;
    public final String expectedCurrency;

    private ShippableOrderItem(final long productId, final long expectedPrice, final long expectedSrp, final long quantity, final String expectedCurrency, final String name, final ArrayList<ShippableProduct.ShippableImage> productPictures) {
        this.productId = productId;
        this.expectedPrice = expectedPrice;
        this.expectedSrp = expectedSrp;
        this.name = name;
        this.quantity = quantity;
        this.productPictures = productPictures;
        this.expectedCurrency = expectedCurrency;
    }

    /**
     * Passes null for name and productPictures, so items made here never carry a name or images.
     */
    private static ShippableOrderItem fromProduct(final ShoppingBasketProduct product, final long quantity) {
        return new ShippableOrderItem(product.getProductId(), product.getPrice(), product.getEffectivePrice(), quantity, product.getCurrency(), null, null);
    }

    /**
     * Produces one item per key, in the map's own iteration order. Each value is unboxed to long,
     * so every quantity in the map must be non-null.
     */
    public static ArrayList<ShippableOrderItem> fromProducts(Map<ShoppingBasketProduct, Long> products) {
        ArrayList<ShippableOrderItem> items = new ArrayList<>();

        for (ShoppingBasketProduct product : products.keySet()) {
            items.add(fromProduct(product, products.get(product)));
        }

        return items;
    }
}
