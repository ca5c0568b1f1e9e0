/*
 * Rx callback that casts each emitted item to UserBasketPair, as produced by
 * ShoppingBasketDataLoader, and hands it to the fragment's onOrderCheck.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import rx.functions.Action1;

final class ShoppingBasketUserBasketAction implements Action1{

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketUserBasketAction (ShoppingBasketFragment fragment) { this.fragment = fragment; }

    public static Action1 create(ShoppingBasketFragment fragment) { return new ShoppingBasketUserBasketAction(fragment); }

    @Override
    public void call(Object pair) {this.fragment.onOrderCheck((ShoppingBasketDataLoader.UserBasketPair)pair);}

}
