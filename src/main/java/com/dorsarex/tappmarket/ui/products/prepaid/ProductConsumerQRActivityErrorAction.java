/*
 * Routes a stream's error to the static ProductConsumerQRActivity.onViewedProductError through one
 * shared instance, casting it to Throwable. It holds no state, so every stream can use the same
 * instance.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import rx.functions.Action1;

final class ProductConsumerQRActivityErrorAction implements Action1 {

  private static final ProductConsumerQRActivityErrorAction INSTANCE_2 =
      new ProductConsumerQRActivityErrorAction();

  private ProductConsumerQRActivityErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE_2;
  }

  @Override
  public void call(Object error) {
    ProductConsumerQRActivity.onViewedProductError((Throwable) error);
  }
}
