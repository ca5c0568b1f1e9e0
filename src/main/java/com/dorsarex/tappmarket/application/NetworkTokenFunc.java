/*
 * Keeps one name and details pair and, for each Network passed to call, returns a new Network
 * carrying those values, leaving the input object untouched.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.functions.Func1;

/**
 * Maps the loaded network to a copy with the new name and details, keeping its id, location and
 * picture, ready to be sent back with updateNetwork.
 */
final class NetworkTokenFunc implements Func1<Network, Network> {

    private final String name;
    private final String details;

    private NetworkTokenFunc(String name, String details) {
        this.name = name;
        this.details = details;
    }

    public static NetworkTokenFunc create(String name, String details) {
        return new NetworkTokenFunc(name, details);
    }

    @Override
    public Network call(Network network) {
        Network updated = new Network(network.ownerId, name, details, network.pictureId);
        // networkId and location are not constructor arguments, so they are copied as fields after
        // construction; the owner and picture ids go in through the constructor.
        updated.networkId = network.networkId;
        updated.location = network.location;
        return updated;
    }
}
