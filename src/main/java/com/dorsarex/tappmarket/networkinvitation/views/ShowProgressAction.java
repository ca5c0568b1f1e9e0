package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.showProgress on subscribe.
 */
final class ShowProgressAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private ShowProgressAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowProgressAction(presenter);
    }

    @Override
    public void call() {
        presenter.showProgress();
    }

}
