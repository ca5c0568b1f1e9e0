/*
 * Ties one basket product to a view click, so the adapter's view holder learns which product's
 * remove control was tapped and also receives the clicked view.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.view.View;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

final class ProductClickListener implements View.OnClickListener {
  private final ShoppingBasketAdapter.ViewHolder holder;
  private final ShoppingBasketProduct product;

  private ProductClickListener(ShoppingBasketAdapter.ViewHolder holder,
      ShoppingBasketProduct product) {
    this.holder = holder;
    // The product is fixed at creation; pointing a click at another product means creating a new
    // listener.
    this.product = product;
  }

  public static View.OnClickListener create(ShoppingBasketAdapter.ViewHolder holder,
      ShoppingBasketProduct product) {
    return new ProductClickListener(holder, product);
  }

  @Override
  public void onClick(View view) {
    holder.onRemoveClick(product, view);
  }
}
