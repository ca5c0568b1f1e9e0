/*
 * Holds the CheckoutTracker handed in at construction and builds the other order objects on
 * request, each from the dependencies passed to it. Only provideRepository returns stored state;
 * every other method creates a new object per call.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

public class OrderModule {
    private final CheckoutTracker repository;

    public OrderModule(CheckoutTracker repository) {
        this.repository = repository;
    }

    CheckoutTracker provideRepository() {
        return repository;
    }

    OrderConfirmationContract.OrderConfirmationPresenter provideDelivery(TappMarketService tappMarketService) {
        return new OrderConfirmationPresenter(tappMarketService);
    }

    ShoppingBasket provideBasket(TappMarketService tappMarketService) {
        return new ShoppingBasket(tappMarketService);
    }

    /**
     * The payment source sees the subject only as an Observable, so it can read emissions but has
     * no handle to emit.
     */
    PaymentInfoSource providePaymentMethod(BehaviorSubject<OrderEvent> subject) {
        return new OrderPaymentSummaryProvider(subject.asObservable());
    }

    BehaviorSubject<OrderEvent> provideSubject() {
        return BehaviorSubject.create();
    }

    OrderStatusPresenter provideDb(TappMarketService tappMarketService, UserRepository userRepository) {
        return new OrderStatusPresenter(tappMarketService, userRepository);
    }
}
