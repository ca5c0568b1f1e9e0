/*
 * Wraps ChatPresenter.disableInput as an RxJava Action0, so it can be passed wherever a
 * no-argument callback is expected.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Runs with no value, so it fits a subscribe or terminal hook, and disables the chat input.
 */
final class DisableInputAction implements Action0 {
    private final ChatPresenter presenter;

    private DisableInputAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ChatPresenter presenter) {
        return new DisableInputAction(presenter);
    }

    @Override
    public void call() {
        presenter.disableInput();
    }
}
