/*
 * Click listener for rows of ShippableCategoriesAdapter that passes the clicked view and a fixed
 * SelectionCallback to the row's ViewHolder.onItemClick. It adds no logic of its own, so what a
 * click selects is worked out in the holder.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

/**
 * Click listener that forwards the clicked view and callback to the holder's category handler.
 */
final class ShippableCategoryClickListener implements View.OnClickListener {
  private final ShippableCategoriesAdapter.ViewHolder holder;

  private final SelectionCallback callback;

  /**
   * The constructor is private, so create is the only way in, and it returns the plain
   * View.OnClickListener type.
   */
  private ShippableCategoryClickListener(ShippableCategoriesAdapter.ViewHolder holder, SelectionCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(ShippableCategoriesAdapter.ViewHolder holder,
                                            SelectionCallback callback) {
    return new ShippableCategoryClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    // The holder and callback are fixed at creation, so the listener must be recreated if either
    // changes.
    holder.onItemClick(callback, view);
  }
}
