/*
 * Passes a menu item click to the fragment's onMenuItemClick and returns its result, which tells
 * the menu whether the click was consumed.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.MenuItem;

final class PaymentStatusMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final PaymentStatusFragment fragment;

    private PaymentStatusMenuItemListener(PaymentStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static MenuItem.OnMenuItemClickListener create(PaymentStatusFragment fragment) {
        return new PaymentStatusMenuItemListener(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return fragment.onMenuItemClick(item);
    }
}
