/*
 * Builds basket products from catalog products and past order items, and expands a list of order
 * items into one basket product per ordered piece.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippableOrderItem;
import com.dorsarex.tappmarket.models.products.ShippableProduct;

import java.util.ArrayList;
import java.util.List;

public class ShoppingBasketProducts {

    public static ShoppingBasketProduct fromOrderItem(ShippableOrderItem orderItem) {
        return new OrderItemBasketProduct(orderItem);
    }

    public static ShoppingBasketProduct fromProduct(ShippableProduct product) {
        return new ProductBasketProduct(product);
    }

    // One entry per ordered piece.
    public static List<ShoppingBasketProduct> fromOrderItems(List<ShippableOrderItem> orderItems) {
        List<ShoppingBasketProduct> products = new ArrayList();
        for (ShippableOrderItem orderItem : orderItems) {
            // An order item with quantity 3 yields three instances with the same id. Passed to
            // ShoppingBasket.add, the first adds quantity 1 and each later one increments it, up
            // to the ten-piece cap.
            for (int i = 0; i < orderItem.quantity; i++) {
                products.add(fromOrderItem(orderItem));
            }
        }
        return products;
    }
}
