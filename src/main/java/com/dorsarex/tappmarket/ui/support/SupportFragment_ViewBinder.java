/*
 * ButterKnife ViewBinder for SupportFragment: bind delegates to bindFragment, which returns a
 * SupportFragmentViewBinder built from the fragment, finder and source. That object is the
 * Unbinder used to release the fragment's bindings.
 */
package com.dorsarex.tappmarket.ui.support;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportFragment_ViewBinder implements ViewBinder<SupportFragment> {
    public Unbinder bindFragment(Finder finder, SupportFragment fragment, Object source) {
        return new SupportFragmentViewBinder<>(fragment, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, SupportFragment fragment, Object source) {
        return this.bindFragment(finder, fragment, source);
    }
}
