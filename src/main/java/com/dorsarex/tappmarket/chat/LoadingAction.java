/*
 * An Action0 that forwards to SupportChatPresenter.showLoadingState, which checks the presenter's
 * view for null when it runs, not when the action was built.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

final class LoadingAction implements Action0 {

    private final SupportChatPresenter presenter;

    private LoadingAction(SupportChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SupportChatPresenter presenter) {
        return new LoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.showLoadingState();
    }
}
