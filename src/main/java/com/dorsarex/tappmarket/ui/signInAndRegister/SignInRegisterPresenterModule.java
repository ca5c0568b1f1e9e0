/*
 * Dagger factory that produces the country presenter by handing the service from serviceProvider
 * to SignInRegisterModule.provideService.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInRegisterPresenterModule implements Factory<SignInContract.Presenter> {
  private final SignInRegisterModule module;

  private final javax.inject.Provider<TappMarketService> serviceProvider;

  public SignInRegisterPresenterModule(
      SignInRegisterModule module, javax.inject.Provider<TappMarketService> serviceProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<SignInContract.Presenter> create(
      SignInRegisterModule module, javax.inject.Provider<TappMarketService> serviceProvider) {
    return new SignInRegisterPresenterModule(module, serviceProvider);
  }

  @Override
  public SignInContract.Presenter get() {
    // Each get() fetches a service from the provider and builds a new CountryPresenter; a null
    // from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
