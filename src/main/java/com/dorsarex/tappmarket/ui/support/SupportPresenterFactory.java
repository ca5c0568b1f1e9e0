package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new presenter on every get(); the component wraps it so only one is made.
 */
public final class SupportPresenterFactory implements Factory<SupportPresenter> {
  private final Provider<SupportRepository> service;

  public SupportPresenterFactory(Provider<SupportRepository> service) {
    assert service != null;
    this.service = service;
  }

  @Override
  public SupportPresenter get() {
    // The repository is fetched when the presenter is created, not when the factory is.
    return new SupportPresenter(service.get());
  }

  public static Factory<SupportPresenter> create(Provider<SupportRepository> service) {
    return new SupportPresenterFactory(service);
  }
}
