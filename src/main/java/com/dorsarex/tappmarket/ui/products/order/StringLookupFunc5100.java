/*
 * Yields the Boolean negation of StringUtils.isBlank for its argument, which is cast to String
 * first. It keeps no state, so getInstance always returns the same object.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc5100 implements Func1 {
    private static final StringLookupFunc5100 INSTANCE = new StringLookupFunc5100();

    private StringLookupFunc5100() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
