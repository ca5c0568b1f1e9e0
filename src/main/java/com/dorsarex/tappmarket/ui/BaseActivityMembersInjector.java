/*
 * Forwards injection only through static methods: injectSession passes the activity and the
 * tracker provider straight to ActionBarActivityMembersInjector.injectSession, and the private
 * constructor blocks instances.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Static injection of the fields that every {@link BaseActionBarActivity} carries, for component
 * code that injects activities outside the top-level drawer.
 */
public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    public static void injectSession(BaseActionBarActivity instance, Provider<AnalyticsTracker> analyticsProvider) {
        ActionBarActivityMembersInjector.injectSession(instance, analyticsProvider);
    }
}
