/*
 * Shared stateless dialog button listener that dismisses the dialog whichever button was pressed;
 * getInstance returns the one instance built when the class loads.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.DialogInterface;

final class ShoppingBasketDialogDismissListener implements DialogInterface.OnClickListener {

    private static final ShoppingBasketDialogDismissListener instance = new ShoppingBasketDialogDismissListener();

    private ShoppingBasketDialogDismissListener () {}

    public static DialogInterface.OnClickListener getInstance() { return instance; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }

}
