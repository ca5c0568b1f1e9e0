/*
 * RxJava error callback that forwards any Throwable from a subscription to
 * NetworkInvitationPresenter.handleError, so the subscribe call carries no error logic of its own.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {

    private final NetworkInvitationPresenter presenter;

    private ErrorAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(NetworkInvitationPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.handleError(throwable);
    }
}
