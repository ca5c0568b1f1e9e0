package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds a new presenter on each call from the current values of both service providers, so the
 * factory itself keeps no instance.
 */
public final class AgentHomePresenterFactory implements a.a.b_2<AgentHomePresenter> {
    private final javax.a.a_2<UserRepository> userServiceProvider;
    private final javax.a.a_2<TappMarketService> tappServiceProvider;

    public AgentHomePresenterFactory(javax.a.a_2<UserRepository> userServiceProvider,
                                     javax.a.a_2<TappMarketService> tappServiceProvider) {
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert tappServiceProvider != null;
        this.tappServiceProvider = tappServiceProvider;
    }

    /**
     * Each call makes a separate presenter; any sharing comes from the wrapper the component puts
     * around this factory.
     */
    public AgentHomePresenter get() {
        return new AgentHomePresenter(
                userServiceProvider.b(),
                tappServiceProvider.b());
    }

    @Override public AgentHomePresenter b() {
        return get();
    }

    public static a.a.b_2<AgentHomePresenter> create(
            javax.a.a_2<UserRepository> userServiceProvider,
            javax.a.a_2<TappMarketService> tappServiceProvider) {
        return
                new AgentHomePresenterFactory(userServiceProvider, tappServiceProvider);
    }
}
