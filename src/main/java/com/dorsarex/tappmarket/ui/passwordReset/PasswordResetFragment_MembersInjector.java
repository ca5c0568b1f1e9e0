/*
 * Fills a PasswordResetFragment's presenter field from the given provider; the component passes a
 * memoizing provider, so repeated injections through one component reuse one presenter.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordResetFragment_MembersInjector implements MembersInjector<PasswordResetFragment> {
  private final Provider<PasswordResetContract.Presenter> presenterProvider;

  public PasswordResetFragment_MembersInjector(Provider<PasswordResetContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordResetFragment> create(Provider<PasswordResetContract.Presenter> presenterProvider) {
    return new PasswordResetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    // A null fragment is rejected before the provider is consulted, so no presenter is built for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
