/*
 * Rx callback that passes each emitted validation status to the beneficiary view, which shows it
 * on the one text input layout fixed at creation. Action1 is used as a raw type, so call casts the
 * value, and anything other than a FieldValidationStatus throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import rx.functions.Action1;

final class BeneficiaryErrorDisplayAction implements Action1 {
    private final BeneficiaryView view;
    private final ObservableTextInputLayout layout;

    private BeneficiaryErrorDisplayAction(BeneficiaryView beneficiaryView, ObservableTextInputLayout observableTextInputLayout) {
        this.view = beneficiaryView;
        this.layout = observableTextInputLayout;
    }

    public static Action1 create(BeneficiaryView beneficiaryView, ObservableTextInputLayout observableTextInputLayout) {
        return new BeneficiaryErrorDisplayAction(beneficiaryView, observableTextInputLayout);
    }

    @Override
    public void call(Object status) {
        this.view.showError(this.layout, (FieldValidationStatus) status);
    }
}
