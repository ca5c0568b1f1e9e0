/*
 * Runs when the reset request is subscribed and tells the presenter to put the view into its
 * loading state, which locks both controls.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import rx.functions.Action0;

final class ResetStartAction implements Action0 {
    private final PasswordResetPresenter presenter;

    private ResetStartAction(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(PasswordResetPresenter presenter) {
        return new ResetStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.onResetStarted();
    }
}
