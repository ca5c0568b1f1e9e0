/*
 * RxJava Action1 that casts each emitted item to ChatThread and passes it to
 * ChatPresenter.showChat; an item of another type fails the cast with ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.store.ChatThread;

import rx.functions.Action1;

final class ForwardMessageAction implements Action1 {
    private final ChatPresenter presenter;

    private ForwardMessageAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ForwardMessageAction(presenter);
    }

    @Override
    public void call(Object chat) {
        presenter.showChat((ChatThread) chat);
    }
}
