/*
 * An Rx callback that hands an emitted error to the fragment's handleError; the raw Action1 takes
 * Object, so any value that isn't a Throwable fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class PaymentStatusErrorAction implements Action1 {
    private final PaymentStatusFragment fragment;

    private PaymentStatusErrorAction(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PaymentStatusFragment fragment) {
        return new PaymentStatusErrorAction(fragment);
    }

    @Override
    public void call(Object message) {
        fragment.handleError((Throwable) message);
    }
}
