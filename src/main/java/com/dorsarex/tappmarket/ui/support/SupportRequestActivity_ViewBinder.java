/*
 * ButterKnife ViewBinder for SupportRequestActivity: bind delegates to bindActivity, which returns
 * a SupportRequestActivityViewBinder built from the activity, finder and source. That object is
 * the Unbinder used to release the activity's view bindings.
 */
package com.dorsarex.tappmarket.ui.support;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportRequestActivity_ViewBinder implements ViewBinder<SupportRequestActivity> {
    public Unbinder bindActivity(Finder finder, SupportRequestActivity activity, Object source) {
        return new SupportRequestActivityViewBinder<>(activity, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, SupportRequestActivity activity, Object source) {
        return this.bindActivity(finder, activity, source);
    }
}
