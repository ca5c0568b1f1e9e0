/*
 * Dagger members injector that fills RegisterFragment's presenter field from a provider; each
 * injectMembers call takes a value from the provider, so whether it is shared depends on the
 * provider's scope.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

public final class RegisterFragment_MembersInjector implements dagger.MembersInjector<RegisterFragment> {
  private final javax.inject.Provider<SignInContract.Presenter> presenterProvider;

  public RegisterFragment_MembersInjector(javax.inject.Provider<SignInContract.Presenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider shows up
    // later as a failure in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RegisterFragment> create(
      javax.inject.Provider<SignInContract.Presenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
