/*
 * Dagger factory for TopPicksPresenter. Every get call builds a new presenter and fetches each of
 * the three dependencies from its provider at that moment, so no instance is cached here.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPicksPresenterFactory implements Factory<TopPicksPresenter> {

    private final Provider<TappMarketService> serviceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;

    public TopPicksPresenterFactory(Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider fails
        // later, inside newInstance.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
    }

    public static Factory<TopPicksPresenter> create(Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
        return new TopPicksPresenterFactory(serviceProvider, userRepositoryProvider, catalogRepositoryProvider);
    }

    /**
     * The arguments follow the constructor's order: service, user repository, catalog repository.
     */
    public TopPicksPresenter newInstance() {
        return new TopPicksPresenter(serviceProvider.get(), userRepositoryProvider.get(), catalogRepositoryProvider.get());
    }

    @Override
    public TopPicksPresenter get() {
        // Delegates so both entry points build presenters the same way.
        return newInstance();
    }
}
