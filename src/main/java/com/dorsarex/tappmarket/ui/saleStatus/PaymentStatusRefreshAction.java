/*
 * An Rx action with no arguments that calls the fragment's refresh each time it is invoked,
 * holding only that fragment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action0;

final class PaymentStatusRefreshAction implements Action0 {
    private final PaymentStatusFragment fragment;

    private PaymentStatusRefreshAction(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(PaymentStatusFragment fragment) {
        return new PaymentStatusRefreshAction(fragment);
    }

    @Override
    public void call() {
        fragment.refresh();
    }
}
