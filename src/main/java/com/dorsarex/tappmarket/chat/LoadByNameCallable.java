/*
 * Defers a message lookup: create binds a presenter and a chat name, and call() later runs
 * findMessages with that name. It returns the list or lets any exception propagate. Nothing runs
 * until call(), so the caller decides the thread.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

import java.util.List;
import java.util.concurrent.Callable;

final class LoadByNameCallable implements Callable<List<StoredChatMessage>> {
    private final ChatPresenter presenter;
    private final String chatName;

    private LoadByNameCallable(ChatPresenter presenter, String chatName) {
        this.presenter = presenter;
        this.chatName = chatName;
    }

    public static Callable<List<StoredChatMessage>> create(ChatPresenter presenter, String chatName) {
        return new LoadByNameCallable(presenter, chatName);
    }

    @Override
    public List<StoredChatMessage> call() throws Exception {
        return presenter.findMessages(this.chatName);
    }
}
