/*
 * Maps each User a stream emits to the result of the activity's recordProductView for the product
 * id fixed at creation. That result is passed downstream unchanged, and an input that is not a
 * User fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class ProductConsumerQRActivityUserCallback implements Func1 {

  private final ProductConsumerQRActivity activity;
  private final long productId;

  private ProductConsumerQRActivityUserCallback(ProductConsumerQRActivity activity, long productId) {
    this.activity = activity;
    this.productId = productId;
  }

  public static Func1 create(ProductConsumerQRActivity activity, long productId) {
    return new ProductConsumerQRActivityUserCallback(activity, productId);
  }

  @Override
  public Object call(Object user) {
    return activity.recordProductView(productId, (User) user);
  }
}
