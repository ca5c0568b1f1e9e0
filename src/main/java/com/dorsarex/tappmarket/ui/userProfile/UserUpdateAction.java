/*
 * Single shared raw Action1 that casts each emitted value to User and hands it to the static
 * MainUserProfileFragment.onUserUpdated; it keeps no state.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserUpdateAction implements Action1 {
    private static final UserUpdateAction INSTANCE = new UserUpdateAction();

    private UserUpdateAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object user) {
        MainUserProfileFragment.onUserUpdated((User) user);
    }
}
