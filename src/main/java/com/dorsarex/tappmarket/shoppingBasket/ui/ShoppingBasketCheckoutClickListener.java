/*
 * Click listener that forwards each click, with its view, to the fragment's onProceedClick; create
 * is the only way to build one, since the constructor is private.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.view.View;

final class ShoppingBasketCheckoutClickListener implements View.OnClickListener {

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketCheckoutClickListener (ShoppingBasketFragment fragment) { this.fragment = fragment; }
    public static View.OnClickListener create(ShoppingBasketFragment fragment) { return new ShoppingBasketCheckoutClickListener(fragment); }

    @Override
    public void onClick(View view) {this.fragment.onProceedClick(view);}

}
