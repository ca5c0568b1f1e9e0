/*
 * Dagger factory for ShippableProductsStore.Factory. Every get call takes a TappMarketService from
 * the provider and hands it to ShippableProductsModule.provideStoreFactory, which constructs a new
 * store factory around it. No instance is kept here, so repeated calls yield distinct factories.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the product list store factory from ShippableProductsModule; a new one on each get().
 */
public final class ProductsViewModelFactory implements Factory<ShippableProductsStore.Factory>{
	private final ShippableProductsModule module;
	private final Provider<TappMarketService> serviceProvider;

	public ProductsViewModelFactory(ShippableProductsModule module, Provider<TappMarketService> serviceProvider){
		assert module != null;
		this.module = module;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override public ShippableProductsStore.Factory get(){
		// checkNotNull turns a null result from the module into a NullPointerException carrying
		// this message.
		return Preconditions.checkNotNull(
				module.provideStoreFactory(serviceProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ShippableProductsStore.Factory> create(ShippableProductsModule module,
			Provider<TappMarketService> serviceProvider){
		return new ProductsViewModelFactory(module, serviceProvider);
	}
}
