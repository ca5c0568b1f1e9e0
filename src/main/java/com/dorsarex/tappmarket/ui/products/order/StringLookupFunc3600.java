/*
 * A raw Func1 that casts its input to String and returns the opposite of StringUtils.isBlank on
 * it. It holds no state, so one instance is shared.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc3600 implements Func1 {
    private static final StringLookupFunc3600 INSTANCE = new StringLookupFunc3600();

    private StringLookupFunc3600() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
