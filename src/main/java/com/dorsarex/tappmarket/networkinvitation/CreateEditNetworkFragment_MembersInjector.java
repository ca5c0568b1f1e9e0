/*
 * Injects the presenter into the create/edit network fragment from a single provider. Callers
 * build it through create and call injectMembers once per fragment instance.
 */
package com.dorsarex.tappmarket.networkinvitation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEditNetworkFragment_MembersInjector implements MembersInjector<CreateEditNetworkFragment> {
  private final Provider<NetworkContract.NetworkPresenter> presenterProvider;

  public CreateEditNetworkFragment_MembersInjector(
      Provider<NetworkContract.NetworkPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateEditNetworkFragment instance) {
  // A null fragment throws NullPointerException before the provider is read.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // The provider is asked again on each call, so what the fragment receives depends on the
  // provider's scoping.
  instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CreateEditNetworkFragment> create(
      Provider<NetworkContract.NetworkPresenter> presenterProvider) {
    return new CreateEditNetworkFragment_MembersInjector(presenterProvider);
  }
}
