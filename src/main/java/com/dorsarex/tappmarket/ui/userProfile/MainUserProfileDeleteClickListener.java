/*
 * Adapts a MainUserProfileFragment to View.OnClickListener, passing each click with its view to
 * the fragment's onEmailClicked; instances come only from the static create factory.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.View;

final class MainUserProfileDeleteClickListener implements View.OnClickListener {
    private final MainUserProfileFragment fragment;

    private MainUserProfileDeleteClickListener(MainUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onEmailClicked(view);
    }

    public static View.OnClickListener create(MainUserProfileFragment fragment) {
        return new MainUserProfileDeleteClickListener(fragment);
    }
}
