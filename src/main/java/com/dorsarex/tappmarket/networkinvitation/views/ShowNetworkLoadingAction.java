/*
 * Bridges RxJava's no-argument start callback to NetworkInvitationPresenter. create builds a new
 * instance on each call, each holding its own presenter, so the network loading state shows on
 * subscribe.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.showNetworkLoading on subscribe.
 */
final class ShowNetworkLoadingAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private ShowNetworkLoadingAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowNetworkLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.showNetworkLoading();
    }

}
