/*
 * Rx callback that passes each emitted item, cast to a raw List, to the fragment's showItems; a
 * non-list item throws ClassCastException.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import java.util.List;

import rx.functions.Action1;

final class ShoppingBasketListAction implements Action1 {

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketListAction(ShoppingBasketFragment fragment) { this.fragment = fragment; }

    public static Action1 create(ShoppingBasketFragment fragment) { return new ShoppingBasketListAction(fragment); }

    @Override
    public void call(Object products) {this.fragment.showItems((List) products);}
}
