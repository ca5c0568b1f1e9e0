/*
 * Receives the reset request's Void result, casts it, and passes it to the presenter's
 * onResetSuccess, which reports success to an attached view.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import rx.functions.Action1;

final class ResetSuccessAction implements Action1 {
    private final PasswordResetPresenter presenter;

    private ResetSuccessAction(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PasswordResetPresenter presenter) {
        return new ResetSuccessAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onResetSuccess((Void) object);
    }
}
