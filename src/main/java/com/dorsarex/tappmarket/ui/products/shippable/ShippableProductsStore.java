/*
 * Holds the shippable products for one list id and exposes them as streams. fetchProducts() asks
 * the service for the list, and observeProducts() wraps the latest response with load-state side
 * effects. states() and errors() expose the state and error streams, and retry() triggers
 * resubscription after a failure.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.products.ShippableProductsResponse;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.rx.DoOnErrorTransformer;
import com.dorsarex.tappmarket.rx.NullEmitTransformer;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ShippableProductsStore{
	public enum LoadState{
		STARTED, COMPLETED, ERROR
	}
	private final TappMarketService service;
	private final long listId;
	/**
	 * BehaviorSubjects replay their latest value, so a late subscriber to products or states still
	 * receives the current response or state.
	 */
	private BehaviorSubject<ShippableProductsResponse> responseSubject = BehaviorSubject.create();
	private BehaviorSubject<LoadState> stateSubject = BehaviorSubject.create();
	/**
	 * As a PublishSubject, this delivers each error only to subscribers present when it is
	 * emitted.
	 */
	private PublishSubject<Throwable> errorSubject = PublishSubject.create();

	private PublishSubject<Void> reloadSubject = PublishSubject.create();

	private ShippableProductsStore(TappMarketService service, long listId){
		this.service = service;
		this.listId = listId;
	}

	// Resubscribes after an error each time retry() is called
	Observable<Void> retryTrigger(Observable<Throwable> errors){
		return reloadSubject;
	}

	public void retry(){
		// If nothing is subscribed to observeProducts() at that moment, the PublishSubject drops
		// the signal and no retry happens.
		reloadSubject.onNext(null);
	}

	void onResponse(ShippableProductsResponse response){
		responseSubject.onNext(response);
	}

	void onError(Throwable throwable){
		errorSubject.onNext(throwable);
	}

	Observable<ShippableProductsResponse> observeProducts(){
		Observable<ShippableProductsResponse> observable = responseSubject.asObservable();
		// Order matters here. doOnSubscribe marks STARTED on the first subscribe and again on
		// every resubscribe after a retry. doOnError marks ERROR before retryWhen waits for
		// retry(), and doOnNext marks COMPLETED for each response that reaches the end.
		return observable
				.doOnSubscribe(ShippableProductsStartedAction.create(this))
				.compose(new DoOnErrorTransformer<ShippableProductsResponse>(errorSubject))
				.doOnError(ShippableProductsErrorAction.create(this))
				.retryWhen(ShippableProductsRetryTransform.create(this))
				.compose(new NullEmitTransformer<ShippableProductsResponse>(errorSubject))
				.doOnNext(ShippableProductsSuccessAction.create(this));
	}

	void onComplete(ShippableProductsResponse response){
		stateSubject.onNext(LoadState.COMPLETED);
	}

	void onStateError(Throwable throwable){
		stateSubject.onNext(LoadState.ERROR);
	}

	public Observable<Throwable> errors(){
		return errorSubject.asObservable();
	}

	public Observable<LoadState> states(){
		return stateSubject.asObservable();
	}

	public void fetchProducts(){
		service.loadPhysicalProducts(listId).subscribe(ViewModelResponseAction.create(this),
				ViewModelErrorAction.create(this));
	}

	void onStarted(){
		stateSubject.onNext(LoadState.STARTED);
	}

	public static class Factory{
		private final TappMarketService service;

		public Factory(TappMarketService service){
			this.service = service;
		}

		ShippableProductsStore create(long listId){
			return new ShippableProductsStore(service, listId);
		}
	}
}
