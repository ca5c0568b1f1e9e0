/*
 * Sends each click it receives to the fragment's onRetryClick with the clicked view, keeping a
 * reference to that fragment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusRetryClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusRetryClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRetryClick(view);
    }
}
