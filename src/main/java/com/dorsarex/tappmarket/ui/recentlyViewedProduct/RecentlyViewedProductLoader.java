/*
 * Runs the recently viewed products request on a new thread and delivers the result on the main
 * thread through two long-lived subjects, one for lists and one for errors. Because the subjects
 * outlive each request, subscribers stay attached across repeated loads.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RecentlyViewedProductLoader {
    private final TappMarketService service;
    private PublishSubject<List<CombinedProduct>> productsSubject;
    private PublishSubject<Throwable> errorSubject;
    private Subscription subscription;

    public RecentlyViewedProductLoader(TappMarketService service) {
        this.service = service;
        productsSubject = PublishSubject.create();
        errorSubject = PublishSubject.create();
    }

    public void load() {
        // Unsubscribing the previous request first stops an older, slower response from
        // overwriting a newer one.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // A failure arrives as onError on this one-shot request and is passed to errorSubject as
        // an onNext item, so the subjects themselves never terminate.
        subscription = service.loadRecentlyViewedProducts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductListEmitter.create(productsSubject), ErrorEmitter.create(errorSubject));
    }

    public Observable<List<CombinedProduct>> productsObservable() {
        return productsSubject;
    }

    public Observable<Throwable> errorsObservable() {
        return errorSubject;
    }
}
