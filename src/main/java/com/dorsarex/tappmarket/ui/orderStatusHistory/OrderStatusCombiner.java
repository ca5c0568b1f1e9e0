/*
 * Zips the three order-status streams into one OrderStatusDetails; the argument order must match
 * the zip sources (status, then balance, then user), or the casts throw ClassCastException.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func3;

final class OrderStatusCombiner implements Func3 {
    private static final OrderStatusCombiner instance = new OrderStatusCombiner();

    private OrderStatusCombiner() {
    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object arg1, Object arg2, Object arg3) {
        return new OrderStatusHistoryView.OrderStatusDetails((ShippableOrderStatus) arg1, (Balance) arg2, (User) arg3);
    }
}
