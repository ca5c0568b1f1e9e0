/*
 * Raw Rx Func1 that treats its input as a payment id and returns the result of calling
 * confirmPayment on the first activity, with the second activity and that id as arguments.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

final class ActivityStringFunc implements Func1 {
    private final AceInsuranceActivity activity;
    private final AceInsuranceActivity otherActivity;

    private ActivityStringFunc(AceInsuranceActivity activity, AceInsuranceActivity otherActivity) {
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    public static Func1 of(AceInsuranceActivity activity, AceInsuranceActivity otherActivity) {
        return new ActivityStringFunc(activity, otherActivity);
    }

    @Override
    public Object call(Object paymentId) {
        return activity.confirmPayment(
                otherActivity
                , (String) paymentId);
    }
}
