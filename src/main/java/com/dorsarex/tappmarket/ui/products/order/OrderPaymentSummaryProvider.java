/*
 * Supplies payment info by turning each OrderEvent of a fixed observable into an
 * OrderPaymentSummary.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.payment.PaymentInfo;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.Observable;

class OrderPaymentSummaryProvider implements PaymentInfoSource {

    private final Observable<OrderEvent> orders;

    OrderPaymentSummaryProvider(Observable<OrderEvent> orders) {
        this.orders = orders;
    }

    @Override
    public Observable<PaymentInfo> fetchPaymentInfo(String id) {
        // The id argument is ignored; every call maps the same orders stream, creating a new
        // summary per emitted event.
        return orders.map(PaymentSummaryFactory.getInstance());
    }
}
