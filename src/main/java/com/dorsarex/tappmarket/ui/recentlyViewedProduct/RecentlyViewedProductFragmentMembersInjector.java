/*
 * Sets the fragment's loader field from a provider. The component passes its DoubleCheck-wrapped
 * loader provider, so repeated injections from one component receive the same loader.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedProductFragmentMembersInjector
        implements MembersInjector<RecentlyViewedProductFragment> {
  private final Provider<RecentlyViewedProductLoader> recentlyViewedProductLoaderProvider;

  public RecentlyViewedProductFragmentMembersInjector(
          Provider<RecentlyViewedProductLoader> recentlyViewedProductLoaderProvider) {
    assert recentlyViewedProductLoaderProvider != null;
    this.recentlyViewedProductLoaderProvider = recentlyViewedProductLoaderProvider;
  }

  public static MembersInjector<RecentlyViewedProductFragment> create(
          Provider<RecentlyViewedProductLoader> recentlyViewedProductLoaderProvider) {
    return new RecentlyViewedProductFragmentMembersInjector(recentlyViewedProductLoaderProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedProductFragment instance) {
    // A null fragment fails fast, before the provider is asked for a loader.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the loader is injected; the adapter and the views are set by the fragment itself.
    instance.loader = recentlyViewedProductLoaderProvider.get();
  }
}
