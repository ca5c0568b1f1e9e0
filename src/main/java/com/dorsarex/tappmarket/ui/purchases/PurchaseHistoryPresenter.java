/*
 * Owns the page and error streams that a screen observes, with one PageLoader behind them at a
 * time. load drops the current loader subscription and starts a new loader from the first page.
 * refresh asks the existing loader for the next page, and re-subscribes first if a failed fetch
 * ended the subscription. Loader pages and loader errors are both copied into the outward subjects
 * as plain items, so a loader error does not end either outward stream.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class PurchaseHistoryPresenter {

    private final TappMarketService service;
    private PageLoader loader;
    private Subscription subscription;
    /**
     * These subjects are created once and kept across loads, so views that subscribed through
     * getPages and getErrors stay attached when load swaps loaders.
     */
    private PublishSubject<PaymentHistoryPage> pagesSubject;
    private PublishSubject<Throwable> errorsSubject;

    public PurchaseHistoryPresenter(
            TappMarketService service) {
        this.service = service;
        pagesSubject = PublishSubject.create();
        errorsSubject = PublishSubject.create();
    }

    public Observable<PaymentHistoryPage> getPages() {
        return pagesSubject;
    }

    public void load(boolean activeList) {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        if (loader != null) {
            loader.cancel();
        }

        loader = new PageLoader(service);
        loader.setActive(activeList);

        // The subscription is made before the first fetch because the loader's PublishSubject does
        // not replay a page emitted earlier.
        subscribeToPages();
        loader.loadNextPageIfAvailable();
    }


    public Observable<Throwable> getErrors() {
        return errorsSubject;
    }

    public void refresh(boolean activeList) {
        if (loader == null) {
            load(activeList);
        } else {
            // A failed fetch ends the subscription, and the loader then has a new page stream.
            if (subscription.isUnsubscribed()) {
                subscribeToPages();
            }
            loader.loadNextPageIfAvailable();
        }
    }

    private void subscribeToPages() {
        subscription = loader
                .getPages()
                .subscribe(PageEmitter.create(pagesSubject), ErrorEmitter.create(errorsSubject));
    }
}
