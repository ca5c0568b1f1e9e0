package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds a new OrderConfirmationPresenter on each get(); any caching is done by the component
 * wrapper.
 */
public final class DeliveryProviderFactory implements a.a.b_2<OrderConfirmationContract.Presenter> {
    private final OrderModule module;
    private final javax.a.a_2<TappMarketService> service;

    public DeliveryProviderFactory(OrderModule orderModule, javax.a.a_2<TappMarketService> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
    }

    public static a.a.b_2<OrderConfirmationContract.Presenter> create(OrderModule orderModule, javax.a.a_2<TappMarketService> provider) {
        return new DeliveryProviderFactory(orderModule, provider);
    }

    public OrderConfirmationContract.Presenter get() {
        // Resolves the service at get() time and rejects a null presenter from the module.
        return a.a.d.a(
                this.module.provideDelivery(this.service.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderConfirmationContract.Presenter b() {
        return get();
    }
}
