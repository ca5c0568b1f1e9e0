package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action0;

/**
 * Runs on subscribe to the chat lookup and shows the progress dialog through showChatProgress.
 */
final class LoadingStartAction implements Action0 {

    private final MembersPresenter presenter;

    private LoadingStartAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MembersPresenter presenter) {
        return new LoadingStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.showChatProgress();
    }
}
