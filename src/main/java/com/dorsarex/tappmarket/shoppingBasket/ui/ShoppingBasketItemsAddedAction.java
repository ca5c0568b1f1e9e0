/*
 * Rx callback that casts each emitted item to OrderEvent and hands it to the fragment's
 * updateTotals; an item of any other type fails with ClassCastException.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.ui.products.order.OrderEvent;

import rx.functions.Action1;

final class ShoppingBasketItemsAddedAction implements Action1 {

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketItemsAddedAction (ShoppingBasketFragment fragment) { this.fragment = fragment; }

    public static Action1 create(ShoppingBasketFragment fragment) { return new ShoppingBasketItemsAddedAction(fragment); }

    @Override
    public void call(Object event) {this.fragment.updateTotals((OrderEvent)event);}

}
