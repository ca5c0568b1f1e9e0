/*
 * Receives each products response that reaches the end of the stream and passes it to the store's
 * onComplete, which sets the load state to COMPLETED without using the response itself.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.products.ShippableProductsResponse;

import rx.functions.Action1;

final class ShippableProductsSuccessAction implements Action1<ShippableProductsResponse>{
	private final ShippableProductsStore store;

	private ShippableProductsSuccessAction(ShippableProductsStore store){
		this.store = store;
	}

	public static Action1<ShippableProductsResponse> create(ShippableProductsStore store){
		return new ShippableProductsSuccessAction(store);
	}

	@Override public void call(ShippableProductsResponse response){
		store.onComplete(response);
	}
}
