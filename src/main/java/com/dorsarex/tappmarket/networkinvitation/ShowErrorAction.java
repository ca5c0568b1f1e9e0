/*
 * Error callback of the current-user state check. It casts the error to Throwable and hands it to
 * showError, which shows it as an accept error when a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private ShowErrorAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override public void call(Object error) {
        this.presenter.showError((Throwable) error);
    }
}
