/*
 * Dagger provider that turns AppModule.provideAnalyticsTracker into a Factory. It takes the
 * Application argument from an injected provider, and both provide and get go through the same
 * null check.
 */
package com.dorsarex.tappmarket.application.injection;

import android.app.Application;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

/**
 * Provider for the analytics tracker; each call resolves the Application afresh and builds new
 * trackers.
 */
public final class AnalyticsTrackerFactory implements dagger.internal.Factory {
    private final AppModule module;

    /**
     * Read inside provide rather than in the constructor, so the Application only has to be
     * available once a tracker is first requested.
     */
    private final javax.inject.Provider<Application> applicationProvider;

    public AnalyticsTrackerFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Typed entry point; the instance itself implements the raw Factory, so its get yields Object.
     */
    public static dagger.internal.Factory<AnalyticsTracker> create(AppModule module,
                                                   javax.inject.Provider<Application> applicationProvider) {
        return new AnalyticsTrackerFactory(module, applicationProvider);
    }

    public AnalyticsTracker provide() {
        // A null tracker from the module is rejected here rather than returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideAnalyticsTracker(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw get shares provide's path, so it gets the same null rejection.
        return provide();
    }
}
