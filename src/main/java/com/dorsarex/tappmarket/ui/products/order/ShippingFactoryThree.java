package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func6;

final class ShippingFactoryThree implements Func6<String, String, String, String, Region, String, Shipping> {
    private static final ShippingFactoryThree INSTANCE = new ShippingFactoryThree();

    private ShippingFactoryThree() {
    }

    public static Func6 getInstance() {
        return INSTANCE;
    }

    @Override
    public Shipping call(String x, String y, String z, String w, Region h, String x1) {
        return new Shipping(x, y, z, w, h, x1);
    }
}
