package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the sign-in presenter. The provider yields the AppConfig that SignInRegisterPresenter uses for
 * its account calls.
 */
public final class RegistrationPresenterModule
    implements Factory<SignInPresenter.SignInPresenter_View> {
  private final SignInRegisterModule module;

  private final javax.inject.Provider<AppConfig> appConfigProvider;

  public RegistrationPresenterModule(
      SignInRegisterModule module,
      javax.inject.Provider<AppConfig> appConfigProvider) {
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public static Factory<SignInPresenter.SignInPresenter_View> create(
      SignInRegisterModule module,
      javax.inject.Provider<AppConfig> appConfigProvider) {
    return new RegistrationPresenterModule(module, appConfigProvider);
  }

  @Override
  public SignInPresenter.SignInPresenter_View get() {
    // Every get() creates a separate SignInRegisterPresenter, and a null result throws here.
    return Preconditions.checkNotNull(
        module.providePresenter(appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
