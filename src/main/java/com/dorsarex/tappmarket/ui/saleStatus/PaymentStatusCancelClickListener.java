/*
 * Adapts a view click to the fragment's onCancelClick, passing the clicked view through, and holds
 * that fragment for as long as the view keeps the listener.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusCancelClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusCancelClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusCancelClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onCancelClick(view);
    }
}
