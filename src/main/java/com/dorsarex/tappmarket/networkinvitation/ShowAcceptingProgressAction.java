/*
 * Subscribe hook of the current-user state check. When the stream is subscribed, it calls
 * showAcceptingProgress, which shows progress only if a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class ShowAcceptingProgressAction implements Action0 {

    private final NetworkInvitationPresenter presenter;

    private ShowAcceptingProgressAction(NetworkInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowAcceptingProgressAction(presenter);
    }

    @Override public void call() {
        presenter.showAcceptingProgress();
    }
}
