/*
 * Dagger members injector that sets the list fragment's storeFactory field. Each injectMembers
 * call asks the provider again, so a fragment injected twice may receive a different factory.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the list fragment's store factory from the provider each time members are injected.
 */
public final class ShippableProductListFragmentInjector implements MembersInjector<ShippableProductListFragment>{
	private final Provider<ShippableProductsStore.Factory> storeFactoryProvider;

	public ShippableProductListFragmentInjector(Provider<ShippableProductsStore.Factory> storeFactoryProvider){
		assert storeFactoryProvider != null;
		this.storeFactoryProvider = storeFactoryProvider;
	}

	public static MembersInjector<ShippableProductListFragment> create(
			Provider<ShippableProductsStore.Factory> storeFactoryProvider){
		return new ShippableProductListFragmentInjector(storeFactoryProvider);
	}

	@Override public void injectMembers(ShippableProductListFragment instance){
		// A null fragment throws here, before the provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.storeFactory = storeFactoryProvider.get();
	}
}
