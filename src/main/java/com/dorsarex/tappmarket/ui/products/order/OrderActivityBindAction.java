/*
 * Rx action that passes each OrderEvent it receives to the held OrderActivity's logOrder, keeping
 * a strong reference to that activity while the action is reachable.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class OrderActivityBindAction implements Action1<OrderEvent> {

    private final OrderActivity activity;

    private OrderActivityBindAction(OrderActivity activity) {
        this.activity = activity;
    }

    public static Action1<OrderEvent> create(OrderActivity activity) {
        return new OrderActivityBindAction(activity);
    }

    @Override
    public void call(OrderEvent event) {
        activity.logOrder(event);
    }
}
