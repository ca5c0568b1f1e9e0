package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

/**
 * Sends chat lookup failures to showError; ignored once the view is detached.
 */
final class MembersLoadErrorAction implements Action1<Throwable> {

    private final MembersPresenter presenter;

    private MembersLoadErrorAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(MembersPresenter presenter) {
        return new MembersLoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }
}
