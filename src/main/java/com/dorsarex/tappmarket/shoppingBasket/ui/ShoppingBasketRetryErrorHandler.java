package com.dorsarex.tappmarket.shoppingBasket.ui;

import rx.functions.Action1;

/**
 * Shared stateless retry error callback; a non-Throwable value fails the cast.
 */
final class ShoppingBasketRetryErrorHandler implements Action1 {

    private static final ShoppingBasketRetryErrorHandler instance = new ShoppingBasketRetryErrorHandler();

    private ShoppingBasketRetryErrorHandler () {}

    public static Action1 getInstance() { return instance; }

    @Override
    public void call(Object throwable) { /* errors are ignored here, as in the fragment's own handlers */ }

}
