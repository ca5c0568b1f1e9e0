/*
 * Runs on the main thread for every tick, before that tick's history item is loaded, so the
 * presenter can tell the view to refresh.
 */
package com.dorsarex.tappmarket.agentsMap;

import rx.functions.Action1;

final class PresenterTickAction implements Action1 {

    private final AgentsMapPresenter presenter;

    private PresenterTickAction(AgentsMapPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AgentsMapPresenter presenter) {
        return new PresenterTickAction(presenter);
    }

    @Override
    public void call(Object tickTime) {
        presenter.onTick((Long) tickTime);
    }
}
