/*
 * Passes each click, with the clicked View, to the bound SignInMethodFragment's onViewClicked;
 * because the view is forwarded, one instance can be attached to several views and the fragment
 * tells them apart.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.view.View;


final class SignInMethodClickListener implements View.OnClickListener {
    private final SignInMethodFragment fragment;

    private SignInMethodClickListener(SignInMethodFragment signInMethodFragment) {
        this.fragment = signInMethodFragment;
    }

    public static View.OnClickListener create(SignInMethodFragment signInMethodFragment) {
        return new SignInMethodClickListener(signInMethodFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
