/*
 * Bridges RxJava's no-argument start callback to NetworkInvitationPresenter. create builds a new
 * instance on each call, each holding its own presenter, so the members loading state shows on
 * subscribe.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.showMembersLoading on subscribe.
 */
final class ShowMembersLoadingAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private ShowMembersLoadingAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowMembersLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.showMembersLoading();
    }

}
