/*
 * Receives the error of the reset request, casts it to Throwable, and passes it to the presenter's
 * onError, which shows it on an attached view.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import rx.functions.Action1;

final class ResetErrorAction implements Action1 {
    private final PasswordResetPresenter presenter;

    private ResetErrorAction(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PasswordResetPresenter presenter) {
        return new ResetErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onError((Throwable) object);
    }
}
