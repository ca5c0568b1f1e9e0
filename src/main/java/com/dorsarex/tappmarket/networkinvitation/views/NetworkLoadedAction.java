/*
 * Rx success callback for network loading: it casts each emitted item to Network and passes it to
 * the presenter's showNetwork, which shows it only while a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.functions.Action1;

final class NetworkLoadedAction implements Action1 {
    private final NetworkInvitationPresenter presenter;

    private NetworkLoadedAction(NetworkInvitationPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(NetworkInvitationPresenter presenter) {
        return new NetworkLoadedAction(presenter);
    }

    @Override
    public void call(Object network) {
        presenter.showNetwork((Network) network);
    }

}
