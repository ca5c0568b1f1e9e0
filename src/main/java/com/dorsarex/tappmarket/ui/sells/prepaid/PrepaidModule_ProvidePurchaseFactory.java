/*
 * Dagger factory for the prepaid sell presenter. Each get pulls the service, user repository and
 * catalog repository from their providers and passes them to PrepaidModule.providePurchase, which
 * builds a new presenter every call.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidePurchaseFactory implements Factory<PrepaidSellPresenter> {
  private final PrepaidModule module;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public PrepaidModule_ProvidePurchaseFactory(PrepaidModule module, Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    // The asserts check nulls only with assertions enabled; a null provider would otherwise
    // surface as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert catalogRepositoryProvider != null;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PrepaidSellPresenter> create(PrepaidModule module, Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    return new PrepaidModule_ProvidePurchaseFactory(
        module,
        serviceProvider,
        userRepositoryProvider,
        catalogRepositoryProvider);
  }

  @Override
  public PrepaidSellPresenter get() {
    // Provider values line up with providePurchase's parameters by position, which that method
    // names application and preferences; a null presenter throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.providePurchase(serviceProvider.get(), userRepositoryProvider.get(), catalogRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
