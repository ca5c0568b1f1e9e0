/*
 * Links a click on one sale entry to the fragment's onItemClick, passing the SaleDetails captured
 * when the listener was created.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusItemClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;
    private final PaymentStatusView.SaleDetails saleDetails;

    private PaymentStatusItemClickListener(PaymentStatusFragment fragment, PaymentStatusView.SaleDetails saleDetails) {
        this.fragment = fragment;
        this.saleDetails = saleDetails;
    }

    /**
     * Make one listener per entry: the details reference is fixed at creation, so showing a
     * different SaleDetails needs a new listener.
     */
    public static View.OnClickListener create(PaymentStatusFragment fragment, PaymentStatusView.SaleDetails saleDetails) {
        return new PaymentStatusItemClickListener(fragment, saleDetails);
    }

    @Override
    public void onClick(View view) {
        fragment.onItemClick(saleDetails, view);
    }
}
