/*
 * Provider that builds a presenter through NetworkInvitationPresenterFactory on each get call. The
 * service, analytics tracker and user repository are pulled from their providers at that moment.
 * No instance is kept between calls.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkInvitationPresenter_Factory implements Factory<NetworkInvitationPresenter> {
  private final NetworkInvitationPresenterFactory module;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public NetworkInvitationPresenter_Factory(NetworkInvitationPresenterFactory module,
      Provider<TappMarketService> serviceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NetworkInvitationPresenter get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.create(serviceProvider.get(), analyticsProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static Factory<NetworkInvitationPresenter> create(NetworkInvitationPresenterFactory module,
      Provider<TappMarketService> serviceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NetworkInvitationPresenter_Factory(module, serviceProvider, analyticsProvider, userRepositoryProvider);
  }
}
