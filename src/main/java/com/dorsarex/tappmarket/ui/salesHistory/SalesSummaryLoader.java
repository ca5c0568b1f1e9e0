/*
 * Fetches a sales summary from TappMarketService and allows only one request in flight.
 * loadSummary sets the loading flag, and ClearLoadingAction clears it when the stream terminates.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentSummary;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;

public class SalesSummaryLoader {

    private final TappMarketService service;

    private boolean loading = false;

    public SalesSummaryLoader(TappMarketService service) {
        this.service = service;
    }

    public Observable<PaymentSummary> loadSummary(int period) {
        // A request is already running; emit nothing instead of starting another one.
        if (loading) {
            return Observable.empty();
        }

        loading = true;

        Observable<PaymentSummary> result = service.loadSalesSummary(period);
        // doOnTerminate runs on both completion and error. Either outcome therefore clears the
        // flag, and the next loadSummary call can start a new request.
        return result.doOnTerminate(ClearLoadingAction.create(this));
    }

    void clearLoading() {
        loading = false;
    }
}
