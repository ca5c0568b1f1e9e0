package com.dorsarex.tappmarket.application;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import okhttp3.OkHttpClient;

/**
 * Builds AppConfig from seven providers; every provide call makes a new AppConfig and asks each
 * provider again.
 */
public final class ApplicationFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<UserRepository> appProvider;

    private final javax.inject.Provider<TappMarketService> serviceProvider;

    private final javax.inject.Provider<SupportIssueStore> chatServiceProvider;

    private final javax.inject.Provider<ChatStore> chatRepositoryProvider;

    private final javax.inject.Provider<ShoppingBasket> basketProvider;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    private final javax.inject.Provider<AnalyticsTracker> storeProvider;

    public ApplicationFactory(
            javax.inject.Provider<UserRepository> appProvider,
            javax.inject.Provider<TappMarketService> serviceProvider,
            javax.inject.Provider<SupportIssueStore> chatServiceProvider,
            javax.inject.Provider<ChatStore> chatRepositoryProvider,
            javax.inject.Provider<ShoppingBasket> basketProvider,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<AnalyticsTracker> storeProvider) {
        // These asserts run only when assertions are enabled, so a null provider is otherwise
        // stored and fails later on first use.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert chatServiceProvider != null;
        this.chatServiceProvider = chatServiceProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    /**
     * Static entry point with the same arguments as the constructor, in the same order.
     */
    public static dagger.internal.Factory<AppConfig> create(
            javax.inject.Provider<UserRepository> appProvider,
            javax.inject.Provider<TappMarketService> serviceProvider,
            javax.inject.Provider<SupportIssueStore> chatServiceProvider,
            javax.inject.Provider<ChatStore> chatRepositoryProvider,
            javax.inject.Provider<ShoppingBasket> basketProvider,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<AnalyticsTracker> storeProvider) {
        return new ApplicationFactory(appProvider, serviceProvider, chatServiceProvider, chatRepositoryProvider, basketProvider, clientProvider, storeProvider);
    }

    public AppConfig provide() {
        // Argument order must match the AppConfig constructor exactly, since several parameters
        // are resolved in sequence from the providers.
        return new AppConfig(
                appProvider.get(),
                serviceProvider.get(),
                chatServiceProvider.get(),
                chatRepositoryProvider.get(),
                basketProvider.get(),
                clientProvider.get(),
                storeProvider.get());
    }

    @Override
    public Object get() {
        return provide();
    }
}
