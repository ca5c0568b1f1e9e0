/*
 * Forwards clicks on the reset button to the fragment's onResetClicked, which asks the presenter
 * to request a reset; the fragment installs it in onResume.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    private final PasswordResetFragment fragment;

    private ResetClickListener(PasswordResetFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PasswordResetFragment fragment) {
        return new ResetClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onResetClicked(view);
    }
}
