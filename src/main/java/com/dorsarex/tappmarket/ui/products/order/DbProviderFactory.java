package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds an OrderStatusPresenter from the service and user repository; a new one on each get()
 * unless wrapped.
 */
public final class DbProviderFactory implements a.a.b_2<OrderStatusPresenter> {
    private final OrderModule module;
    private final javax.a.a_2<TappMarketService> service;
    private final javax.a.a_2<UserRepository> appConfig;

    public DbProviderFactory(OrderModule orderModule, javax.a.a_2<TappMarketService> provider, javax.a.a_2<UserRepository> provider2) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.service = provider;
        assert provider2 != null;
        this.appConfig = provider2;
    }

    public static a.a.b_2<OrderStatusPresenter> create(OrderModule orderModule, javax.a.a_2<TappMarketService> provider, javax.a.a_2<UserRepository> provider2) {
        return new DbProviderFactory(orderModule, provider, provider2);
    }

    public OrderStatusPresenter get() {
        // Both providers are read at get() time; a null result from the module throws with this
        // message.
        return a.a.d.a(
                this.module.provideDb(this.service.b(), this.appConfig.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderStatusPresenter b() {
        return get();
    }
}
