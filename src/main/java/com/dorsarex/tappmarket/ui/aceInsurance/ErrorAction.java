/*
 * Raw Rx Action1 for error streams: it casts each item to Throwable and passes it to the captured
 * activity's onBalanceError, and an item of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final AceInsuranceActivity activity;

    private ErrorAction(AceInsuranceActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(AceInsuranceActivity activity) {
        return new ErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        activity.onBalanceError((Throwable) error);
    }
}
