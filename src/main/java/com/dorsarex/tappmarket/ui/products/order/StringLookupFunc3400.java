package com.dorsarex.tappmarket.ui.products.order;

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
        return OrderFormState.lookup3400((String) x);
    }
}
