/*
 * Passes the region chosen in a RegionDialogFragment straight to
 * OrderShippingDetailsFragment.onRegionSelected. The dialog sees only its OnRegionSelectedListener
 * interface, and each listener is tied to the one fragment given to create().
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;

final class ShippingRegionDialogListener
    implements RegionDialogFragment.OnRegionSelectedListener {
  private final OrderShippingDetailsFragment fragment;

  private ShippingRegionDialogListener(OrderShippingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static RegionDialogFragment.OnRegionSelectedListener create(
      OrderShippingDetailsFragment fragment) {
    return new ShippingRegionDialogListener(fragment);
  }

  @Override public void onRegionSelected(Region region) {
    fragment.onRegionSelected(region);
  }
}
