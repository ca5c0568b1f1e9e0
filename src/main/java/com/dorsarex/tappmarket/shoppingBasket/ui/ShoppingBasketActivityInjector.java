/*
 * Contract for supplying a ShoppingBasketActivity's dependencies through one inject call.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

public interface ShoppingBasketActivityInjector {
    void inject (ShoppingBasketActivity activity);
}
