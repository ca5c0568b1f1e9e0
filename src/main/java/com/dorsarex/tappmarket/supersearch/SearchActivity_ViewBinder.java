/*
 * Butter Knife binder for SearchActivity: the generic bind entry point casts the target and
 * delegates to bindActivity, which wraps the target, finder and source in a
 * SearchActivityViewBinding returned as the Unbinder.
 */
package com.dorsarex.tappmarket.supersearch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, SearchActivity target, Object source) {
        return new SearchActivityViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if a target that is not a SearchActivity reaches this
        // binder.
        return bindActivity(finder, (SearchActivity) target, source);
    }
}
