/*
 * Binds a purchase-tracking call to one activity and one shipping info. Each call casts the
 * incoming value to Long and passes it, with the stored shipping info, to the activity's
 * trackPurchase.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import rx.functions.Action1;

final class ShippingFeeSelectedAction implements Action1 {
  private final ShippableProductActivity activity;

  private final ShippableProductContract.ProductShippingInfo shippingInfo;

  private ShippingFeeSelectedAction(ShippableProductActivity activity,
                                    ShippableProductContract.ProductShippingInfo shippingInfo) {
    this.activity = activity;
    this.shippingInfo = shippingInfo;
  }

  public static Action1 create(ShippableProductActivity activity,
                               ShippableProductContract.ProductShippingInfo shippingInfo) {
    return new ShippingFeeSelectedAction(activity, shippingInfo);
  }

  @Override
  public void call(Object value) {
    // Action1 is used raw, so a value that is not a Long throws ClassCastException here. A null
    // value passes the cast and reaches trackPurchase as null.
    activity.trackPurchase(shippingInfo, (Long) value);
  }
}
