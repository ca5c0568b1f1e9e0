/*
 * Error callback of the invitation load. It casts the error to Throwable and passes it to
 * handleLoadError, which shows not-found for not-found API errors and a generic error otherwise.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class HandleLoadErrorAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private HandleLoadErrorAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new HandleLoadErrorAction(presenter);
    }

    @Override public void call(Object error) {
        this.presenter.handleLoadError((Throwable) error);
    }
}
