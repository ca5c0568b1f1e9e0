/*
 * A shared, stateless Func1 that casts each value to CharSequence and returns
 * DynamicInputLayout.trimInput of it. Any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import rx.functions.Func1;

final class DynamicInputTrimmer implements Func1 {

    private static final DynamicInputTrimmer INSTANCE = new DynamicInputTrimmer();

    private DynamicInputTrimmer() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object text) {
        return DynamicInputLayout.trimInput((CharSequence) text);
    }
}
