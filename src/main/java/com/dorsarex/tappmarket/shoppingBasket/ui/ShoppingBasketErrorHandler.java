package com.dorsarex.tappmarket.shoppingBasket.ui;

import rx.functions.Action1;

/**
 * Stateless error callback shared by every subscription; the value must be a Throwable or the cast
 * fails.
 */
final class ShoppingBasketErrorHandler implements Action1 {

    private static final ShoppingBasketErrorHandler instance = new ShoppingBasketErrorHandler();

    private ShoppingBasketErrorHandler () { }

    public static Action1 getInstance() { return instance; }

    @Override
    public void call(Object throwable) { /* errors are ignored here, as in the fragment's own handlers */ }

}
