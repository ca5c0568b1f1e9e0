/*
 * Supplies the OrderStatusPresenter by calling OrderModule.provideDb with a TappMarketService and
 * a UserRepository, both taken from their providers at each get(). DaggerOrderComponent wraps this
 * factory in DoubleCheck, so the module is reached once per component and the activity, summary
 * and payment-method screens share the result.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class DbProviderFactory implements dagger.internal.Factory<OrderStatusPresenter> {
    private final OrderModule module;
    private final javax.inject.Provider<TappMarketService> serviceProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * The argument order is module, service provider, then user repository provider, matching
     * create. The asserts run only when assertions are enabled.
     */
    public DbProviderFactory(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider, javax.inject.Provider<UserRepository> userRepositoryProvider) {
        assert orderModule != null;
        this.module = orderModule;
        assert tappMarketServiceProvider != null;
        this.serviceProvider = tappMarketServiceProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static dagger.internal.Factory<OrderStatusPresenter> create(OrderModule orderModule, javax.inject.Provider<TappMarketService> tappMarketServiceProvider, javax.inject.Provider<UserRepository> userRepositoryProvider) {
        return new DbProviderFactory(orderModule, tappMarketServiceProvider, userRepositoryProvider);
    }

    public OrderStatusPresenter get() {
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideDb(this.serviceProvider.get(), this.userRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
