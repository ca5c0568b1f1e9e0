/*
 * Raw Rx Action1 that stores each emitted value as the payment id on the captured
 * AceInsuranceState.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class StringDelegateAction implements Action1 {
    private final AceInsuranceState delegate;

    private StringDelegateAction(AceInsuranceState delegate) {
        this.delegate = delegate;
    }

    public static Action1 of(AceInsuranceState delegate) {
        return new StringDelegateAction(delegate);
    }

    @Override
    public void call(Object paymentId) {
        // The cast throws ClassCastException for an item that is not a String, while null passes
        // through to setPaymentId.
        delegate.setPaymentId((String) paymentId);
    }
}
