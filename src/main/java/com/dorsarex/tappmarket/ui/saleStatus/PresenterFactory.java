package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/** Creates new instances of {@link SaleStatusPresenter} for the application dependency graph. */
public final class PresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<TappMarketService> tappMarketServiceProvider;
  private final javax.inject.Provider<SupportRepository> chatServiceProvider;
  private final javax.inject.Provider<UserRepository> appProvider;

  public PresenterFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TappMarketService> tappMarketServiceProvider,
      javax.inject.Provider<SupportRepository> chatServiceProvider,
      javax.inject.Provider<UserRepository> appProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are stored
    // unchecked.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static dagger.internal.Factory<SaleStatusPresenter> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TappMarketService> tappMarketServiceProvider,
      javax.inject.Provider<SupportRepository> chatServiceProvider,
      javax.inject.Provider<UserRepository> appProvider) {
    return new PresenterFactory(contextProvider, tappMarketServiceProvider, chatServiceProvider, appProvider);
  }

  /** Creates a new {@link SaleStatusPresenter} instance including injected dependencies. */
  public SaleStatusPresenter newPresenter() {
    return new SaleStatusPresenter(
        contextProvider.get(),
        tappMarketServiceProvider.get(),
        chatServiceProvider.get(),
        appProvider.get());
  }

  @Override
  public Object get() {
    return newPresenter();
  }
}
