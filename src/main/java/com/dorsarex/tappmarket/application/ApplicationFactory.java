/*
 * Builds an AppConfig from seven injected dependencies. Each provider is stored as given, and
 * every call to provide or get asks each provider for a value and passes the seven results to a
 * new AppConfig. This class caches nothing, so each call yields a new AppConfig; whether the
 * objects inside it are shared depends on the providers.
 */
package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import okhttp3.OkHttpClient;

public final class ApplicationFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<TappMarketService> serviceProvider;

    private final javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

    private final javax.inject.Provider<ChatStore> chatStoreProvider;

    private final javax.inject.Provider<ShoppingBasket> basketProvider;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public ApplicationFactory(
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<TappMarketService> serviceProvider,
            javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider,
            javax.inject.Provider<ChatStore> chatStoreProvider,
            javax.inject.Provider<ShoppingBasket> basketProvider,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // Java assertions run only when they are enabled at runtime. With them off, a null
        // provider is stored here and fails later with a NullPointerException when provide calls
        // get on it.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert supportIssueStoreProvider != null;
        this.supportIssueStoreProvider = supportIssueStoreProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Returns a new instance typed as Factory of AppConfig, while the class itself implements the
     * raw Factory type. Because Dagger's Factory extends Provider, holders of this result get an
     * AppConfig from get without a cast.
     */
    public static dagger.internal.Factory<AppConfig> create(
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<TappMarketService> serviceProvider,
            javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider,
            javax.inject.Provider<ChatStore> chatStoreProvider,
            javax.inject.Provider<ShoppingBasket> basketProvider,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ApplicationFactory(userRepositoryProvider, serviceProvider, supportIssueStoreProvider, chatStoreProvider, basketProvider, clientProvider, analyticsTrackerProvider);
    }

    public AppConfig provide() {
        // Java evaluates these arguments left to right, so the providers are asked in this order,
        // from the user repository to the analytics tracker. An exception from any one stops the
        // remaining calls, and no AppConfig is built.
        return new AppConfig(
                userRepositoryProvider.get(),
                serviceProvider.get(),
                supportIssueStoreProvider.get(),
                chatStoreProvider.get(),
                basketProvider.get(),
                clientProvider.get(),
                analyticsTrackerProvider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
