/*
 * Runs as doOnSubscribe for the createNetwork call in updateNetwork, calling onCreateStarted so an
 * attached view shows loading before any result arrives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class OnCreateStartedAction implements Action0 {

    private final CreateEditNetworkPresenter presenter;

    private OnCreateStartedAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(CreateEditNetworkPresenter presenter) {
        return new OnCreateStartedAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCreateStarted();
    }
}
