/*
 * Passes each value a stream emits to the static
 * ProductConsumerQRActivity.onViewedProductCompleted through one shared instance. The value is
 * cast to Void, so only null or a Void gets through without a ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import rx.functions.Action1;

final class ProductConsumerQRActivityCompletionAction implements Action1 {

  private static final ProductConsumerQRActivityCompletionAction INSTANCE =
      new ProductConsumerQRActivityCompletionAction();

  private ProductConsumerQRActivityCompletionAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0) {
    ProductConsumerQRActivity.onViewedProductCompleted((java.lang.Void) p0);
  }
}
