/*
 * Builds a ShoppingBasket through OrderModule.provideBasket, taking a TappMarketService from its
 * provider on each get(). DaggerOrderComponent wraps this factory in DoubleCheck, so only the
 * first get() reaches the module.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

public final class BasketProviderFactory implements dagger.internal.Factory<ShoppingBasket> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> serviceProvider;

    /**
     * The assert checks run only when assertions are enabled. Otherwise a null argument shows up
     * later, as a NullPointerException inside get().
     */
    public BasketProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider) {
        assert orderModule != null;
        this.module = orderModule;
        assert tappMarketServiceProvider != null;
        this.serviceProvider = tappMarketServiceProvider;
    }

    public static dagger.internal.Factory<ShoppingBasket> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider) {
        return new BasketProviderFactory(orderModule, tappMarketServiceProvider);
    }

    public ShoppingBasket get() {
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideBasket(this.serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
