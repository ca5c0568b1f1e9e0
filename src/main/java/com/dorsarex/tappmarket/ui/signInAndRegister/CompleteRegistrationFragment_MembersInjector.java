/*
 * Injects a presenter into a CompleteRegistrationFragment. The constructor keeps a Provider of
 * SignInContract.Presenter, and each injectMembers call takes one presenter from it and writes it
 * into the fragment's presenter field.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteRegistrationFragment_MembersInjector implements MembersInjector<CompleteRegistrationFragment> {
  private final Provider<SignInContract.Presenter> presenterProvider;

  public CompleteRegistrationFragment_MembersInjector(Provider<SignInContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompleteRegistrationFragment instance) {
    // The null check runs before the provider is asked for anything, so a null fragment never
    // triggers a get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether two fragments share a presenter depends only
    // on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CompleteRegistrationFragment> create(Provider<SignInContract.Presenter> presenterProvider) {
    return new CompleteRegistrationFragment_MembersInjector(presenterProvider);
  }
}
