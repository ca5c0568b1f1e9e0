/*
 * Bridges RxJava's no-argument start callback to NetworkInvitationPresenter. create builds a new
 * instance on each call, each holding its own presenter, so the chat progress shows when the
 * stream is subscribed.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Calls presenter.showChatProgress on subscribe.
 */
final class ShowChatProgressAction implements Action0 {
    private final NetworkInvitationPresenter presenter;

    private ShowChatProgressAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action0 create(NetworkInvitationPresenter presenter) {
        return new ShowChatProgressAction(presenter);
    }

    @Override
    public void call() {
        presenter.showChatProgress();
    }

}
