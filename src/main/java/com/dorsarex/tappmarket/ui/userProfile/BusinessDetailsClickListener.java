/*
 * Adapts a BusinessDetailsFragment to View.OnClickListener: each click is passed with its view to
 * the fragment's onDateOfBirthClicked, and instances come only from create.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.View;

final class BusinessDetailsClickListener implements View.OnClickListener {
    private final BusinessDetailsFragment fragment;

    private BusinessDetailsClickListener(BusinessDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDateOfBirthClicked(view);
    }

    public static View.OnClickListener create(BusinessDetailsFragment fragment) {
        return new BusinessDetailsClickListener(fragment);
    }
}
