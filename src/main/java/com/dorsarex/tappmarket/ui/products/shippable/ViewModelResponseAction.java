/*
 * Adapts the store's onResponse to an RxJava Action1, so that a subscription can hand each
 * ShippableProductsResponse straight to the store. It is the success-side counterpart of
 * ViewModelErrorAction, which takes failures.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.products.ShippableProductsResponse;

import rx.functions.Action1;

/**
 * Pushes each loaded product list into the store's response stream.
 */
final class ViewModelResponseAction implements Action1<ShippableProductsResponse>{
	private final ShippableProductsStore store;

	private ViewModelResponseAction(ShippableProductsStore store){
		this.store = store;
	}

	public static Action1<ShippableProductsResponse> create(ShippableProductsStore store){
		return new ViewModelResponseAction(store);
	}

	/**
	 * The response is passed on exactly as it was emitted, with no filtering or copying.
	 */
	@Override public void call(ShippableProductsResponse response){
		store.onResponse(response);
	}
}
