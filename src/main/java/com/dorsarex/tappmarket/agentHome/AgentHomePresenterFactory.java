/*
 * Builds AgentHomePresenter instances from a user-repository provider and a market-service
 * provider; it caches nothing, so each get() reads both providers and returns a new presenter.
 */
package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class AgentHomePresenterFactory implements dagger.internal.Factory<AgentHomePresenter> {
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<TappMarketService> tappServiceProvider;

    public AgentHomePresenterFactory(javax.inject.Provider<UserRepository> userRepositoryProvider,
                                     javax.inject.Provider<TappMarketService> tappServiceProvider) {
        // Enforced only when assertions are enabled.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert tappServiceProvider != null;
        this.tappServiceProvider = tappServiceProvider;
    }

    /**
     * Caching is left to the caller, as the component does by wrapping this factory.
     */
    public AgentHomePresenter get() {
        return new AgentHomePresenter(
                userRepositoryProvider.get(),
                tappServiceProvider.get());
    }

    /**
     * Static entry the component uses; same as calling the constructor.
     */
    public static dagger.internal.Factory<AgentHomePresenter> create(
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<TappMarketService> tappServiceProvider) {
        return
                new AgentHomePresenterFactory(userRepositoryProvider, tappServiceProvider);
    }
}
