package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/** Creates new instances of {@link SaleStatusPresenter} for the application dependency graph. */
public final class PresenterFactory implements a.a.b_2 {
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<TappMarketService> tappMarketServiceProvider;
  private final javax.a.a_2<SupportRepository> chatServiceProvider;
  private final javax.a.a_2<UserRepository> appProvider;

  public PresenterFactory(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<TappMarketService> tappMarketServiceProvider,
      javax.a.a_2<SupportRepository> chatServiceProvider,
      javax.a.a_2<UserRepository> appProvider) {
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

  public static a.a.b_2<SaleStatusPresenter> create(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<TappMarketService> tappMarketServiceProvider,
      javax.a.a_2<SupportRepository> chatServiceProvider,
      javax.a.a_2<UserRepository> appProvider) {
    return new PresenterFactory(contextProvider, tappMarketServiceProvider, chatServiceProvider, appProvider);
  }

  /** Creates a new {@link SaleStatusPresenter} instance including injected dependencies. */
  public SaleStatusPresenter newPresenter() {
    return new SaleStatusPresenter(
        contextProvider.b(),
        tappMarketServiceProvider.b(),
        chatServiceProvider.b(),
        appProvider.b());
  }

  @Override
  public Object b() {
    return newPresenter();
  }
}
