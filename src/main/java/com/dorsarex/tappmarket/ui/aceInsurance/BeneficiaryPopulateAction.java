/*
 * Rx callback that hands each emitted beneficiary to the view's storeBeneficiary. Action1 is used
 * as a raw type, so the stream must emit AceInsuranceContract.Beneficiary values or the cast
 * fails.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import rx.functions.Action1;

final class BeneficiaryPopulateAction implements Action1 {
    private final BeneficiaryView view;

    private BeneficiaryPopulateAction(BeneficiaryView beneficiaryView) {
        this.view = beneficiaryView;
    }

    public static Action1 create(BeneficiaryView beneficiaryView) {
        return new BeneficiaryPopulateAction(beneficiaryView);
    }

    @Override
    public void call(Object beneficiary) {
        this.view.storeBeneficiary((AceInsuranceContract.Beneficiary) beneficiary);
    }
}
