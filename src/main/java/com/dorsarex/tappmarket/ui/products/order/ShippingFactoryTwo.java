/*
 * A single shared instance whose call creates a new Shipping from name, address line one, address
 * line two, postcode, Region and city, in exactly that argument order, keeping nothing between
 * calls.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func6;

final class ShippingFactoryTwo implements Func6<String, String, String, String, Region, String, Shipping> {
    private static final ShippingFactoryTwo INSTANCE = new ShippingFactoryTwo();

    private ShippingFactoryTwo() {
    }

    public static Func6 getInstance() {
        return INSTANCE;
    }

    @Override
    public Shipping call(String name, String address1, String address2, String postcode, Region region, String city) {
        return new Shipping(name, address1, address2, postcode, region, city);
    }
}
