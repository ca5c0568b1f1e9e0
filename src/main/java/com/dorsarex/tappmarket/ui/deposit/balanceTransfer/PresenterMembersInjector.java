/*
 * Member injector that fills the fragment's presenter field from the provider. A null fragment
 * throws NullPointerException, and the constructor's assert is checked only when assertions are
 * enabled.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<BalanceTransferFragment> {

  private final Provider<BalanceTransferPresenter> presenterProvider;

  public PresenterMembersInjector(Provider<BalanceTransferPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceTransferFragment> create(
      Provider<BalanceTransferPresenter> presenterProvider) {
    return new PresenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BalanceTransferFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so injecting again overwrites the fragment's
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
