/*
 * Wraps DynamicSpinner.isValidInput as a raw Func1 for Rx map steps. Each value is cast to String,
 * and a value of another type throws ClassCastException.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import rx.functions.Func1;

final class DynamicSpinnerMapper implements Func1 {

    private final DynamicSpinner spinner;

    private DynamicSpinnerMapper(final DynamicSpinner spinner) {
        this.spinner = spinner;
    }

    public static Func1 create(final DynamicSpinner spinner) {
        return new DynamicSpinnerMapper(spinner);
    }

    @Override
    public Object call(final Object value) {
        return spinner.isValidInput((String) value);
    }
}
