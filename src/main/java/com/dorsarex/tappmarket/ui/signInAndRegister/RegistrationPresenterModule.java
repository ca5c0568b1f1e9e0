package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the sign-in presenter. The provider yields the AppConfig that SignInPresenter2 uses for
 * its account calls.
 */
public final class RegistrationPresenterModule
    implements Factory<SignInPresenter.SignInPresenter_View> {
  private final SignInRegisterModule module;

  private final javax.inject.Provider<AppConfig> accountServiceProvider;

  public RegistrationPresenterModule(
      SignInRegisterModule module,
      javax.inject.Provider<AppConfig> accountServiceProvider) {
    assert module != null;
    this.module = module;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static Factory<SignInPresenter.SignInPresenter_View> create(
      SignInRegisterModule module,
      javax.inject.Provider<AppConfig> accountServiceProvider) {
    return new RegistrationPresenterModule(module, accountServiceProvider);
  }

  @Override
  public SignInPresenter.SignInPresenter_View get() {
    // Every get() creates a separate SignInPresenter2, and a null result throws here.
    return Preconditions.checkNotNull(
        module.providePresenter(accountServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
