/*
 * Raw RxJava Func1 used as a predicate: call casts its argument to String and returns the negated
 * StringUtils.isBlank result as a boxed Boolean.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

/**
 * Stateless check: true when the string is not blank according to StringUtils.isBlank.
 */
final class ShippingAddress1NotBlankMapper implements Func1 {

    private static final ShippingAddress1NotBlankMapper instance = new ShippingAddress1NotBlankMapper();

    private ShippingAddress1NotBlankMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        // A non-String argument throws ClassCastException here; a null one reaches isBlank
        // unchanged.
        return !StringUtils.isBlank((String) objects);
    }
}
