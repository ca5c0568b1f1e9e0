/*
 * Creates a SupportPresenter on demand from the SupportRepository provider.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportPresenterFactory implements Factory<SupportPresenter> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  public SupportPresenterFactory(Provider<SupportRepository> supportRepositoryProvider) {
    // Only checked with assertions enabled; otherwise a null provider fails at the first get().
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportPresenter get() {
    // Returns a fresh presenter on each call and reads the repository from the provider each time.
    return new SupportPresenter(supportRepositoryProvider.get());
  }

  public static Factory<SupportPresenter> create(Provider<SupportRepository> supportRepositoryProvider) {
    return new SupportPresenterFactory(supportRepositoryProvider);
  }
}
