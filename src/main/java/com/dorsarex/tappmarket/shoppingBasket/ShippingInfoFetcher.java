package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;

import rx.functions.Func1;

/**
 * Calls the basket's service for each request; used with concatMap, so one fetch runs per basket
 * emission.
 */
final class ShippingInfoFetcher implements Func1 {

    private final ShoppingBasket basket;

    private ShippingInfoFetcher(ShoppingBasket basket) {
        this.basket = basket;
    }

    public static Func1 create(ShoppingBasket basket) {
        return new ShippingInfoFetcher(basket);
    }

    @Override
    public Object call(Object request) {
        return this.basket.fetchShippingInfo((ShippingFeeRequest) request);
    }
}
