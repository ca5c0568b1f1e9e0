/*
 * Click listener tied to one basket product and the view holder showing it. Each click calls the
 * holder's onProductClick with that product and the clicked view, so a new listener is needed
 * whenever the holder shows another product.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.view.View;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

final class ShoppingBasketItemClickListener implements View.OnClickListener {

    private final ShoppingBasketAdapter.ViewHolder holder;
    private final ShoppingBasketProduct product;

    private ShoppingBasketItemClickListener(ShoppingBasketAdapter.ViewHolder holder, ShoppingBasketProduct product) {this.holder = holder;
        this.product = product;
    }

    public static View.OnClickListener create(ShoppingBasketAdapter.ViewHolder holder, ShoppingBasketProduct product) {return new ShoppingBasketItemClickListener(holder, product);}

    @Override
    public void onClick(View view) {this.holder.onProductClick(this.product, view);}

}
