/*
 * Adapts DynamicDate.isValidInput to an untyped RxJava Func1. It casts each value to String, so a
 * text stream maps to validity flags.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import rx.functions.Func1;

final class DynamicDateMapper implements Func1 {

    private final DynamicDate date;

    private DynamicDateMapper(final DynamicDate date) {
        this.date = date;
    }

    public static Func1 create(final DynamicDate date) {
        return new DynamicDateMapper(date);
    }

    @Override
    public Object call(final Object value) {
        return date.isValidInput((String) value);
    }
}
