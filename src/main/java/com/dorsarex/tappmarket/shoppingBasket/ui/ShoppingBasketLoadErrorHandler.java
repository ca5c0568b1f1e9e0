package com.dorsarex.tappmarket.shoppingBasket.ui;

import rx.functions.Action1;

/**
 * Shared stateless load error callback; the emitted value must be a Throwable.
 */
final class ShoppingBasketLoadErrorHandler implements Action1 {

    private static final ShoppingBasketLoadErrorHandler instance = new ShoppingBasketLoadErrorHandler();

    private ShoppingBasketLoadErrorHandler () { }

    public static Action1 getInstance() { return instance; }

    @Override
    public void call(Object throwable) { /* errors are ignored here, as in the fragment's own handlers */ }

}
