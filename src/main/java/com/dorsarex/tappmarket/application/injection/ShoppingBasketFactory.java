/*
 * Supplies a ShoppingBasket on each call. It asks the service provider for a TappMarketService and
 * passes it to AppModule.provideShoppingBasket, then rejects a null result with a
 * NullPointerException carrying the Dagger message. This class caches nothing, so whether baskets
 * share one service depends on that provider.
 */
package com.dorsarex.tappmarket.application.injection;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

public final class ShoppingBasketFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<TappMarketService> serviceProvider;

    public ShoppingBasketFactory(AppModule module, javax.inject.Provider<TappMarketService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static dagger.internal.Factory<ShoppingBasket> create(AppModule module,
                                                 javax.inject.Provider<TappMarketService> serviceProvider) {
        return new ShoppingBasketFactory(module, serviceProvider);
    }

    public ShoppingBasket provide() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideShoppingBasket(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
