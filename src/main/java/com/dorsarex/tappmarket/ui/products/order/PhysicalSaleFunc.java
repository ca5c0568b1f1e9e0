/*
 * Func1 that binds a presenter and an order id, so that each incoming value, a Void from the order
 * request, becomes presenter.requestPhysicalSale for that id; processOrderRequest uses it with
 * flatMap.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Func1;

final class PhysicalSaleFunc implements Func1 {
    private final OrderConfirmationPresenter presenter;
    private final String orderId;

    private PhysicalSaleFunc(OrderConfirmationPresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    public Object call(Object object) {
        return this.presenter.requestPhysicalSale(this.orderId, ((Void) object));
    }

    public static Func1 create(OrderConfirmationPresenter presenter, String orderId) {
        return new PhysicalSaleFunc(presenter, orderId);
    }
}
