/*
 * A shared stateless predicate that yields Boolean true exactly when StringUtils.isBlank reports
 * its argument as not blank. The argument is cast to String first.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc3400 implements Func1 {
    private static final StringLookupFunc3400 INSTANCE = new StringLookupFunc3400();

    private StringLookupFunc3400() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
