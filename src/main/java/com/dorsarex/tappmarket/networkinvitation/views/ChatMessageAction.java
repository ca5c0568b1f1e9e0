/*
 * RxJava success callback that hands each emitted ChatThread to MembersPresenter.onChatMessage,
 * which opens that thread's chat by key, but only while a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.functions.Action1;

final class ChatMessageAction implements Action1<ChatThread> {

    private final MembersPresenter presenter;

    private ChatMessageAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ChatThread> create(MembersPresenter presenter) {
        return new ChatMessageAction(presenter);
    }

    @Override
    public void call(ChatThread thread) {
        presenter.onChatMessage(thread);
    }
}
