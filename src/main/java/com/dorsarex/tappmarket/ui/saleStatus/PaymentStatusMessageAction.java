/*
 * An Rx callback that shows each emitted value through the fragment's showMessage; the raw Action1
 * casts it to String, so other types throw ClassCastException.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class PaymentStatusMessageAction implements Action1 {
    private final PaymentStatusFragment fragment;

    private PaymentStatusMessageAction(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PaymentStatusFragment fragment) {
        return new PaymentStatusMessageAction(fragment);
    }

    @Override
    public void call(Object message) {
        fragment.showMessage((String) message);
    }
}
