/*
 * View click listener that forwards every click, with the clicked view, to the fragment's
 * onRetryClicked; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderConfirmationClickListener implements View.OnClickListener {

    private final OrderConfirmationFragment fragment;

    private OrderConfirmationClickListener(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OrderConfirmationFragment fragment) {
        return new OrderConfirmationClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRetryClicked(view);
    }
}
