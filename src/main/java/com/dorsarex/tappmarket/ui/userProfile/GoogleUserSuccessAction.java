/*
 * Success handler for the Google token exchange that casts each emitted value to User and forwards
 * it to the presenter's notifyLoginSuccess, tagged as a Google login.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class GoogleUserSuccessAction implements Action1 {
    private final LoginPresenterImpl presenter;

    private GoogleUserSuccessAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new GoogleUserSuccessAction(presenter);
    }

    @Override
    public void call(Object user) {
        presenter.notifyLoginSuccess((User) user);
    }
}
