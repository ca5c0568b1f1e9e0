package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

/**
 * Sends network load failures to handleLoadError.
 */
final class LoadErrorAction implements Action1 {

    private final NetworkInvitationPresenter presenter;

    private LoadErrorAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.handleLoadError((Throwable)throwable);
    }

}
