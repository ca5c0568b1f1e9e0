/*
 * Binds an OrderActivity's views: bind casts the target to OrderActivity and returns the
 * OrderActivityViewBinding created for it.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, OrderActivity activity, Object source) {
        return new OrderActivityViewBinding<>(activity, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindActivity(finder, (OrderActivity) target, source);
    }
}
