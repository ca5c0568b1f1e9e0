/*
 * Rx action that hands each emitted value to the activity's onPaymentSummary.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentSummary;

import rx.functions.Action1;

final class PaymentSummarySubscriber implements Action1 {
    private final AceInsuranceActivity activity;

    private PaymentSummarySubscriber(AceInsuranceActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AceInsuranceActivity activity) {
        return new PaymentSummarySubscriber(activity);
    }

    @Override
    public void call(Object arg) {
        // Action1 is raw here, so the argument is cast; a value of any other type throws
        // ClassCastException.
        activity.onPaymentSummary((AceInsurancePaymentSummary) arg);
    }
}
