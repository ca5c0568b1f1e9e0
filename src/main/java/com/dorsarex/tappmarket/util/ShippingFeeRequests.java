/*
 * Builds shipping fee requests from a single product or from a basket that maps products to
 * quantities, and maps fee items back to basket entries by product id. filterBasketByItems relies
 * on findProductById for that lookup.
 */
package com.dorsarex.tappmarket.util;

import com.dorsarex.tappmarket.models.products.ShippingFeeItem;
import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingFeeRequests {
    public static ShippingFeeRequest singleItemRequest(long productId) {
        List<ShippingFeeItem> items = new ArrayList<>();
        // A single item always has quantity 1, and the request carries a null location.
        items.add(new ShippingFeeItem(productId, 1L));
        return new ShippingFeeRequest(items, null);
    }

    public static ShippingFeeRequest fromBasket(HashMap<ShoppingBasketProduct, Long> basket, String locationId) {
        List<ShippingFeeItem> items = new ArrayList<>();
        // Iteration follows HashMap key order, so the request's item order is not the order in
        // which products were added.
        for (ShoppingBasketProduct product : basket.keySet()) {
            items.add(new ShippingFeeItem(product.getProductId(), basket.get(product)));
        }
        return new ShippingFeeRequest(items, locationId);
    }

    public static ShoppingBasketProduct findProductById(List<ShoppingBasketProduct> products, long productId) {
        for (ShoppingBasketProduct product : products) {
            // Returns the first product with a matching id, or null when none matches or the list
            // is empty.
            if (product.getProductId() == productId) {
                return product;
            }
        }
        return null;
    }

    /**
     *
     * @param items shipping fee items whose products are kept
     * @return HashMap containing the basket entries whose products match the given items
     */
    public static HashMap<ShoppingBasketProduct, Long> filterBasketByItems(HashMap<ShoppingBasketProduct, Long> basket, List<ShippingFeeItem> items) {
        HashMap<ShoppingBasketProduct, Long> result = new HashMap<>();
        for (ShippingFeeItem item : items) {
            ShoppingBasketProduct product = findProductById(new ArrayList<>(basket.keySet()), item.getProductId());
            // Items whose product id is not in the basket are dropped; two items with the same id
            // resolve to the same product, so it appears once with its basket quantity.
            if (product != null) {
                result.put(product, basket.get(product));
            }
        }
        return result;
    }
}
