/*
 * Stateless singleton Func1 that takes a ShippableOrderStatus.ShippableOrder and returns its
 * shippableOrderId; any other input throws ClassCastException. ProductListMapper passes it to
 * CollectionUtils.mapList.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;

import rx.functions.Func1;

final class OrderIdMapper implements Func1 {
    private static final OrderIdMapper instance;

    static {
        instance = new OrderIdMapper();
    }

    private OrderIdMapper() {
        super();
    }

    public Object call(Object object) {
        return ((ShippableOrderStatus.ShippableOrder) object).shippableOrderId;
    }

    public static Func1 getInstance() {
        return OrderIdMapper.instance;
    }
}
