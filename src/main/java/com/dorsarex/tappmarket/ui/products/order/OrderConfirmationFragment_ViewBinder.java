/*
 * Binds an OrderConfirmationFragment's views: bind casts the target to that type, so another type
 * fails, and returns a new OrderConfirmationFragmentUnbinder created for it.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmationFragment_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, OrderConfirmationFragment fragment, Object source) {
        return new OrderConfirmationFragmentUnbinder<>(fragment, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (OrderConfirmationFragment)target, source);
    }
}
