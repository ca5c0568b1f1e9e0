/*
 * Supplies the bill inquiry objects: a presenter around the service, two fresh BehaviorSubjects,
 * and an info source built from them and the user's balance. Each call makes a new object; any
 * sharing comes from the caller caching results.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import rx.subjects.BehaviorSubject;

public class BillInquiryModule {
    public InquiryPresenter provideInquiryPresenter(final TappMarketService service) {
        return new InquiryPresenter(service);
    }

    public BillPaymentInfoSource provideInfoSource(BehaviorSubject<Product> productSubject, BehaviorSubject<BillPaymentGenericRequest> requestSubject, UserRepository repository) {
        // The product subject is handed over only as an Observable, while the request subject is
        // passed as is. getBalance is read once, at creation.
        return new BillPaymentFormSource(productSubject.asObservable(), repository.getBalance(), requestSubject);
    }

    public BehaviorSubject<Product> provideProductSubject() {
        return BehaviorSubject.create();
    }

    public BehaviorSubject<BillPaymentGenericRequest> provideRequestSubject() {
        return BehaviorSubject.create();
    }
}
