/*
 * Holds the invitation code for one screen and builds a presenter from it plus the injected
 * service, analytics tracker and user repository. Each create call returns a new presenter.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

final class NetworkInvitationPresenterFactory {

    private String invitationCode;

    NetworkInvitationPresenterFactory(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    NetworkInvitationPresenter create(TappMarketService service, AnalyticsTracker analyticsTracker, UserRepository userSession) {
        return new NetworkInvitationPresenter(service, analyticsTracker, invitationCode,userSession);
    }
}
