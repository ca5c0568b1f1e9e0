/*
 * Adapts BusTicketModule.providePresenter as a Dagger factory. Each get() pulls the current
 * subject and user repository from their providers and asks the module for a new
 * ProductBalanceSource. Repeated calls build new instances, so the component wraps this factory in
 * DoubleCheck to keep only one.
 */
package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.busTickets.payment.ProductBalanceSource;
import com.dorsarex.tappmarket.models.products.Product;

import rx.subjects.BehaviorSubject;

public final class BusTicketPresenterFactory implements dagger.internal.Factory {
    private final BusTicketModule module;
    private final javax.inject.Provider<BehaviorSubject<Product>> subjectProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
     * provider fails on the first provide().
     */
    public BusTicketPresenterFactory(BusTicketModule module, javax.inject.Provider<BehaviorSubject<Product>> subjectProvider, javax.inject.Provider<UserRepository> userRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static dagger.internal.Factory<ProductBalanceSource> create(BusTicketModule module, javax.inject.Provider<BehaviorSubject<Product>> subjectProvider, javax.inject.Provider<UserRepository> userRepositoryProvider) {
        return new BusTicketPresenterFactory(module, subjectProvider, userRepositoryProvider);
    }

    public ProductBalanceSource provide() {
        // Both dependencies are read at call time, so the balance source receives whatever subject
        // the subject provider returns at that moment.
        final ProductBalanceSource balanceSource = module.providePresenter(subjectProvider.get(), userRepositoryProvider.get());
        return dagger.internal.Preconditions.checkNotNull(balanceSource, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Raw Factory contract: get() returns an Object that callers cast to ProductBalanceSource.
     */
    @Override public Object get() {
        return provide();
    }
}
