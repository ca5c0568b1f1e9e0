/*
 * A stateless predicate that returns Boolean true when StringUtils.isBlank is false for its String
 * argument. A non-String input throws ClassCastException at the cast.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc3700 implements Func1 {
    private static final StringLookupFunc3700 INSTANCE = new StringLookupFunc3700();

    private StringLookupFunc3700() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
