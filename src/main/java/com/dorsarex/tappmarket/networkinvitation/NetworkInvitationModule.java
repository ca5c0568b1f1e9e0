/*
 * Supplies the NetworkPresenter; every call returns a new CreateEditNetworkPresenter built with
 * the given service and user repository, so no presenter is shared between calls.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.NetworkContract.NetworkPresenter;

class NetworkInvitationModule {

    NetworkPresenter providePresenter(TappMarketService service, UserRepository application) {
        return new CreateEditNetworkPresenter(service, application);
    }
}
