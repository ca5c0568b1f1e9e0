/*
 * Rx success callback for starting a chat: it casts each emitted item to ChatThread and hands it
 * to the presenter's onChatStarted, which passes the thread's key to the attached view.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.functions.Action1;

final class ChatStartedAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private ChatStartedAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new ChatStartedAction(presenter);
    }

    @Override
    public void call(Object chatThread) {
        presenter.onChatStarted((ChatThread) chatThread);
    }

}
