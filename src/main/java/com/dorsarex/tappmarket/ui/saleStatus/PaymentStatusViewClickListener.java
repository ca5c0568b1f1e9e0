/*
 * Forwards a click to the fragment's onViewClick along with the view that was clicked.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusViewClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusViewClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClick(view);
    }
}
