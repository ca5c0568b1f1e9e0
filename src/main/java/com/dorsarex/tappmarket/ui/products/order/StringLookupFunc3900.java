package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that routes a String through OrderFormState.lookup3900.
 */
final class StringLookupFunc3900 implements Func1 {
    private static final StringLookupFunc3900 INSTANCE = new StringLookupFunc3900();

    private StringLookupFunc3900() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        // Throws ClassCastException if the stream emits anything other than a String.
        return OrderFormState.lookup3900((String) x);
    }
}
