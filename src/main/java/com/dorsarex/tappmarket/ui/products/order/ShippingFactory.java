/*
 * A stateless shared function that builds a new Shipping from six values: name, two address lines,
 * postcode, Region and city. Callers must supply them in that order.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func6;

final class ShippingFactory implements Func6<String, String, String, String, Region, String, Shipping> {
    private static final ShippingFactory INSTANCE = new ShippingFactory();

    private ShippingFactory() {
    }

    public static Func6 getInstance() {
        return INSTANCE;
    }

    @Override
    public Shipping call(String name, String address1, String address2, String postcode, Region region, String city) {
        return new Shipping(name, address1, address2, postcode, region, city);
    }
}
