/*
 * Action1 that hands each emitted list of StoredChatMessage, unchanged, to the showMembers method
 * of the presenter bound at create; the consumer holds no other state.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1<List<StoredChatMessage>> {
    private final ChatPresenter presenter;

    private ListConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<StoredChatMessage>> create(ChatPresenter presenter) {
        return new ListConsumer(presenter);
    }

    @Override
    public void call(List<StoredChatMessage> messages) {
        presenter.showMembers(messages);
    }
}
