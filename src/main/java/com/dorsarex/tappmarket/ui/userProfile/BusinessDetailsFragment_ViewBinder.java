/*
 * ButterKnife view binder for `BusinessDetailsFragment`. `bind` passes target, finder and source
 * to `BusinessDetailsFragmentBinding` and returns it as the `Unbinder`.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailsFragment_ViewBinder implements ViewBinder<BusinessDetailsFragment> {
    @Override
    public Unbinder bind(Finder finder, BusinessDetailsFragment target,
                         Object source) {
        return new BusinessDetailsFragmentBinding<>(target, finder, source);
    }
}
