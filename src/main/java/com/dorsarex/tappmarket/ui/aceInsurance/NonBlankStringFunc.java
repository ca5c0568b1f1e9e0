/*
 * One shared stateless Func1 that maps a string to whether it is non-blank, using
 * AceInsuranceValidators.isNotBlankValue. A value that is not a String throws on the cast.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

final class NonBlankStringFunc implements Func1 {
    private static final NonBlankStringFunc instance = new NonBlankStringFunc();

    private NonBlankStringFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return AceInsuranceValidators.isNotBlankValue((String) value);
    }
}
