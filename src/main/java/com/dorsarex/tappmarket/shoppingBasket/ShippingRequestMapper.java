/*
 * A single shared, stateless function that turns the basket's product-to-quantity map into a
 * shipping fee request; it is the first step of observeShippingFees.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.util.ShippingFeeRequests;

import java.util.HashMap;

import rx.functions.Func1;

final class ShippingRequestMapper implements Func1 {

    private static final ShippingRequestMapper instance = new ShippingRequestMapper();

    private ShippingRequestMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ShippingFeeRequests.fromBasket((HashMap<ShoppingBasketProduct, Long>) o, (String) null);
    }
}
