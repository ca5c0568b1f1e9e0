/*
 * Dagger provider for the products presenter: get() fetches a TappMarketService from its provider,
 * asks the module to build a presenter with it, and rejects a null result with a
 * NullPointerException. The module constructs a new presenter on each call, so each get() yields a
 * separate instance.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InsuranceApiFactory implements Factory {
  private final AceInsuranceModule module;
  private final Provider<TappMarketService> serviceProvider;

  public InsuranceApiFactory(AceInsuranceModule module, Provider<TappMarketService> serviceProvider) {
    // These asserts check the dependencies only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<AceInsuranceProductsContract.Presenter> create(
      AceInsuranceModule module, 
      Provider<TappMarketService> serviceProvider) {
    return new InsuranceApiFactory(module, serviceProvider);
  }

  public AceInsuranceProductsContract.Presenter provideInsuranceApi() {
    return Preconditions.checkNotNull(module.createInsuranceApi(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideInsuranceApi();
  }
}
