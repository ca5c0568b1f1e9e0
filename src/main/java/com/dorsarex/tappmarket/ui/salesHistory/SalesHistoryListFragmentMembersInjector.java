/*
 * Gives a sales history list fragment its presenter, taken from the provider on each injection.
 * With the component's caching provider, every injection yields the same presenter.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesHistoryListFragmentMembersInjector implements MembersInjector<SalesHistoryListFragment> {
  private final Provider<PaymentHistoryPresenter> presenterProvider;

  public SalesHistoryListFragmentMembersInjector(Provider<PaymentHistoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalesHistoryListFragment> create(Provider<PaymentHistoryPresenter> presenterProvider) {
    return new SalesHistoryListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SalesHistoryListFragment instance) {
    // A null fragment fails here, before the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
