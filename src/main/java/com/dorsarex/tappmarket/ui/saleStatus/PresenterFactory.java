/*
 * Builds SaleStatusPresenter instances from four providers captured at construction: a context,
 * the market service, the support repository and the user repository. newPresenter and get both
 * pull a value from each provider and call the presenter constructor, so each call yields a new
 * presenter. Because the Factory type is raw, get() returns Object. A caller that wants one shared
 * presenter must cache it, as PaymentStatusComponentImpl does with DoubleCheck.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/** Creates new instances of {@link SaleStatusPresenter} for the application dependency graph. */
public final class PresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<TappMarketService> tappMarketServiceProvider;
  private final javax.inject.Provider<SupportRepository> supportRepositoryProvider;
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  public PresenterFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TappMarketService> tappMarketServiceProvider,
      javax.inject.Provider<SupportRepository> supportRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and fails later with NullPointerException in newPresenter.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.internal.Factory<SaleStatusPresenter> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TappMarketService> tappMarketServiceProvider,
      javax.inject.Provider<SupportRepository> supportRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    return new PresenterFactory(contextProvider, tappMarketServiceProvider, supportRepositoryProvider, userRepositoryProvider);
  }

  /** Creates a new {@link SaleStatusPresenter} instance including injected dependencies. */
  public SaleStatusPresenter newPresenter() {
    // Providers are read in constructor-argument order, context first, on every call. A provider
    // that creates new objects therefore gives each presenter its own.
    return new SaleStatusPresenter(
        contextProvider.get(),
        tappMarketServiceProvider.get(),
        supportRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  @Override
  public Object get() {
    return newPresenter();
  }
}
