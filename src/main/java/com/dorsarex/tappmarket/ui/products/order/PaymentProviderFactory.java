package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

/**
 * Builds the payment info source from the shared OrderEvent subject; a new source on each get()
 * unless wrapped.
 */
public final class PaymentProviderFactory implements dagger.internal.Factory<PaymentInfoSource> {
    private final OrderModule module;
    private final javax.inject.Provider<BehaviorSubject<OrderEvent>> subject;

    public PaymentProviderFactory(OrderModule orderModule, javax.inject.Provider<BehaviorSubject<OrderEvent>> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.subject = provider;
    }

    public static dagger.internal.Factory<PaymentInfoSource> create(OrderModule orderModule, javax.inject.Provider<BehaviorSubject<OrderEvent>> provider) {
        return new PaymentProviderFactory(orderModule, provider);
    }

    public PaymentInfoSource get() {
        // Resolves the subject at get() time and rejects a null source from the module.
        return dagger.internal.Preconditions.checkNotNull(
                this.module.providePaymentMethod(this.subject.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
