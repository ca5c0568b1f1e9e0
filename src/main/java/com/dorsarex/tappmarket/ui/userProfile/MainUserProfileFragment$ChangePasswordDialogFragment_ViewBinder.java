/*
 * ButterKnife view binder for the nested `ChangePasswordDialogFragment`. `bind` passes target,
 * finder and source to `ChangePasswordDialogFragmentUnbinder` and returns that instance as the
 * `Unbinder`.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainUserProfileFragment$ChangePasswordDialogFragment_ViewBinder implements ViewBinder<MainUserProfileFragment.ChangePasswordDialogFragment> {
    @Override
    public Unbinder bind(Finder finder, MainUserProfileFragment.ChangePasswordDialogFragment target,
                         Object source) {
        return new ChangePasswordDialogFragmentUnbinder<>(target, finder, source);
    }
}
