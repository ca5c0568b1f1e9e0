/*
 * Takes each string mapped from the username field's text changes and pushes it into the presenter
 * through setUsername, where the subscribed validation sees it.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import rx.functions.Action1;

final class UsernameChangeAction implements Action1 {
    private final PasswordResetContract.Presenter presenter;

    private UsernameChangeAction(PasswordResetContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PasswordResetContract.Presenter presenter) {
        return new UsernameChangeAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.setUsername((String) object);
    }
}
