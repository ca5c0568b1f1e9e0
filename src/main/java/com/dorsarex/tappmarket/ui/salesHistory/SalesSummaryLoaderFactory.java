/*
 * Dagger-style Factory that asks SalesSummaryModule for a SalesSummaryLoader on each get(),
 * passing it a TappMarketService taken from the Provider at call time. The result is checked, so a
 * null loader fails here with a message instead of reaching the injection target.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesSummaryLoaderFactory implements Factory<SalesSummaryLoader> {

    private final SalesSummaryModule module;
    private final Provider<TappMarketService> serviceProvider;

    public SalesSummaryLoaderFactory(SalesSummaryModule module,
            Provider<TappMarketService> serviceProvider) {
        // These asserts run only when JVM assertions are enabled.
        assert (module != null);
        this.module = module;
        assert (serviceProvider != null);
        this.serviceProvider = serviceProvider;
    }

    public static Factory<SalesSummaryLoader> create(SalesSummaryModule module,
            Provider<TappMarketService> serviceProvider) {
        return new SalesSummaryLoaderFactory(module, serviceProvider);
    }

    public SalesSummaryLoader createSalesSummaryLoader() {
        return Preconditions.checkNotNull(module.provideSalesSummaryLoader(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SalesSummaryLoader get() {
        return createSalesSummaryLoader();
    }
}
