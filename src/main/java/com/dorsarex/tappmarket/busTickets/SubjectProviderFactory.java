package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.models.products.Product;

import rx.subjects.BehaviorSubject;

/**
 * Supplies the product BehaviorSubject from the module; with no caching around it, each call
 * yields a new subject.
 */
public final class SubjectProviderFactory implements a.a.b_2 {
    private final BusTicketModule module;

    public SubjectProviderFactory(BusTicketModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.b_2<BehaviorSubject<Product>> create(BusTicketModule module) {
        return new SubjectProviderFactory(module);
    }

    public BehaviorSubject<Product> provide() {
        final BehaviorSubject<Product> productBehaviorSubject = module.provideSubject();
        // The module must never return null; a null fails here with the message.
        return a.a.d.a(productBehaviorSubject, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object b() {
        return provide();
    }


}
