/*
 * Turns a click into a call to the fragment's openBasket with the clicked view; the private
 * constructor leaves create() as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

final class ShippableProductFragmentClickListener implements View.OnClickListener{
    private final ShippableProductFragment fragment;

    private ShippableProductFragmentClickListener(ShippableProductFragment fragment){
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ShippableProductFragment fragment){
        return new ShippableProductFragmentClickListener(fragment);
    }

    @Override public void onClick(View view){
        fragment.openBasket(view);
    }
}
