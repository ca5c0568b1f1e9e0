package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes a loaded message list on to the presenter's showMembers.
 */
final class ListConsumer implements Action1<List<ChatMessage2>> {
    private final ChatPresenter presenter;

    private ListConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<ChatMessage2>> create(ChatPresenter presenter) {
        return new ListConsumer(presenter);
    }

    @Override
    public void call(List<ChatMessage2> messages) {
        presenter.showMembers(messages);
    }
}
