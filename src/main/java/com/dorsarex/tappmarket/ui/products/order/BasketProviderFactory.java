package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

/**
 * Builds a new ShoppingBasket on each get(); any caching is done by the component wrapper.
 */
public final class BasketProviderFactory implements dagger.internal.Factory<ShoppingBasket> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> service;

    public BasketProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
    }

    public static dagger.internal.Factory<ShoppingBasket> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider) {
        return new BasketProviderFactory(orderModule, provider);
    }

    public ShoppingBasket get() {
        // Resolves the service lazily at get() time, then rejects a null basket with this message.
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideBasket(this.service.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
