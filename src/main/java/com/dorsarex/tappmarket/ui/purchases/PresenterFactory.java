/*
 * Builds a PurchaseHistoryPresenter on demand by taking a TappMarketService from its provider and
 * passing it to PresenterModule.providePresenter. Nothing is cached, so each get makes a new
 * presenter.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<PurchaseHistoryPresenter> {
    private final PresenterModule module;

    private final Provider<TappMarketService> serviceProvider;

    public PresenterFactory(PresenterModule module, Provider<TappMarketService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<PurchaseHistoryPresenter> create(PresenterModule module, Provider<TappMarketService> serviceProvider) {
        return new PresenterFactory(module, serviceProvider);
    }

    @Override
    public PurchaseHistoryPresenter get() {
        // The service provider is read on each get. A null presenter from the module throws
        // NullPointerException with the message below.
        return
                Preconditions.checkNotNull(
                    module.providePresenter(
                            serviceProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
    }
}
