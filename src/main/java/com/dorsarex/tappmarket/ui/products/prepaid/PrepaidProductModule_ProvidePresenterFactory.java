/*
 * Supplies a PrepaidContract.Presenter by reading a Context, UserRepository and TappMarketService
 * from their providers and passing them to PrepaidProductModule.providePresenter. The module
 * builds a new presenter on every call, so each get returns a different presenter. create is a
 * static shortcut to the constructor.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrepaidProductModule_ProvidePresenterFactory
    implements Factory {
  private final PrepaidProductModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TappMarketService> serviceProvider;

  public PrepaidProductModule_ProvidePresenterFactory(
      PrepaidProductModule module,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TappMarketService> serviceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in providePresenter.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<PrepaidContract.Presenter> create(
      PrepaidProductModule module,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TappMarketService> serviceProvider) {
    return new PrepaidProductModule_ProvidePresenterFactory(
        module, contextProvider, userRepositoryProvider, serviceProvider);
  }

  /**
   * The three providers are read again on every call. checkNotNull turns a null from the module
   * into an exception carrying this message, so callers never receive null.
   */
  public PrepaidContract.Presenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(), userRepositoryProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The untyped Provider entry point; it returns exactly what providePresenter returns.
   */
  @Override
  public Object get() {
    return providePresenter();
  }
}
