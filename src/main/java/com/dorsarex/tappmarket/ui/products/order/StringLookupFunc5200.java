/*
 * A single shared raw Func1 that returns true when StringUtils.isBlank is false for the given
 * String. Any non-String argument fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc5200 implements Func1 {
    private static final StringLookupFunc5200 INSTANCE = new StringLookupFunc5200();

    private StringLookupFunc5200() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
