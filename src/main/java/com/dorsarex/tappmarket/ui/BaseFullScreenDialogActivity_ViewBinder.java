/*
 * Butter Knife entry point for BaseFullScreenDialogActivity. bind casts the target, and
 * bindActivity returns a FullScreenDialogViewBinding built from the target, finder and source as
 * the Unbinder.
 */
package com.dorsarex.tappmarket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for {@link BaseFullScreenDialogActivity}.
 */
public final class BaseFullScreenDialogActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(final Finder finder, final BaseFullScreenDialogActivity target, final Object source) {
        return new FullScreenDialogViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, final Object source) {
        // A target of any other type fails here with ClassCastException.
        return bindActivity(finder, (BaseFullScreenDialogActivity) target, source);
    }
}
