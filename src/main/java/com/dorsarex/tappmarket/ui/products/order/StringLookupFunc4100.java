package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that routes a String through OrderFormState.lookup4100.
 */
final class StringLookupFunc4100 implements Func1 {
    private static final StringLookupFunc4100 INSTANCE = new StringLookupFunc4100();

    private StringLookupFunc4100() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        // Throws ClassCastException if the stream emits anything other than a String.
        return OrderFormState.lookup4100((String) x);
    }
}
