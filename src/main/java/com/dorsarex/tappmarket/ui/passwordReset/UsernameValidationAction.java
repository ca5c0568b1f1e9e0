/*
 * Receives each username the presenter's subject emits on the main thread and passes it to
 * validateUsername, which enables reset only for a non-empty name while a view is attached.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import rx.functions.Action1;

final class UsernameValidationAction implements Action1 {
    private final PasswordResetPresenter presenter;

    private UsernameValidationAction(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PasswordResetPresenter presenter) {
        return new UsernameValidationAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.validateUsername((String) object);
    }
}
