/*
 * Sets a BalanceTrailFragment's presenter field from the given provider.
 * DaggerBalanceTrailComponent passes a memoized provider, so fragments injected through one
 * component get the same presenter.
 */
package com.dorsarex.tappmarket.balanceTrail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<BalanceTrailFragment> {
  private final Provider<BalanceTrailPresenter> presenterProvider;

  public PresenterMembersInjector(Provider<BalanceTrailPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceTrailFragment> create(Provider<BalanceTrailPresenter> presenterProvider) {  
      return new PresenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BalanceTrailFragment instance) {  
    // Checked before the provider is read, so a null fragment never triggers a presenter build.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
