/*
 * Each method builds a new object around the TappMarketService it is given: provideStoreFactory a
 * ShippableProductsStore.Factory, and providePresenter a ShippablePresenter returned as the
 * contract's presenter type.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Bindings of the shippable product screens: the store factory for product lists and the presenter
 * of the product page, both talking to the backend service.
 */
public class ShippableProductsModule{

	ShippableProductsStore.Factory provideStoreFactory(TappMarketService service){
		return new ShippableProductsStore.Factory(service);
	}

	ShippableProductContract.ShippableProductPresenter providePresenter(TappMarketService service){
		return new ShippablePresenter(service);
	}
}
