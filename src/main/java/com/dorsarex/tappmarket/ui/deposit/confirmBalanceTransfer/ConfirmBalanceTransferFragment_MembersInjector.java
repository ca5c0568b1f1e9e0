/*
 * Sets the fragment's presenter field from a presenter provider; the confirm component creates
 * this injector and calls it from inject.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmBalanceTransferFragment_MembersInjector implements MembersInjector<ConfirmBalanceTransferFragment> {
  private final Provider<ConfirmBalanceTransferPresenter> presenterProvider;

  public ConfirmBalanceTransferFragment_MembersInjector(Provider<ConfirmBalanceTransferPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmBalanceTransferFragment> create(Provider<ConfirmBalanceTransferPresenter> presenterProvider) {  
      return new ConfirmBalanceTransferFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmBalanceTransferFragment instance) {
    // A null target fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's DoubleCheck provider, this returns the same presenter on every
    // injection.
    instance.presenter = presenterProvider.get();
  }
}
