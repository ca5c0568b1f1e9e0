package com.dorsarex.tappmarket.ui.signInAndRegister;

/**
 * Sets RegisterFragment.presenter from the provider on each injection.
 */
public final class RegisterFragment_MembersInjector implements a.a_2<RegisterFragment> {
  private final javax.a.a_2<SignInContract.Presenter> presenterProvider;

  public RegisterFragment_MembersInjector(javax.a.a_2<SignInContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RegisterFragment> create(
      javax.a.a_2<SignInContract.Presenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(RegisterFragment instance) {
    // A null instance is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
