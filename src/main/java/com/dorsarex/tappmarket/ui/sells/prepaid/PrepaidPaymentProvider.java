/*
 * Supplies payment information by pairing the latest product with the latest balance through
 * ProductBalanceCombiner, which wraps them in a ProductPaymentSummary.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.ui.payment.PaymentInfo;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.Observable;

public class PrepaidPaymentProvider implements PaymentInfoSource {
  private final Observable<Product> productObservable;
  private final Observable<Balance> balanceObservable;

  public PrepaidPaymentProvider(Observable<Product> productObservable, Observable<Balance> balanceObservable) {
    this.productObservable = productObservable;
    this.balanceObservable = balanceObservable;
  }

  @Override
  public Observable<PaymentInfo> fetchPaymentInfo(String user) {
    // combineLatest waits until both streams have emitted, and take(1) completes after the first
    // pair, so later product or balance changes are not delivered to this subscriber.
    return Observable.combineLatest(productObservable, balanceObservable, ProductBalanceCombiner.getInstance()).take(1);
  }
}
