/*
 * Builds the objects the no-inquiry bill screen needs: the presenter from the service and user
 * repository, an empty BehaviorSubject for products and another for requests, and the
 * BillPaymentFormSource used as the payment info source.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;
import com.dorsarex.tappmarket.ui.products.billsInquiry.BillPaymentFormSource;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class NoInquiryBillModule {

  public NoInquiryBillPresenter createPresenter(TappMarketService service, UserRepository session) {
    return new NoInquiryBillPresenter(service, session);
  }

  /**
   * Each call returns a new subject with no initial value, so a subscriber receives nothing until
   * the first onNext.
   */
  public BehaviorSubject<Product> createProductSubject() {
    return BehaviorSubject.create();
  }

  public BehaviorSubject<BillPaymentGenericRequest> createRequestSubject() {
    return BehaviorSubject.create();
  }

  public BillPaymentInfoSource createPaymentPresenter(BehaviorSubject<Product> productSubject,
                                                      BehaviorSubject<BillPaymentGenericRequest> requestSubject, UserRepository session) {
    // Exposing the subject through asObservable keeps onNext out of the form source's reach.
    // session.getBalance() is read only once, when the source is built.
    Observable<Product> productObservable = productSubject.asObservable();
    return new BillPaymentFormSource(productObservable, session.getBalance(), requestSubject);
  }
}
