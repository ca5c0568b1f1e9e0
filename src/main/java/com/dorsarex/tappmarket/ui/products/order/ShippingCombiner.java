/*
 * Shared stateless RxJava six-argument function that builds a Shipping from its inputs in the
 * order received: four strings, then a Region, then a string. The customer region form of
 * OrderFormState supplies name, both address lines, postcode, region and null.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func6;

final class ShippingCombiner implements Func6 {

    private static final ShippingCombiner instance = new ShippingCombiner();

    private ShippingCombiner() {
    }

    public static Func6 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects, Object objects2, Object objects3, Object objects4, Object objects5, Object objects6) {
        return new Shipping(
                (String) objects, (String) objects2,
                (String) objects3, (String) objects4,
                (Region) objects5, (String) objects6
        );
    }
}
