package com.dorsarex.tappmarket.application.a;

import android.app.Application;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

/**
 * Provider for the analytics tracker; each call resolves the Application afresh and builds new
 * trackers.
 */
public final class LocalStoreFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<Application> applicationProvider;

    public LocalStoreFactory(AppModule module, javax.a.a_2<Application> applicationProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static a.a.b_2<AnalyticsTracker> create(AppModule module,
                                                   javax.a.a_2<Application> applicationProvider) {
        return new LocalStoreFactory(module, applicationProvider);
    }

    public AnalyticsTracker provide() {
        // A null tracker from the module is rejected here rather than returned.
        return a.a.d.a(
                module.provideLocalStore(applicationProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
