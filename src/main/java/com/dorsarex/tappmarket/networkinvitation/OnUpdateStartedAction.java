/*
 * Runs as doOnSubscribe for the updateNetworkInfo call in saveNetwork, calling onUpdateStarted so
 * an attached view shows loading before any result arrives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action0;

final class OnUpdateStartedAction implements Action0 {

    private final CreateEditNetworkPresenter presenter;

    private OnUpdateStartedAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(CreateEditNetworkPresenter presenter) {
        return new OnUpdateStartedAction(presenter);
    }

    @Override
    public void call() {
        presenter.onUpdateStarted();
    }
}
