/*
 * Dagger factory that asks OrderModule.provideSubject for a BehaviorSubject of OrderEvent on every
 * get call and passes the result through checkNotNull.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.subjects.BehaviorSubject;

/**
 * Provides the order event subject from OrderModule; sharing one instance is up to the component,
 * which wraps this factory in DoubleCheck.
 */
public final class SubjectProviderFactory implements dagger.internal.Factory<BehaviorSubject<OrderEvent>> {
    private final OrderModule module;

    public SubjectProviderFactory(OrderModule orderModule) {
        assert orderModule != null;
        this.module = orderModule;
    }

    public static dagger.internal.Factory<BehaviorSubject<OrderEvent>> create(OrderModule orderModule) {
        return new SubjectProviderFactory(orderModule);
    }

    public BehaviorSubject<OrderEvent> get() {
        // A null from the module throws NullPointerException with this message, instead of handing
        // null to an injected field.
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideSubject(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
