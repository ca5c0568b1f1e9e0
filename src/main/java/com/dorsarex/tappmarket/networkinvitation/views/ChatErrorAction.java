/*
 * Adapts an RxJava error callback to the network invitation presenter: each received throwable is
 * cast and passed to handleChatError, which shows it only while a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class ChatErrorAction implements Action1 {
    private final NetworkInvitationPresenter presenter;

    private ChatErrorAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new ChatErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.handleChatError((Throwable)throwable);
    }

}
