/*
 * Carries the name and description restored from the saved bundle alongside the pending
 * loadNetwork call, then passes them with the emitted Network to onNetworkLoaded.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.functions.Action1;

final class OnNetworkLoadedAction implements Action1 {
    private final CreateEditNetworkPresenter presenter;
    private final String name;
    private final String description;

    private OnNetworkLoadedAction(CreateEditNetworkPresenter presenter, String name, String description) {
        this.presenter = presenter;
        this.name = name;
        this.description = description;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter, String name, String description) {
        return new OnNetworkLoadedAction(presenter, name, description);
    }

    @Override
    public void call(Object x) {
        // Name and description were fixed when the action was created, so the restored text, even
        // if null, reaches the view together with whichever Network the load emits.
        presenter.onNetworkLoaded(name, description, (Network) x);
    }
}
