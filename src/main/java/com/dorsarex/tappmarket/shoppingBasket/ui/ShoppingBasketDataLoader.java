/*
 * Pairs the current user with basket events as UserBasketPair values, zipping two observables and
 * using UserBasketZipper to build each pair.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.products.order.OrderEvent;

import rx.Observable;

public class ShoppingBasketDataLoader {

    private final com.dorsarex.tappmarket.application.UserRepository application;

    public ShoppingBasketDataLoader (com.dorsarex.tappmarket.application.UserRepository application) { this.application = application; }

    /**
     * The user is read when this method is called, not on subscription, and since just emits once,
     * the zip emits at most one pair, for the first basket event.
     */
    Observable<UserBasketPair> loadUserAndBasket(Observable<OrderEvent> productsInBasket) {
        return Observable.zip(Observable.just(application.getCurrentUser()), productsInBasket, UserBasketZipper.getInstance());
    }

    public static class UserBasketPair {

        private final User user;
        private final OrderEvent basket;

        UserBasketPair(User user, OrderEvent basket) {
            this.user = user;
            this.basket = basket;
        }

        public boolean hasUser() { return this.user != null; }

        public boolean isAgent () { return this.user != null && this.user.isAgent(); }

        public OrderEvent getBasket () { return this.basket; }

    }

}
