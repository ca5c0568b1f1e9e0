package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.hideProgress on subscribe.
 */
final class HideProgressAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private HideProgressAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new HideProgressAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideProgress();
    }

}
