package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field. Every call to injectMembers takes a fresh instance from
 * the provider.
 */
public final class PresenterMembersInjector implements MembersInjector<BalanceTransferFragment> {

  private final Provider<BalanceTransferPresenter> presenter;

  public PresenterMembersInjector(Provider<BalanceTransferPresenter> presenter) {
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<BalanceTransferFragment> create(
      Provider<BalanceTransferPresenter> presenter) {
    return new PresenterMembersInjector(presenter);
  }

  @Override
  public void injectMembers(BalanceTransferFragment instance) {
    // Passing a null fragment throws instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenter.get();
  }
}
