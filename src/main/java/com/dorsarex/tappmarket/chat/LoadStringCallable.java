/*
 * Binds a presenter and a chat name so that call() later fetches a ChatThread via findMessage.
 * LoadByNameCallable returns a message list, whereas this yields a single thread object.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import java.util.concurrent.Callable;

final class LoadStringCallable implements Callable<ChatThread> {
    private final ChatPresenter presenter;
    private final String chatName;

    private LoadStringCallable(ChatPresenter presenter, String chatName) {
        this.presenter = presenter;
        this.chatName = chatName;
    }

    public static Callable<ChatThread> create(ChatPresenter presenter, String chatName) {
        return new LoadStringCallable(presenter, chatName);
    }

    @Override
    public ChatThread call() throws Exception {
        return presenter.findMessage(this.chatName);
    }
}
