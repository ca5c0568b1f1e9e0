/*
 * Builds a loader by passing the service from its provider to the module's provideLoader, and
 * rejects a null result with the message below.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRecentlyViewedProductLoaderFactory
        implements Factory<RecentlyViewedProductLoader> {
  private final RecentlyViewedProductModule module;

  private final Provider<TappMarketService> serviceProvider;

  public ProvideRecentlyViewedProductLoaderFactory(
      RecentlyViewedProductModule module, Provider<TappMarketService> serviceProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument goes
    // unnoticed until get dereferences it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RecentlyViewedProductLoader get() {
    // A service is requested on every get; the component wraps this factory in DoubleCheck, so get
    // runs once per component instance.
    return Preconditions.checkNotNull(
        module.provideLoader(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentlyViewedProductLoader> create(
          RecentlyViewedProductModule module, Provider<TappMarketService> serviceProvider) {
    return new ProvideRecentlyViewedProductLoaderFactory(module, serviceProvider);
  }
}
