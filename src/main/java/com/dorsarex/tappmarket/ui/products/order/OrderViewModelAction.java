/*
 * Adapts the activity's logOrder method to an RxJava Action1, so each OrderEvent emitted to a
 * subscriber built with it goes to the activity given to create.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

/**
 * Tracks each order event of the checkout as it arrives.
 */
final class OrderViewModelAction implements Action1<OrderEvent> {
    private final OrderActivity activity;

    private OrderViewModelAction(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(OrderEvent orderEvent) {
        activity.logOrder(orderEvent);
    }

    public static Action1<OrderEvent> create(OrderActivity activity) {
        return new OrderViewModelAction(activity);
    }
}
