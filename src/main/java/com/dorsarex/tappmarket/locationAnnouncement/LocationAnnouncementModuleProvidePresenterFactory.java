/*
 * Dagger factory that turns the module's providePresenter method into a provider. It stores the
 * module and five providers; each get() resolves all five, calls the module and rejects a null
 * result. Since the module constructs a new UserLocationPresenter on every call, each get() yields
 * a fresh presenter unless a caching wrapper sits around this factory.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object; providePresenter below gives the typed
 * result.
 */
public final class LocationAnnouncementModuleProvidePresenterFactory implements Factory {
    private final LocationAnnouncementModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The asserts run only when the runtime enables Java assertions; otherwise a null module or
     * provider is stored and fails only at the first get().
     */
    public LocationAnnouncementModuleProvidePresenterFactory(LocationAnnouncementModule module, Provider<Context> contextProvider, Provider<TappMarketService> serviceProvider, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Returns the same object viewed as Factory<Presenter>; assigning the raw instance to that
     * type is an unchecked conversion.
     */
    public static Factory<LocationAnnouncementContract.Presenter> create(LocationAnnouncementModule module, Provider<Context> contextProvider, Provider<TappMarketService> serviceProvider, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new LocationAnnouncementModuleProvidePresenterFactory(module, contextProvider, serviceProvider, eventBusProvider, userRepositoryProvider, analyticsTrackerProvider);
    }

    @Override
    public Object get() {
        // Delegates so that the raw and typed entry points share one code path.
        return providePresenter();
    }

    public LocationAnnouncementContract.Presenter providePresenter() {
        // The providers resolve in parameter order (context, service, event bus, user repository,
        // analytics) before the module runs; a null presenter throws NullPointerException carrying
        // the message below.
        return Preconditions.checkNotNull(this.module.providePresenter(contextProvider.get(), this.serviceProvider.get(),
                this.eventBusProvider.get(), this.userRepositoryProvider.get(),
                this.analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
