package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds a new OrderConfirmationPresenter on each get(); any caching is done by the component
 * wrapper.
 */
public final class DeliveryProviderFactory implements dagger.internal.Factory<OrderConfirmationContract.OrderConfirmationPresenter> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> service;

    public DeliveryProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
    }

    public static dagger.internal.Factory<OrderConfirmationContract.OrderConfirmationPresenter> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider) {
        return new DeliveryProviderFactory(orderModule, provider);
    }

    public OrderConfirmationContract.OrderConfirmationPresenter get() {
        // Resolves the service at get() time and rejects a null presenter from the module.
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideDelivery(this.service.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
