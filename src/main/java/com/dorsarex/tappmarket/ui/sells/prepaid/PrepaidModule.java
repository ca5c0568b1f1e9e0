/*
 * Supplies the prepaid sell screen's objects: a new product subject, a presenter built from the
 * service and both repositories, and a payment info source that reads the chosen product and the
 * user's balance.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

class PrepaidModule {
  BehaviorSubject<Product> provideProductSubject() {
    return BehaviorSubject.create();
  }

  PrepaidSellPresenter providePurchase(TappMarketService service, UserRepository application,
                                       CatalogRepository preferences) {
    return new PrepaidSellPresenter(service, application,
        preferences
    );
  }

  PaymentInfoSource providePayment(BehaviorSubject<Product> productSubject, UserRepository application) {
    // asObservable hides the subject's emitting side, so the payment provider can read the
    // selected product but not push one.
    return new PrepaidPaymentProvider(productSubject.asObservable(), application.getBalance());
  }
}
