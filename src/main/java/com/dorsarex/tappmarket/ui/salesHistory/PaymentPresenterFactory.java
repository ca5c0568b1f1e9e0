/*
 * Dagger-style Factory that builds a new PaymentHistoryPresenter on every get(). It takes a
 * TappMarketService from the injected Provider when get() is called, not when the factory is
 * constructed.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentHistoryPresenter> {

    private final Provider<TappMarketService> serviceProvider;

    public PaymentPresenterFactory(Provider<TappMarketService> serviceProvider) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null provider is
        // accepted here and fails later, in createPresenter.
        assert (serviceProvider != null);
        this.serviceProvider = serviceProvider;
    }

    public static Factory<PaymentHistoryPresenter> create(Provider<TappMarketService> serviceProvider) {
        return new PaymentPresenterFactory(serviceProvider);
    }

    public PaymentHistoryPresenter createPresenter() {
        return new PaymentHistoryPresenter(serviceProvider.get());
    }

    @Override
    public PaymentHistoryPresenter get() {
        return createPresenter();
    }
}
