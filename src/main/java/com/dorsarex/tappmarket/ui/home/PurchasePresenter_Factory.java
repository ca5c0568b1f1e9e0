/*
 * Creates a PurchasePresenter from a TappMarketService provider. Every get builds a new presenter;
 * DaggerHomeComponent wraps this factory so that one instance is shared.
 */
package com.dorsarex.tappmarket.ui.home;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
    private final Provider<TappMarketService> serviceProvider;

    public PurchasePresenter_Factory(Provider<TappMarketService> serviceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<PurchasePresenter> create(Provider<TappMarketService> serviceProvider) {
        return new PurchasePresenter_Factory(serviceProvider);
    }

    public PurchasePresenter createPresenter() {
        // The service is resolved when the presenter is created, not when a request is made.
        return new PurchasePresenter(this.serviceProvider.get());
    }

    @Override
    public PurchasePresenter get() {
        return this.createPresenter();
    }
}
