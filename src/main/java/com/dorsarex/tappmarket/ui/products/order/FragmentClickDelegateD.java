/*
 * OnClickListener that calls onRetryClicked on the fragment it was created for.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

/**
 * Routes a view click to OrderConfirmationFragment.onRetryClicked; holds the fragment strongly
 * for as long as the listener lives.
 */
final class FragmentClickDelegateD implements View.OnClickListener {
    private final OrderConfirmationFragment target;

    private FragmentClickDelegateD(OrderConfirmationFragment target) {
        this.target = target;
    }

    public void onClick(View view) {
        // The clicked view is passed through unchanged, so the fragment can tell which view
        // triggered the retry.
        this.target.onRetryClicked(view);
    }

    public static View.OnClickListener create(OrderConfirmationFragment target) {
        return new FragmentClickDelegateD(target);
    }
}
