package com.dorsarex.tappmarket.shoppingBasket.ui;

import rx.functions.Action1;

/**
 * Stateless sync error callback kept as one shared instance; non-Throwable values fail the cast.
 */
final class ShoppingBasketSyncErrorHandler implements Action1 {

    private static final ShoppingBasketSyncErrorHandler instance = new ShoppingBasketSyncErrorHandler();

    private ShoppingBasketSyncErrorHandler () {}

    public static Action1 getInstance() { return instance; }

    @Override
    public void call(Object throwable) { /* errors are ignored here, as in the fragment's own handlers */ }

}
