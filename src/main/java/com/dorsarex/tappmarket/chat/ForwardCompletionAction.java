/*
 * RxJava Action1 that casts each emitted value to Void, whose only possible value is null, and
 * passes it to ChatPresenter.onMessageSent, so the emission itself is the signal.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action1;

final class ForwardCompletionAction implements Action1 {
    private final ChatPresenter presenter;

    private ForwardCompletionAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ForwardCompletionAction(presenter);
    }

    @Override
    public void call(Object ignored) {
        presenter.onMessageSent((Void) ignored);
    }
}
