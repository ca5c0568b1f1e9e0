/*
 * Stateless singleton that maps a String to true when StringUtils.isBlank says it is not blank.
 */
package com.dorsarex.tappmarket.rx;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class NotBlankFunc implements Func1 {

    private static final NotBlankFunc instance = new NotBlankFunc();

    private NotBlankFunc() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object text) {
        // A non-String input fails this cast with ClassCastException.
        return !StringUtils.isBlank((String) text);
    }
}
