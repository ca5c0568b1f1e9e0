/*
 * Adapts Action1 to one SupportChatPresenter by casting each emitted item to BaseEvent and passing
 * it to handleEvent. An item that is not a BaseEvent throws a ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

final class HandleEventAction implements Action1 {

    private final SupportChatPresenter presenter;

    private HandleEventAction(SupportChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SupportChatPresenter presenter) {
        return new HandleEventAction(presenter);
    }

    @Override
    public void call(Object event) {
        presenter.handleEvent((BaseEvent) event);
    }
}
