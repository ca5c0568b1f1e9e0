/*
 * Click listener that forwards every click, with its view, to the fragment's onConfirmClicked and
 * keeps a strong reference to the fragment for as long as the button holds it.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private final BillInquiryFragment fragment;

    private ConfirmClickListener(BillInquiryFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BillInquiryFragment fragment) {
        return new ConfirmClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onConfirmClicked(v);
    }
}
