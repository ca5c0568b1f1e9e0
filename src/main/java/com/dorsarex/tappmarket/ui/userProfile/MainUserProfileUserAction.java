/*
 * Wraps MainUserProfileFragment.displayUser as a raw RxJava Action1 so an emitted User is shown by
 * the fragment; each value is cast to User, so any other type fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class MainUserProfileUserAction implements Action1 {
    private final MainUserProfileFragment fragment;

    private MainUserProfileUserAction(MainUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MainUserProfileFragment fragment) {
        return new MainUserProfileUserAction(fragment);
    }

    @Override
    public void call(Object user) {
        fragment.displayUser((User) user);
    }
}
