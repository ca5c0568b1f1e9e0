/*
 * Subscribe hook for checkUserStatus. When the stream is subscribed, it asks the presenter to show
 * checking-status progress, which does nothing while no view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class ShowCheckingStatusAction implements Action0 {

    private final NetworkInvitationPresenter presenter;

    private ShowCheckingStatusAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowCheckingStatusAction(presenter);
    }

    @Override public void call() {
        this.presenter.showCheckingStatus();
    }
}
