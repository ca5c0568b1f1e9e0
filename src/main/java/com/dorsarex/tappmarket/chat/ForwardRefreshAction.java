package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Runs with no value, so it fits a terminal or unsubscribe hook, and hides the loading indicator.
 */
final class ForwardRefreshAction implements Action0 {
    private final ChatPresenter presenter;

    private ForwardRefreshAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ChatPresenter presenter) {
        return new ForwardRefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideLoading();
    }
}
