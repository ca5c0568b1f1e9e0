/*
 * A single shared, stateless function that unwraps a shipping fee response into its list of fee
 * infos; it is the step after the fetch in observeShippingFees.
 */
package com.dorsarex.tappmarket.shoppingBasket;

import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;

import rx.functions.Func1;

final class ShippingFeeInfoListMapper implements Func1 {

    private static final ShippingFeeInfoListMapper instance = new ShippingFeeInfoListMapper();

    private ShippingFeeInfoListMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return ((ShippingFeeResponse) response).getShippingFeeInfoList();
    }
}
