/*
 * Hands out the CheckoutTracker stored in the OrderModule. The module returns the same object on
 * every call, so repeated get() calls yield that one tracker, and a null tracker throws.
 */
package com.dorsarex.tappmarket.ui.products.order;

public final class RepositoryProviderFactory implements dagger.internal.Factory<CheckoutTracker> {
    private final OrderModule module;

    public RepositoryProviderFactory(OrderModule orderModule) {
        assert orderModule != null;
        this.module = orderModule;
    }

    public static dagger.internal.Factory<CheckoutTracker> create(OrderModule orderModule) {
        return new RepositoryProviderFactory(orderModule);
    }

    public CheckoutTracker get() {
        return dagger.internal.Preconditions.checkNotNull(
                this.module.provideRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
