/*
 * A ButterKnife ViewBinder for BasePaymentListFragment. bind casts the untyped target and returns
 * a FragmentUnbinder, whose constructor performs all the view lookups. A target of another type
 * throws ClassCastException.
 */
package com.dorsarex.tappmarket.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasePaymentListFragment_ViewBinder implements ViewBinder {
    public BasePaymentListFragment_ViewBinder() {
    }

    public Unbinder bindFragment(Finder finder, BasePaymentListFragment target, Object source) {
        return new FragmentUnbinder<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (BasePaymentListFragment)target, source);
    }
}
