/*
 * Holds the user id and physical flag so the order-status chain can flatMap the consumer Boolean
 * into the presenter's loadOrderStatus request.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import rx.functions.Func1;

final class LoadOrderStatusFunc implements Func1 {
    private final OrderStatusHistoryPresenter presenter;
    private final String userId;
    private final boolean physical;

    private LoadOrderStatusFunc(OrderStatusHistoryPresenter presenter, String userId, boolean physical) {
        this.presenter = presenter;
        this.userId = userId;
        this.physical = physical;
    }

    public static Func1 create(OrderStatusHistoryPresenter presenter, String userId, boolean physical) {
        return new LoadOrderStatusFunc(presenter, userId, physical);
    }

    @Override
    public Object call(Object arg) {
        // The cast relies on upstream emitting a non-null Boolean, as IsConsumerFunc does; a null
        // would throw when loadOrderStatus unboxes it.
        return presenter.loadOrderStatus(userId, physical, (Boolean) arg);
    }
}
