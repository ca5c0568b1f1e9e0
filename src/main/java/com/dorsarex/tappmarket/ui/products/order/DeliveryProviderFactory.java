/*
 * Supplies the OrderConfirmationPresenter by passing the TappMarketService from its provider to
 * OrderModule.provideDelivery. Each get() reaches the module again; the single instance comes only
 * from the DoubleCheck wrapper in DaggerOrderComponent.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;

public final class DeliveryProviderFactory implements dagger.internal.Factory<OrderConfirmationContract.OrderConfirmationPresenter> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> serviceProvider;

    public DeliveryProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider) {
        assert orderModule != null;
        this.module = orderModule;
        assert tappMarketServiceProvider != null;
        this.serviceProvider = tappMarketServiceProvider;
    }

    public static dagger.internal.Factory<OrderConfirmationContract.OrderConfirmationPresenter> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider) {
        return new DeliveryProviderFactory(orderModule, tappMarketServiceProvider);
    }

    public OrderConfirmationContract.OrderConfirmationPresenter get() {
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideDelivery(this.serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
