/*
 * Rx mapping from a spinner position to the view's isValidRelationship result. Func1 is used as a
 * raw type, so a value that is not an Integer throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

final class BeneficiaryPositionFunc implements Func1 {
    private final BeneficiaryView view;

    private BeneficiaryPositionFunc(BeneficiaryView beneficiaryView) {
        this.view = beneficiaryView;
    }

    public static Func1 create(BeneficiaryView beneficiaryView) {
        return new BeneficiaryPositionFunc(beneficiaryView);
    }

    @Override
    public Object call(Object position) {
        return this.view.isValidRelationship((Integer) position);
    }
}
