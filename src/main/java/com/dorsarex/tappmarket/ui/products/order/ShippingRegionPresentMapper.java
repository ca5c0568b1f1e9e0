/*
 * Raw RxJava Func1 used as a presence check on a Region value: null gives false, and any Region
 * gives true.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func1;

/**
 * Stateless check: true for any non-null value.
 */
final class ShippingRegionPresentMapper implements Func1 {

    private static final ShippingRegionPresentMapper instance = new ShippingRegionPresentMapper();

    private ShippingRegionPresentMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        // The cast runs first, so a non-null value that is not a Region throws ClassCastException
        // instead of returning.
        return (Region) objects != null;
    }
}
