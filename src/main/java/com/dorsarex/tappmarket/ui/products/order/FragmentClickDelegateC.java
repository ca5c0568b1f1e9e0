/*
 * Routes a click on whatever view it is attached to into
 * OrderConfirmationFragment.onCancelClicked, passing the clicked view along; create is the only
 * way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class FragmentClickDelegateC implements View.OnClickListener {
    private final OrderConfirmationFragment target;

    private FragmentClickDelegateC(OrderConfirmationFragment target) {
        this.target = target;
    }

    public void onClick(View view) {
        this.target.onCancelClicked(view);
    }

    public static View.OnClickListener create(OrderConfirmationFragment target) {
        return new FragmentClickDelegateC(target);
    }
}
