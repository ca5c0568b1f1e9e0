/*
 * Supplies ReceiptInfoLoader instances to Dagger. It pulls a TappMarketService from its provider
 * on every get and passes it to ReceiptModule.provideLoader.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiptLoaderFactory implements Factory<ReceiptInfoLoader> {
  private final ReceiptModule module;
  private final Provider<TappMarketService> serviceProvider;

  public ReceiptLoaderFactory(ReceiptModule module, Provider<TappMarketService> serviceProvider) {
    // Both asserts run only when JVM assertions are enabled, so they do not guard release builds.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<ReceiptInfoLoader> create(ReceiptModule module, Provider<TappMarketService> serviceProvider) {
    return new ReceiptLoaderFactory(module, serviceProvider);
  }

  public ReceiptInfoLoader getLoader() {
    return Preconditions.checkNotNull(
        module.provideLoader(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiptInfoLoader get() {
    return getLoader();
  }
}
