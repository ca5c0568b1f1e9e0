/*
 * A stateless shared predicate whose call is true only when StringUtils.isBlank returns false for
 * the argument. Inputs that are not Strings throw ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class StringLookupFunc5000 implements Func1 {
    private static final StringLookupFunc5000 INSTANCE = new StringLookupFunc5000();

    private StringLookupFunc5000() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return !StringUtils.isBlank((String) x);
    }
}
