/*
 * Click listener that passes each click and its view to the fragment's onBrowseClick; instances
 * come only from create, because the constructor is private.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.view.View;

final class ShoppingBasketFragmentClickListener implements View.OnClickListener {

    private final ShoppingBasketFragment fragment;

    private ShoppingBasketFragmentClickListener (ShoppingBasketFragment fragment) { this.fragment = fragment; }

    public static View.OnClickListener create(ShoppingBasketFragment fragment) { return new ShoppingBasketFragmentClickListener(fragment); }

    @Override
    public void onClick(View view) {this.fragment.onBrowseClick(view);}

}
