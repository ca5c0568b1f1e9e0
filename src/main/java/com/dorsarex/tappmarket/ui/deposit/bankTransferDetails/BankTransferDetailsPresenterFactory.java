/*
 * Makes a BankTransferDetailsPresenter from three providers held since construction, asking each
 * for its value on every get call. The create method is what the component uses, and the component
 * wraps the result so one presenter is reused.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.Context;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankTransferDetailsPresenterFactory implements Factory<BankTransferDetailsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  public BankTransferDetailsPresenterFactory(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  /**
   * Each call builds a new presenter, so sharing depends on whoever wraps this factory.
   */
  @Override
  public BankTransferDetailsPresenter get() {
    return new BankTransferDetailsPresenter(
        contextProvider.get(), serviceProvider.get(), supportRepositoryProvider.get());
  }

  public static Factory<BankTransferDetailsPresenter> create(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    return new BankTransferDetailsPresenterFactory(
        contextProvider, serviceProvider, supportRepositoryProvider);
  }
}
