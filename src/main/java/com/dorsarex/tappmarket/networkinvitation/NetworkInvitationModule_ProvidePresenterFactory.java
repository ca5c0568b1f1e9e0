/*
 * Produces a NetworkPresenter by calling NetworkInvitationModule.providePresenter with fresh get()
 * results from the service and user repository providers. The create method and the constructor
 * only store the module and the two providers. All the work happens in get, which runs again on
 * every call. Since providePresenter constructs a new CreateEditNetworkPresenter each time, each
 * get() yields a separate presenter with its own subscriptions and state.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.NetworkContract.NetworkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkInvitationModule_ProvidePresenterFactory
    implements Factory<NetworkPresenter> {
  private final NetworkInvitationModule module;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NetworkInvitationModule_ProvidePresenterFactory(
      NetworkInvitationModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null is kept and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NetworkPresenter get() {
    // The service provider is read before the user repository provider, matching the parameter
    // order; if providePresenter returned null, this would throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePresenter(serviceProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkPresenter> create(
      NetworkInvitationModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NetworkInvitationModule_ProvidePresenterFactory(
        module, serviceProvider, userRepositoryProvider);
  }
}
