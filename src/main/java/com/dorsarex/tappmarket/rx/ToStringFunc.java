/*
 * Stateless singleton that maps each item to the result of its toString.
 */
package com.dorsarex.tappmarket.rx;

import rx.functions.Func1;

final class ToStringFunc implements Func1 {

    private static final ToStringFunc instance = new ToStringFunc();

    private ToStringFunc() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A null item throws NullPointerException here.
        return o.toString();
    }
}
