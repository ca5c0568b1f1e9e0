/*
 * RxJava Action1 that casts each emitted value to Void, whose only possible value is null, and
 * passes it to ChatPresenter.onMarkedRead.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class ForwardVoidAction implements Action1 {
    private final ChatPresenter presenter;

    private ForwardVoidAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ForwardVoidAction(presenter);
    }

    @Override
    public void call(Object ignored) {
        presenter.onMarkedRead((Void) ignored);
    }
}
