/*
 * Supplies the two objects the bus ticket graph creates itself: a new Product subject with no
 * starting value, and a balance source that reads products from that subject together with the
 * user's balance.
 */
package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.busTickets.payment.ProductBalanceSource;
import com.dorsarex.tappmarket.models.products.Product;

import rx.Observable;
import rx.subjects.BehaviorSubject;

class BusTicketModule {
    ProductBalanceSource providePresenter(BehaviorSubject<Product> subject, UserRepository userRepository) {
        Observable<Product> observable = subject.asObservable();
        return new ProductBalanceSource(observable, userRepository.getBalance());
    }

    BehaviorSubject<Product> provideSubject() {
        return BehaviorSubject.create();
    }
}
