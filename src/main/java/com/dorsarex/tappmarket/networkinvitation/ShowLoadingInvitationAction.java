/*
 * Subscribe hook of the invitation load. It calls showLoadingInvitation, so an attached view shows
 * loading before the service result arrives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class ShowLoadingInvitationAction implements Action0 {

    private final NetworkInvitationPresenter presenter;

    private ShowLoadingInvitationAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowLoadingInvitationAction(presenter);
    }

    @Override public void call() {
        this.presenter.showLoadingInvitation();
    }
}
