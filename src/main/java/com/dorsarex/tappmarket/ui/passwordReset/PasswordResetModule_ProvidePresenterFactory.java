/*
 * Adapts PasswordResetModule.providePresenter to a Provider: each get pulls a service and Context
 * from its providers, calls the module, and rejects a null presenter. The component wraps this
 * factory in DoubleCheck, so get runs once per component.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.content.Context;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordResetModule_ProvidePresenterFactory implements Factory<PasswordResetContract.Presenter> {
  private final PasswordResetModule module;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<Context> contextProvider;

  public PasswordResetModule_ProvidePresenterFactory(PasswordResetModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<Context> contextProvider) {
    // The asserts check only when assertions are enabled; otherwise a null argument fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordResetContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(serviceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordResetContract.Presenter> create(PasswordResetModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<Context> contextProvider) {
    return new PasswordResetModule_ProvidePresenterFactory(module, serviceProvider, contextProvider);
  }
}
