/*
 * Stateless singleton Rx mapping that wraps each OrderEvent in a new OrderPaymentSummary, shared
 * through getInstance instead of allocating one per stream.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfo;

import rx.functions.Func1;

final class PaymentSummaryFactory implements Func1<OrderEvent, PaymentInfo> {

    private static final PaymentSummaryFactory instance = new PaymentSummaryFactory();

    private PaymentSummaryFactory() {
    }

    public static Func1<OrderEvent, PaymentInfo> getInstance() {
        return instance;
    }

    @Override
    public PaymentInfo call(OrderEvent order) {
        return new OrderPaymentSummary(order);
    }
}
