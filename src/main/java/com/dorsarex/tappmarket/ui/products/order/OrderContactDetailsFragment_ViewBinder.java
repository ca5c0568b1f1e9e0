/*
 * Binds an OrderContactDetailsFragment's views: bind casts the target to that fragment type and
 * returns the ContactDetailsUnbinder created for it.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderContactDetailsFragment_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, OrderContactDetailsFragment fragment, Object source) {
        return new ContactDetailsUnbinder<>(fragment, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (OrderContactDetailsFragment)target, source);
    }
}
