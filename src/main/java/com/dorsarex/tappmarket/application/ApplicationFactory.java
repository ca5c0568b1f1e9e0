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
public final class ApplicationFactory implements a.a.b_2 {
    private final javax.a.a_2<UserRepository> appProvider;

    private final javax.a.a_2<TappMarketService> serviceProvider;

    private final javax.a.a_2<SupportIssueStore> chatServiceProvider;

    private final javax.a.a_2<ChatStore> chatRepositoryProvider;

    private final javax.a.a_2<ShoppingBasket> basketProvider;

    private final javax.a.a_2<OkHttpClient> clientProvider;

    private final javax.a.a_2<AnalyticsTracker> storeProvider;

    public ApplicationFactory(
            javax.a.a_2<UserRepository> appProvider,
            javax.a.a_2<TappMarketService> serviceProvider,
            javax.a.a_2<SupportIssueStore> chatServiceProvider,
            javax.a.a_2<ChatStore> chatRepositoryProvider,
            javax.a.a_2<ShoppingBasket> basketProvider,
            javax.a.a_2<OkHttpClient> clientProvider,
            javax.a.a_2<AnalyticsTracker> storeProvider) {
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
    public static a.a.b_2<AppConfig> create(
            javax.a.a_2<UserRepository> appProvider,
            javax.a.a_2<TappMarketService> serviceProvider,
            javax.a.a_2<SupportIssueStore> chatServiceProvider,
            javax.a.a_2<ChatStore> chatRepositoryProvider,
            javax.a.a_2<ShoppingBasket> basketProvider,
            javax.a.a_2<OkHttpClient> clientProvider,
            javax.a.a_2<AnalyticsTracker> storeProvider) {
        return new ApplicationFactory(appProvider, serviceProvider, chatServiceProvider, chatRepositoryProvider, basketProvider, clientProvider, storeProvider);
    }

    public AppConfig provide() {
        // Argument order must match the AppConfig constructor exactly, since several parameters
        // are resolved in sequence from the providers.
        return new AppConfig(
                appProvider.b(),
                serviceProvider.b(),
                chatServiceProvider.b(),
                chatServiceProvider.b(),
                chatRepositoryProvider.b(),
                basketProvider.b(),
                clientProvider.b(),
                storeProvider.b());
    }

    @Override
    public Object b() {
        return provide();
    }
}
