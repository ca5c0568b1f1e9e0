/*
 * Wraps DynamicInputLayout.isValid as a raw Func1 for Rx map steps. Each value is cast to String,
 * and a value of another type throws ClassCastException.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import rx.functions.Func1;

final class DynamicInputLayoutMapper implements Func1 {

    private final DynamicInputLayout layout;

    private DynamicInputLayoutMapper(final DynamicInputLayout layout) {
        this.layout = layout;
    }

    public static Func1 create(final DynamicInputLayout layout) {
        return new DynamicInputLayoutMapper(layout);
    }

    @Override
    public Object call(final Object value) {
        return layout.isValid((String) value);
    }
}
