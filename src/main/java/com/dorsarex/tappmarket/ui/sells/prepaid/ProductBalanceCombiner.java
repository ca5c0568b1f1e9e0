/*
 * Stateless shared Func2 that pairs a product and a balance into a ProductPaymentSummary.
 * PrepaidPaymentProvider passes it to combineLatest, which calls it with the latest value of each
 * stream.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.ui.products.ProductPaymentSummary;

import rx.functions.Func2;

final class ProductBalanceCombiner implements Func2 {

  private static final ProductBalanceCombiner INSTANCE = new ProductBalanceCombiner();

  private ProductBalanceCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(final Object product, final Object balance) {
    return new ProductPaymentSummary((Product) product, (Balance) balance);
  }

}
