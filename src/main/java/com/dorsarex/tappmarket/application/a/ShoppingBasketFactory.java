package com.dorsarex.tappmarket.application.a;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

/**
 * Provider for the shopping basket; each call makes a new ShoppingBasket over the service it
 * resolves.
 */
public final class ShoppingBasketFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<TappMarketService> serviceProvider;

    public ShoppingBasketFactory(AppModule module, javax.a.a_2<TappMarketService> serviceProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static a.a.b_2<ShoppingBasket> create(AppModule module,
                                                 javax.a.a_2<TappMarketService> serviceProvider) {
        return new ShoppingBasketFactory(module, serviceProvider);
    }

    public ShoppingBasket provide() {
        // A null basket from the module is rejected here rather than returned.
        return a.a.d.a(
                module.provideShoppingBasket(serviceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
