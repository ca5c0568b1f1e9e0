/*
 * Implements RegionEditText's picker callback by calling showRegionDialog on the bound
 * shipping-details fragment. The request for a picker and the chosen region come back through
 * separate listeners.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.ui.address.RegionEditText;

final class ShippingRegionPickerListener implements RegionEditText.RegionPickerListener {
  private final OrderShippingDetailsFragment fragment;

  private ShippingRegionPickerListener(OrderShippingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static RegionEditText.RegionPickerListener create(OrderShippingDetailsFragment fragment) {
    return new ShippingRegionPickerListener(fragment);
  }

  @Override public void onPickerRequested() {
    fragment.showRegionDialog();
  }
}
