/*
 * Shared stateless zip function for ShoppingBasketDataLoader: it casts its first argument to User
 * and its second to OrderEvent, then wraps them in a UserBasketPair, so argument order matters.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.products.order.OrderEvent;

import rx.functions.Func2;

final class UserBasketZipper implements Func2 {

    private static final UserBasketZipper instance = new UserBasketZipper();

    private UserBasketZipper () {}

    public static Func2 getInstance () { return instance; }

    @Override
    public Object call(Object user, Object basket) { return new ShoppingBasketDataLoader.UserBasketPair((User)user, (OrderEvent)basket); }
}
