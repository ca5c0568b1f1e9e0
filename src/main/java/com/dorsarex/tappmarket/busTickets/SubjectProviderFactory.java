/*
 * Adapts BusTicketModule.provideSubject as a Dagger factory. Every provide() or get() returns a
 * new, empty BehaviorSubject, so sharing one subject depends on the caller caching it.
 */
package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.models.products.Product;

import rx.subjects.BehaviorSubject;

public final class SubjectProviderFactory implements dagger.internal.Factory {
    private final BusTicketModule module;

    public SubjectProviderFactory(BusTicketModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<BehaviorSubject<Product>> create(BusTicketModule module) {
        return new SubjectProviderFactory(module);
    }

    public BehaviorSubject<Product> provide() {
        final BehaviorSubject<Product> productBehaviorSubject = module.provideSubject();
        // A null from the module throws NullPointerException here instead of reaching the balance
        // source.
        return dagger.internal.Preconditions.checkNotNull(productBehaviorSubject, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }


}
