/*
 * ButterKnife ViewBinder for SupportActivity: bind delegates to bindActivity, which returns a
 * SupportActivityViewBinder built from the activity, finder and source. That object is the
 * Unbinder the caller later uses to release the bindings.
 */
package com.dorsarex.tappmarket.ui.support;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportActivity_ViewBinder implements ViewBinder<SupportActivity> {
    public Unbinder bindActivity(Finder finder, SupportActivity activity, Object source) {
        return new SupportActivityViewBinder<>(activity, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, SupportActivity activity, Object source) {
        return this.bindActivity(finder, activity, source);
    }
}
