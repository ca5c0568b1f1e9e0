/*
 * A single shared Func1 instance for filtering or mapping a stream of strings.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

/**
 * Stateless check: true when the string is not blank according to StringUtils.isBlank.
 */
final class Address1NotBlankMapper implements Func1 {

    private static final Address1NotBlankMapper instance = new Address1NotBlankMapper();

    private Address1NotBlankMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects) {
        // The argument is cast to String, so other values throw ClassCastException; the boolean
        // result is returned boxed as Object.
        return !StringUtils.isBlank((String) objects);
    }
}
