/*
 * Runs as doOnSubscribe for the loadNetwork call in restoreState, calling onLoadStarted so an
 * attached view shows loading as soon as the subscription begins.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class OnLoadStartedAction implements Action0 {

    private final CreateEditNetworkPresenter presenter;

    private OnLoadStartedAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(CreateEditNetworkPresenter presenter) {
        return new OnLoadStartedAction(presenter);
    }

    @Override
    public void call() {
        presenter.onLoadStarted();
    }
}
