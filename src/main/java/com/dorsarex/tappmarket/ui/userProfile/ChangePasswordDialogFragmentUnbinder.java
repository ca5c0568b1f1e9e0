/*
 * Binds the dialog fragment's old and new password fields to views found in a source through
 * ButterKnife's Finder, and unbind clears them again so the fragment stops holding its views.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.support.design.widget.TextInputEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChangePasswordDialogFragmentUnbinder<T extends MainUserProfileFragment.ChangePasswordDialogFragment> implements Unbinder {
    protected T target;

    public ChangePasswordDialogFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.oldPasswordEditText = finder.findRequiredViewAsType(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", TextInputEditText.class);
        target.newPasswordEditText = finder.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPasswordEditText = null;
        target.newPasswordEditText = null;

        this.target = null;
    }
}
