/*
 * Shared stateless Func2 that turns a name and a focus flag into a validation status through
 * BeneficiaryView.toValidationStatus. The arguments are cast, so the first must be a String and
 * the second a Boolean.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

final class BeneficiaryValidationCombiner implements Func2 {
    private static final BeneficiaryValidationCombiner instance = new BeneficiaryValidationCombiner();

    private BeneficiaryValidationCombiner() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object name, Object hasFocus) {
        return BeneficiaryView.toValidationStatus((String) name, (Boolean) hasFocus);
    }
}
