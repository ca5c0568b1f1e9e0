/*
 * Passes a quantity change from a QuantitySelectorView to the adapter's view holder, along with
 * the basket product this listener was created for. That way the holder knows which item the new
 * quantity belongs to.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.views.QuantitySelectorView;

final class QuantityChangedListener implements QuantitySelectorView.OnQuantityChangedListener {
  private final ShoppingBasketAdapter.ViewHolder holder;
  private final ShoppingBasketProduct product;

  private QuantityChangedListener(ShoppingBasketAdapter.ViewHolder holder,
      ShoppingBasketProduct product) {
    this.holder = holder;
    this.product = product;
  }

  public static QuantitySelectorView.OnQuantityChangedListener create(
      ShoppingBasketAdapter.ViewHolder holder, ShoppingBasketProduct product) {
    return new QuantityChangedListener(holder, product);
  }

  @Override
  public void onQuantityChanged(long quantity) {
    // The quantity is passed through exactly as the selector reports it, with no range check here.
    holder.onQuantityChanged(product, quantity);
  }
}
