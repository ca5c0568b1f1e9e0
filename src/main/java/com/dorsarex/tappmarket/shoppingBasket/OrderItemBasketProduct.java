/*
 * Presents a past order item as a basket product, using the expected price, SRP and currency
 * recorded on that item. The effective price is the expected SRP, the same value getSrp returns,
 * so hasDiscount is always false for these products.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippableOrderItem;

public class OrderItemBasketProduct extends ShoppingBasketProduct {

    private ShippableOrderItem orderItem;

    public OrderItemBasketProduct(ShippableOrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @Override
    public String getName() {
        return this.orderItem.name;
    }

    @Override
    public long getPrice() {
        return this.orderItem.expectedPrice;
    }

    @Override
    public long getEffectivePrice() {
        return this.orderItem.expectedSrp;
    }

    @Override
    public long getSrp() {
        return this.orderItem.expectedSrp;
    }

    @Override
    public String getCurrency() {
        return this.orderItem.expectedCurrency;
    }

    @Override
    public long getProductId() {
        return this.orderItem.productId;
    }

    @Override
    public long getMaxQuantity() {
        // Order items set no stock limit, so only the ten-piece cap in incrementQuantity restricts
        // how many can be added, and replaceProduct never clamps the quantity.
        return Long.MAX_VALUE;
    }

    @Override
    public String getPictureId2() {
        // A null or empty picture list gives null; otherwise the first picture's id is used.
        if (this.orderItem.productPictures == null || this.orderItem.productPictures.isEmpty()) {
            return null;
        }
        return this.orderItem.productPictures.get(0).getPictureId();
    }
}
