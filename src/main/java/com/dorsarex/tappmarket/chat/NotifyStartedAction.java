/*
 * Adapts SupportChatPresenter.notifyStarted to the RxJava Action0 interface, binding one presenter
 * at creation so the call can be handed to an observable hook.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Calls notifyStarted() when loading history begins, which reaches onStarted on the view.
 */
final class NotifyStartedAction implements Action0 {

    private final SupportChatPresenter presenter;

    private NotifyStartedAction(SupportChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SupportChatPresenter presenter) {
        return new NotifyStartedAction(presenter);
    }

    @Override
    public void call() {
        presenter.notifyStarted();
    }
}
