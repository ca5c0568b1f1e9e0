/*
 * Stateless singleton Func1 that pulls the orders field out of a ShippableOrderStatus;
 * processOrderRequest applies it to the loaded sale just before ProductListMapper.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;

import rx.functions.Func1;

final class OrderListMapper implements Func1 {
    private static final OrderListMapper instance;

    static {
        instance = new OrderListMapper();
    }

    private OrderListMapper() {
        super();
    }

    public Object call(Object object) {
        return ((ShippableOrderStatus) object).orders;
    }

    public static Func1 getInstance() {
        return OrderListMapper.instance;
    }
}
