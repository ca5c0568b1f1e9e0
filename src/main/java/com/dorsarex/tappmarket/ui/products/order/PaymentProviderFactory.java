/*
 * Supplies a PaymentInfoSource by taking the BehaviorSubject<OrderEvent> from its provider and
 * handing it to OrderModule.providePaymentMethod. DaggerOrderComponent gives it the
 * DoubleCheck-wrapped subject provider, so the source reads the same subject the summary fragment
 * receives.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

public final class PaymentProviderFactory implements dagger.internal.Factory<PaymentInfoSource> {
    private final OrderModule module;
    private final javax.inject.Provider<BehaviorSubject<OrderEvent>> subjectProvider;

    public PaymentProviderFactory(OrderModule orderModule, javax.inject.Provider<BehaviorSubject<OrderEvent>> orderEventSubjectProvider) {
        assert orderModule != null;
        this.module = orderModule;
        assert orderEventSubjectProvider != null;
        this.subjectProvider = orderEventSubjectProvider;
    }

    public static dagger.internal.Factory<PaymentInfoSource> create(OrderModule orderModule, javax.inject.Provider<BehaviorSubject<OrderEvent>> orderEventSubjectProvider) {
        return new PaymentProviderFactory(orderModule, orderEventSubjectProvider);
    }

    /**
     * Each get() asks subjectProvider first, so the subject exists before the payment source that
     * wraps it.
     */
    public PaymentInfoSource get() {
        return dagger.internal.Preconditions.checkNotNull(
                this.module.providePaymentMethod(this.subjectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
