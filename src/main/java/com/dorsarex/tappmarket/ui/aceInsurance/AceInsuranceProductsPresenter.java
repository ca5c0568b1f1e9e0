/*
 * Drives the products screen. loadProducts and loadPolicy subscribe to service observables and
 * deliver results on the Android main thread. Loading, success and error are routed through small
 * action objects back to the on and show methods here, which forward to the view only while one is
 * attached. attachView must run before either load, since it creates the CompositeSubscription the
 * loads are added to.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceRenewal;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AceInsuranceProductsPresenter
		implements AceInsuranceProductsContract.Presenter {

	private final TappMarketService service;
	private CompositeSubscription subscriptions;
	private AceInsuranceProductsContract.View view;

	public AceInsuranceProductsPresenter(final TappMarketService service) {
		this.service = service;
	}

	@Override
	public void detachView() {
		this.view = null;

		// An unsubscribed CompositeSubscription unsubscribes anything added later. So a load
		// started after detachView, and before the next attachView, never delivers.
		if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}
	}

	void onRenewalLoaded(final AceInsuranceRenewal renewal) {
		if (view != null) {
			view.showRenewal(renewal);
		}
	}

	@Override
	public void attachView(final AceInsuranceProductsContract.View view) {
		this.view = view;

		// Replacing the composite cancels loads begun for an earlier view, so their results cannot
		// reach the new one.
		if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}
		this.subscriptions = new CompositeSubscription();
	}

	@Override
	public void loadPolicy(String policyId) {
		subscriptions.add(service.loadAceInsurancePolicy(policyId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(PolicyLoadingAction.create(this))
				.subscribe(PolicyLoadedAction.create(this), PolicyLoadErrorAction.create(this)));
	}

	void onPolicyError(final Throwable tr) {
		if (view != null) {
			view.showPolicyError(tr);
		}
	}

	void onProductsLoaded(final List products) {
		if (view != null) {
			view.showProducts(products);
		}
	}

	@Override
	public void loadProducts() {
		subscriptions.add(service.loadAceInsuranceProducts()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(ProductsLoadingAction.create(this))
				.subscribe(ProductsLoadedAction.create(this), ProductsLoadErrorAction.create(this)));
	}

	void onProductsError(final Throwable tr) {
		if (view != null) {
			view.showProductsError(tr);
		}
	}

	void showProductsLoading () {
		if (view != null) {
			view.showProductsLoading();
		}
	}

	void showPolicyLoading () {
		if (view != null) {
			view.showPolicyLoading();
		}
	}

}
