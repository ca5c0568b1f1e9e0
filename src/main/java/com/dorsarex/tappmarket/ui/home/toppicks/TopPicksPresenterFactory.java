package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get, each with fresh values from the three providers; the null
 * checks are asserts, so they run only when assertions are enabled.
 */
public final class TopPicksPresenterFactory implements Factory<TopPicksPresenter> {

    private final Provider<TappMarketService> serviceProvider;
    private final Provider<UserRepository> sessionProvider;
    private final Provider<CatalogRepository> dataSourceProvider;

    public TopPicksPresenterFactory(Provider<TappMarketService> serviceProvider, Provider<UserRepository> sessionProvider, Provider<CatalogRepository> dataSourceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<TopPicksPresenter> create(Provider<TappMarketService> serviceProvider, Provider<UserRepository> sessionProvider, Provider<CatalogRepository> dataSourceProvider) {
        return new TopPicksPresenterFactory(serviceProvider, sessionProvider, dataSourceProvider);
    }

    public TopPicksPresenter newInstance() {
        return new TopPicksPresenter(serviceProvider.get(), sessionProvider.get(), dataSourceProvider.get());
    }

    @Override
    public TopPicksPresenter get() {
        return newInstance();
    }
}
