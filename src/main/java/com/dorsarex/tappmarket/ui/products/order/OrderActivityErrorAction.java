/*
 * Stateless singleton Rx error handler that hands every Throwable to
 * OrderActivity.ignoreStatusError, so one shared instance serves all subscriptions.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class OrderActivityErrorAction implements Action1<Throwable> {

    private static final OrderActivityErrorAction instance = new OrderActivityErrorAction();

    private OrderActivityErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        OrderActivity.ignoreStatusError(throwable);
    }
}
