/*
 * Func2 that builds a beneficiary from a name and a relationship spinner position through the
 * view's createBeneficiary. The inputs are cast in that order, so the combined streams must emit a
 * String first and an Integer second.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func2;

final class BeneficiaryViewCombiner implements Func2 {
    private final BeneficiaryView view;

    private BeneficiaryViewCombiner(BeneficiaryView beneficiaryView) {
        this.view = beneficiaryView;
    }

    public static Func2 create(BeneficiaryView beneficiaryView) {
        return new BeneficiaryViewCombiner(beneficiaryView);
    }

    @Override
    public Object call(Object name, Object position) {
        return this.view.createBeneficiary((String) name, (Integer) position);
    }
}
