/*
 * Raw RxJava Func1 predicate: the argument is cast to String, and the inverse of
 * StringUtils.isBlank comes back boxed as Boolean.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

/**
 * Stateless check: true when the string is not blank according to StringUtils.isBlank.
 */
final class ShippingAddress2NotBlankMapper implements Func1 {

    private static final ShippingAddress2NotBlankMapper instance = new ShippingAddress2NotBlankMapper();

    private ShippingAddress2NotBlankMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        // Any argument that is not a String throws ClassCastException; null passes the cast and
        // goes to isBlank as is.
        return !StringUtils.isBlank((String) objects);
    }
}
