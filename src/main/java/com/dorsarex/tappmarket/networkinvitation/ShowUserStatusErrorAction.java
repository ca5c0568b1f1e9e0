/*
 * Error callback of checkUserStatus. It casts the error to Throwable and passes it to
 * showUserStatusError, which forwards it to the view only while one is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class ShowUserStatusErrorAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private ShowUserStatusErrorAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new ShowUserStatusErrorAction(presenter);
    }

    @Override public void call(Object error) {
        this.presenter.showUserStatusError((Throwable) error);
    }
}
