/*
 * Stateless shared function that turns each AdvertisedProductsResponse from the product request
 * into a new TopPickResult before that result is merged with the catalog.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.models.products.AdvertisedProductsResponse;
import com.dorsarex.tappmarket.models.products.TopPickResult;

import rx.functions.Func1;

final class ToTopPickResultFunc implements Func1<Object, Object> {

    private ToTopPickResultFunc() {
    }

    private static final ToTopPickResultFunc INSTANCE = new ToTopPickResultFunc();

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        return new TopPickResult((AdvertisedProductsResponse) data);
    }
}
