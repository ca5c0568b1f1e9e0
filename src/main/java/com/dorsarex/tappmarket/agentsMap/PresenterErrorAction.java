/*
 * Casts each error from the history chain to Throwable and passes it to the presenter, which
 * reports it to the view before the chain retries.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {

    private final AgentsMapPresenter presenter;

    private PresenterErrorAction(AgentsMapPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AgentsMapPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onError((Throwable) error);
    }
}
