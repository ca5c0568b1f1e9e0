/*
 * RxJava success callback that forwards each StartTuitionPaymentResponse to onPaymentStarted on
 * the given BillsSelectionFragment. It is built only through create and holds the fragment for as
 * long as the action lives.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;

import rx.functions.Action1;

final class BillsPaymentSuccessAction implements Action1<StartTuitionPaymentResponse> {
    private final BillsSelectionFragment fragment;

    private BillsPaymentSuccessAction(final BillsSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<StartTuitionPaymentResponse> create(final BillsSelectionFragment fragment) {
        return new BillsPaymentSuccessAction(fragment);
    }

    @Override
    public void call(final StartTuitionPaymentResponse response) {
        fragment.onPaymentStarted(response);
    }
}
