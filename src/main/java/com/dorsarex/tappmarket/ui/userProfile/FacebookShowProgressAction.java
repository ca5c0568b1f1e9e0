/*
 * Action0 run from doOnSubscribe when the Facebook token exchange starts. It calls the callback's
 * notifyFacebookProgress, which dismisses the attached view's progress dialog and does nothing
 * when no view is attached.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action0;

final class FacebookShowProgressAction implements Action0 {
    private final LoginPresenterImpl.FacebookLoginCallback presenter;

    private FacebookShowProgressAction(LoginPresenterImpl.FacebookLoginCallback presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(LoginPresenterImpl.FacebookLoginCallback presenter) {
        return new FacebookShowProgressAction(presenter);
    }

    @Override
    public void call() {
        presenter.notifyFacebookProgress();
    }
}
