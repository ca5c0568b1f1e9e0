package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds an OrderStatusPresenter from the service and user repository; a new one on each get()
 * unless wrapped.
 */
public final class DbProviderFactory implements dagger.internal.Factory<OrderStatusPresenter> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> service;
    private final javax.inject.Provider<UserRepository> appConfig;

    public DbProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider, javax.inject.Provider<UserRepository> provider2) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
        assert provider2 != null;
        this.appConfig = provider2;
    }

    public static dagger.internal.Factory<OrderStatusPresenter> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> provider, javax.inject.Provider<UserRepository> provider2) {
        return new DbProviderFactory(orderModule, provider, provider2);
    }

    public OrderStatusPresenter get() {
        // Both providers are read at get() time; a null result from the module throws with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideDb(this.service.get(), this.appConfig.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
