/*
 * Loads pages of sales history from the service and hands results or errors to whichever view is
 * attached. Each loadPage cancels any earlier request first, and results are delivered on the
 * Android main thread. After detach the view is null, so later results and errors are dropped.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class PaymentHistoryPresenter {

	private PaymentHistoryView view;
	private Subscription subscription;
	private TappMarketService service;

	PaymentHistoryPresenter(TappMarketService service) {
		this.service = service;
	}

	private void unsubscribeIfNeeded() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			subscription = null;
		}
	}

	void detach() {
		view = null;
		unsubscribeIfNeeded();
	}

	public void loadPage(int pageSize, long earliestSaleTime) {
		// Cancelling first keeps an older, slower response from arriving after a newer one.
		unsubscribeIfNeeded();

		subscription = service
			.loadSalesHistory(pageSize, earliestSaleTime)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(PaymentPageAction.create(this), ErrorAction.create(this));
	}

	void onPageLoaded(PaymentHistoryPage page) {
		if (view != null) {
			view.showPage(page);
		}
	}

	void attach(PaymentHistoryView view) {
		this.view = view;
	}

	void onError(Throwable throwable) {
		if (view != null) {
			view.showError(throwable);
		}
	}
}
