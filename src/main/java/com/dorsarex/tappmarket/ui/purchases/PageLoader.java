/*
 * Loads purchase pages of 25 from TappMarketService, either active or all, one request at a time,
 * and publishes each page on a PublishSubject. Each page's earliest sale time becomes the offset
 * of the next request, and its hasMore flag stops further requests. A failed request ends the
 * current subject with the error and replaces it with a fresh one, so callers must subscribe again
 * through getPages.
 */
package com.dorsarex.tappmarket.ui.purchases;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PageLoader {

    private final TappMarketService service;
    private PublishSubject<PaymentHistoryPage> pagesSubject;
    private Date lastSaleDate;
    private boolean active;

    /**
     * Set while a request is in flight. A fetch asked for during that time is dropped, not queued.
     */
    private boolean loading;
    private boolean hasMore = true;

    public PageLoader(
            TappMarketService service) {

        this.service = service;
        pagesSubject = PublishSubject.create();
        lastSaleDate = null;
    }

    private Observable<PaymentHistoryPage> fetchPurchases(int limit, long offset, boolean active) {
        if (active) {
            return service
                    .getActivePurchasesWithPhysicalProducts(limit, offset);
        } else {
            return service
                    .getPurchasesWithPhysicalProducts(limit, offset);
        }
    }

    private void fetchPage(final int limit) {
        if (!loading) {
            // The first request passes offset 0 because lastSaleDate is null. If that page reports
            // an earliest sale time T, the next request passes T.getTime() in milliseconds.
            loading = true;
            // The next page starts at the earliest sale time of the previous one.
            fetchPurchases(
                    limit,
                    lastSaleDate != null ? lastSaleDate.getTime() : 0,
                    active)
                    .subscribe(
                            PageResultAction.create(this),
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    loading = false;
                                    // The old subject is captured and replaced before onError is
                                    // sent, so the loader already has a live stream when
                                    // subscribers see the failure. hasMore and lastSaleDate are
                                    // left unchanged, so the next fetch retries the same offset.
                                    PublishSubject<PaymentHistoryPage> failed = pagesSubject;
                                    pagesSubject = PublishSubject.create();
                                    ErrorResultAction.create(failed).call(throwable);
                                }
                            });
        }
    }

    public void loadNextPageIfAvailable() {
        if (hasMore) {
            fetchPage(25);
        }
    }

    void onPageLoaded(PaymentHistoryPage page) {
        loading = false;
        hasMore = page.hasMore();
        lastSaleDate = page.getEarliestSaleTime();

        pagesSubject.onNext(page);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Observable<PaymentHistoryPage> getPages() {
        return pagesSubject;
    }

    public void cancel() {
        pagesSubject.unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
