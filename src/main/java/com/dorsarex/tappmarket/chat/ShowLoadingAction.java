package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Despite the name, it calls notifyStarted() when loading history begins, which reaches onStarted
 * on the view.
 */
final class ShowLoadingAction implements Action0 {

    private final SupportChatPresenter presenter;

    private ShowLoadingAction(SupportChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SupportChatPresenter presenter) {
        return new ShowLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.notifyStarted();
    }
}
