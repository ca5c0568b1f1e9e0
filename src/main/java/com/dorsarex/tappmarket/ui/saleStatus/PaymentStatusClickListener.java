/*
 * Forwards any view click to the fragment's handleClick with the clicked view; each create call
 * returns a new listener bound to the given fragment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;

final class PaymentStatusClickListener implements View.OnClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusClickListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
