package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that checks that a String is not blank.
 */
final class StringLookupFunc4000 implements Func1 {
    private static final StringLookupFunc4000 INSTANCE = new StringLookupFunc4000();

    private StringLookupFunc4000() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        // Throws ClassCastException if the stream emits anything other than a String.
        return !StringUtils.isBlank((String) x);
    }
}
