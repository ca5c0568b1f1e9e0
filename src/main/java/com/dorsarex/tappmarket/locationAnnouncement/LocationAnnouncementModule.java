/*
 * Creates the location announcement presenter, wiring the context, network service, event bus,
 * user repository and analytics tracker into a UserLocationPresenter that callers see only through
 * the contract interface.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

class LocationAnnouncementModule {

    /**
     * Each call builds a new presenter; nothing here caches it.
     */
    public LocationAnnouncementContract.Presenter providePresenter(Context context, TappMarketService tappMarketService, EventBus eventBus, UserRepository userRepository, AnalyticsTracker analyticsTracker) {
        return new UserLocationPresenter(context, tappMarketService, eventBus, userRepository, analyticsTracker);
    }
}
