/*
 * Dialog button listener bound to one fragment and one product. Any button press forwards the
 * product, the dialog and the pressed button's code to the fragment's removeConfirmed, so that
 * method receives every press, not only a confirming one.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

final class ShoppingBasketRemoveProductListener implements DialogInterface.OnClickListener {

    private final ShoppingBasketFragment fragment;
    private final ShoppingBasketProduct product;

    private ShoppingBasketRemoveProductListener(ShoppingBasketFragment fragment, ShoppingBasketProduct product) {
        this.fragment = fragment;
        this.product = product;
    }

    public static DialogInterface.OnClickListener create(ShoppingBasketFragment fragment, ShoppingBasketProduct product) { return new ShoppingBasketRemoveProductListener(fragment, product); }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.removeConfirmed(this.product, dialog, which);
    }
}
