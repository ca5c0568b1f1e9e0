/*
 * RxJava Action1 that casts each emitted item to BaseEvent and passes it to
 * ChatPresenter.handleEvent; an item of any other type fails the cast with ClassCastException.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.events.BaseEvent;

import rx.functions.Action1;

final class ForwardDataAction implements Action1 {
    private final ChatPresenter presenter;

    private ForwardDataAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ForwardDataAction(presenter);
    }

    @Override
    public void call(Object event) {
        presenter.handleEvent((BaseEvent) event);
    }
}
