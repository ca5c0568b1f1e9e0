/*
 * Supplies OrderStatusPresenter instances for injection by asking ShoppingBasketModule to build
 * one. The module receives a TappMarketService and a UserRepository, both taken from their
 * providers on each get call. The module and both providers are fixed at construction, and a null
 * result from the module is rejected.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class OrderManagerFactory implements Factory<OrderStatusPresenter> {
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final ShoppingBasketModule module;

    public OrderManagerFactory(ShoppingBasketModule module, Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider) {
        // These asserts only run with assertions enabled; otherwise a null argument is stored and
        // only fails later, when get dereferences it.
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderStatusPresenter get() {
        // Each call asks both providers and the module again, so nothing is cached here; whether
        // the same objects come back depends on the providers.
        return checkNotNull(module.provideOrderManager(serviceProvider.get(), userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderStatusPresenter> create(ShoppingBasketModule module,
                                                       Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider) {
        return new OrderManagerFactory(module, serviceProvider, userRepositoryProvider);
    }

}
