/*
 * Action1 run by createNetwork's doOnNext after the server accepts a new network. It hands
 * saveNetwork the Network object built locally before the request, so the server reply plays no
 * part.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.functions.Action1;

final class NetworkCreatedAction implements Action1 {

    private final UserRepository repository;
    private final Network network;

    private NetworkCreatedAction(UserRepository repository, Network network) {
        this.repository = repository;
        // Same instance that was sent to service.createNetwork.
        this.network = network;
    }

    public static Action1 create(UserRepository owner, Network network) {
        return new NetworkCreatedAction(owner, network);
    }

    @Override
    public void call(Object ignored) {
        repository.saveNetwork(network, (Void) ignored);
    }

}
