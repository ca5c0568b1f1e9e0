/*
 * Runs on each subscription to the products stream and calls the store's onStarted, which sets the
 * load state to STARTED.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import rx.functions.Action0;

final class ShippableProductsStartedAction implements Action0{
	private final ShippableProductsStore store;

	private ShippableProductsStartedAction(ShippableProductsStore store){
		this.store = store;
	}

	public static Action0 create(ShippableProductsStore store){
		return new ShippableProductsStartedAction(store);
	}

	@Override public void call(){
		store.onStarted();
	}
}
