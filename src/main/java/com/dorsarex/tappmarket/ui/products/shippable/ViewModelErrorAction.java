/*
 * Adapts the store's onError to an RxJava Action1, so that a subscription can take it as its error
 * callback. Each instance forwards every Throwable it receives to its store, unchanged.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import rx.functions.Action1;

/**
 * Pushes a failed product list load into the store's error stream.
 */
final class ViewModelErrorAction implements Action1<Throwable>{
	private final ShippableProductsStore store;

	/**
	 * The constructor is private, so instances can only come from create.
	 */
	private ViewModelErrorAction(ShippableProductsStore store){
		this.store = store;
	}

	public static Action1<Throwable> create(ShippableProductsStore store){
		return new ViewModelErrorAction(store);
	}

	@Override public void call(Throwable throwable){
		store.onError(throwable);
	}
}
