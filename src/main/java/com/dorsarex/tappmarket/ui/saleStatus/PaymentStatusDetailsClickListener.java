/*
 * Routes clicks to the fragment's onDetailsClick together with the clicked view; each create call
 * binds a fresh listener to the given fragment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusDetailsClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusDetailsClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusDetailsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onDetailsClick(view);
    }
}
