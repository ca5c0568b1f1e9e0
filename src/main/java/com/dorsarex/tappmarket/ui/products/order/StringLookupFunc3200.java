/*
 * Returns, as a Boolean, the negation of StringUtils.isBlank on its argument. It is a single
 * shared instance, and a non-String argument fails the cast with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc3200 implements Func1 {
    private static final StringLookupFunc3200 INSTANCE = new StringLookupFunc3200();

    private StringLookupFunc3200() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
