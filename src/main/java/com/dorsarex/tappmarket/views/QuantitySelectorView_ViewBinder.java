/*
 * Supplies a binder for a QuantitySelectorView: each bind call returns a new
 * QuantitySelectorViewBinder over the given target and source.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuantitySelectorView_ViewBinder implements ViewBinder<QuantitySelectorView> {
    @Override public Unbinder bind(Finder finder, QuantitySelectorView target, Object source) {
        return new QuantitySelectorViewBinder<>(target, finder, source);
    }
}
