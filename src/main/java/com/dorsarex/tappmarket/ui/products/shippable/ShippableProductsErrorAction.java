/*
 * Forwards any error from the products stream to the store's onStateError, which moves the store's
 * load state to ERROR; create() is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import rx.functions.Action1;

final class ShippableProductsErrorAction implements Action1<Throwable>{
	private final ShippableProductsStore store;

	private ShippableProductsErrorAction(ShippableProductsStore store){
		this.store = store;
	}

	public static Action1<Throwable> create(ShippableProductsStore store){
		return new ShippableProductsErrorAction(store);
	}

	@Override public void call(Throwable throwable){
		store.onStateError(throwable);
	}
}
