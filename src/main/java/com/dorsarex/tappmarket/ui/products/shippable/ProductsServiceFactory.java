/*
 * Dagger factory for the product page presenter. Each get call first takes a TappMarketService
 * from the provider and then passes it to ShippableProductsModule.providePresenter, which builds a
 * new ShippablePresenter. Nothing is cached here, so every call gives a different presenter.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the product page presenter from ShippableProductsModule; a new one on each get().
 */
public final class ProductsServiceFactory implements Factory<ShippableProductContract.ShippableProductPresenter>{
	private final ShippableProductsModule module;
	private final Provider<TappMarketService> serviceProvider;

	public ProductsServiceFactory(ShippableProductsModule module, Provider<TappMarketService> serviceProvider){
		assert module != null;
		this.module = module;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override public ShippableProductContract.ShippableProductPresenter get(){
		// A null result from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(
				module.providePresenter(serviceProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ShippableProductContract.ShippableProductPresenter> create(ShippableProductsModule module,
			Provider<TappMarketService> serviceProvider){
		return new ProductsServiceFactory(module, serviceProvider);
	}
}
