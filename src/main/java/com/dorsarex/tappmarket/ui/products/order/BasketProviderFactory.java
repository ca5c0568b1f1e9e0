package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

/**
 * Builds a new ShoppingBasket on each get(); any caching is done by the component wrapper.
 */
public final class BasketProviderFactory implements a.a.b_2<ShoppingBasket> {
    private final OrderModule module;
    private final javax.a.a_2<TappMarketService> service;

    public BasketProviderFactory(OrderModule orderModule, javax.a.a_2<TappMarketService> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
    }

    public static a.a.b_2<ShoppingBasket> create(OrderModule orderModule, javax.a.a_2<TappMarketService> provider) {
        return new BasketProviderFactory(orderModule, provider);
    }

    public ShoppingBasket get() {
        // Resolves the service lazily at get() time, then rejects a null basket with this message.
        return a.a.d.a(
                this.module.provideBasket(this.service.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShoppingBasket b() {
        return get();
    }
}
