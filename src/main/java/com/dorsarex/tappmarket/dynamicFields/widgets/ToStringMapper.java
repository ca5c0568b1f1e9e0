/*
 * Shared stateless Rx function that turns each emitted CharSequence into a String; any other input
 * type fails the cast.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import rx.functions.Func1;

final class ToStringMapper implements Func1 {
    private static final ToStringMapper INSTANCE = new ToStringMapper();

    private ToStringMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object text) {
        return ((CharSequence) text).toString();
    }
}
