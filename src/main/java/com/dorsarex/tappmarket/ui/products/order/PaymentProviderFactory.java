package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

/**
 * Builds the payment info source from the shared OrderEvent subject; a new source on each get()
 * unless wrapped.
 */
public final class PaymentProviderFactory implements a.a.b_2<PaymentInfoSource> {
    private final OrderModule module;
    private final javax.a.a_2<BehaviorSubject<OrderEvent>> subject;

    public PaymentProviderFactory(OrderModule orderModule, javax.a.a_2<BehaviorSubject<OrderEvent>> provider) {
        assert orderModule != null;
        this.module = orderModule;
        assert provider != null;
        this.subject = provider;
    }

    public static a.a.b_2<PaymentInfoSource> create(OrderModule orderModule, javax.a.a_2<BehaviorSubject<OrderEvent>> provider) {
        return new PaymentProviderFactory(orderModule, provider);
    }

    public PaymentInfoSource get() {
        // Resolves the subject at get() time and rejects a null source from the module.
        return a.a.d.a(
                this.module.providePaymentMethod(this.subject.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentInfoSource b() {
        return get();
    }
}
