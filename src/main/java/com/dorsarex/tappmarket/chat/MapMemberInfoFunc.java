/*
 * RxJava Func1 that casts its input to ChatMemberInfo and returns whatever
 * ChatPresenter.toMemberWithUser gives for it; input of another type fails the cast with
 * ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.models.ChatMemberInfo;

import rx.functions.Func1;

final class MapMemberInfoFunc implements Func1 {
    private final ChatPresenter presenter;

    private MapMemberInfoFunc(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ChatPresenter presenter) {
        return new MapMemberInfoFunc(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.toMemberWithUser((ChatMemberInfo) o);
    }
}
