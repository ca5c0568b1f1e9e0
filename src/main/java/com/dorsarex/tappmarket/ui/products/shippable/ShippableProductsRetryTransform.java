/*
 * Supplies the retryWhen handler for the products stream by delegating to the store's
 * retryTrigger, which decides when a failed subscription is resubscribed.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import rx.Observable;
import rx.functions.Func1;

final class ShippableProductsRetryTransform implements Func1<Observable<? extends Throwable>, Observable<?>>{
	private final ShippableProductsStore store;

	private ShippableProductsRetryTransform(ShippableProductsStore store){
		this.store = store;
	}

	public static Func1<Observable<? extends Throwable>, Observable<?>> create(ShippableProductsStore store){
		return new ShippableProductsRetryTransform(store);
	}

	@Override public Observable<?> call(Observable<? extends Throwable> observable){
		// An unchecked cast widens the wildcard type; retryTrigger never reads the error stream it
		// receives.
		return store.retryTrigger((Observable<Throwable>) observable);
	}
}
