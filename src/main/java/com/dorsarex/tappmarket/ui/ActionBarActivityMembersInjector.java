/*
 * Fills the analyticsTracker field of a BaseActionBarActivity from a Provider, following Dagger's
 * MembersInjector contract.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionBarActivityMembersInjector implements MembersInjector<BaseActionBarActivity> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    public ActionBarActivityMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
        // This assert only runs when assertions are enabled, so a null provider otherwise shows up
        // later as a NullPointerException in injectMembers.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<BaseActionBarActivity> create(Provider<AnalyticsTracker> analyticsProvider) {
        return new ActionBarActivityMembersInjector(analyticsProvider);
    }

    /**
     * Uses the provider passed in, not this instance's, and unlike injectMembers it has no
     * explicit null-instance check.
     */
    public static void injectSession(BaseActionBarActivity instance, Provider<AnalyticsTracker> analyticsProvider) {
        instance.analyticsTracker = analyticsProvider.get();
    }

    @Override
    public void injectMembers(BaseActionBarActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether activities share one tracker depends on
        // the provider.
        instance.analyticsTracker = analyticsProvider.get();
    }
}
