/*
 * Rx callback that casts each emitted item to OrderStatusPresenter.OrderStatusState and passes it
 * to the fragment's updateTotalsState, so the source it subscribes to must emit only such states.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;

import rx.functions.Action1;

final class ShoppingBasketOrderUpdateAction implements Action1 {

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketOrderUpdateAction(ShoppingBasketFragment fragment) { this.fragment = fragment; }

    public static Action1 create(ShoppingBasketFragment fragment) { return new ShoppingBasketOrderUpdateAction(fragment); }

    @Override
    public void call(Object state) { this.fragment.updateTotalsState((OrderStatusPresenter.OrderStatusState) state); }

}
