package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.resetList on subscribe.
 */
final class ResetListAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private ResetListAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ResetListAction(presenter);
    }

    @Override
    public void call() {
        presenter.resetList();
    }

}
