/*
 * Routes a click on whatever view it is attached to into
 * OrderConfirmationFragment.onShowUpdatedClicked, passing the clicked view along; create is the
 * only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class FragmentClickDelegateA implements View.OnClickListener {
    private final OrderConfirmationFragment target;

    private FragmentClickDelegateA(OrderConfirmationFragment target) {
        this.target = target;
    }

    public void onClick(View view) {
        this.target.onShowUpdatedClicked(view);
    }

    public static View.OnClickListener create(OrderConfirmationFragment target) {
        return new FragmentClickDelegateA(target);
    }
}
