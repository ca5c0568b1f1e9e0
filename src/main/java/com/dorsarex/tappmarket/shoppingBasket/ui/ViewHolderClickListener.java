/*
 * Forwards a view click to the adapter view holder's onExpandClick, passing the clicked view;
 * unlike the product listeners, this one holds only the holder.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
  private final ShoppingBasketAdapter.ViewHolder holder;

  private ViewHolderClickListener(ShoppingBasketAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(ShoppingBasketAdapter.ViewHolder holder) {
    return new ViewHolderClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    holder.onExpandClick(view);
  }
}
