/*
 * Relays a click on a row's root view back to the adapter, together with the holder it was made
 * for, so that the adapter can read the holder's current position when the click happens.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
  private final RecentlyViewedProductAdapter adapter;
  private final RecentlyViewedProductAdapter.ViewHolder holder;

  private ItemClickListener(RecentlyViewedProductAdapter adapter, RecentlyViewedProductAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(RecentlyViewedProductAdapter adapter, RecentlyViewedProductAdapter.ViewHolder holder) {
    return new ItemClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    adapter.onItemClick(holder, view);
  }
}
