/*
 * Casts the incoming object to String and returns, as a Boolean, whether StringUtils.isBlank
 * rejects it. It is stateless and exposed through one shared instance.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc4900 implements Func1 {
    private static final StringLookupFunc4900 INSTANCE = new StringLookupFunc4900();

    private StringLookupFunc4900() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
