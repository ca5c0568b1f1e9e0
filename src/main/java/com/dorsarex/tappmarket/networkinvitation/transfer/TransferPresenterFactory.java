/*
 * Builds a NetworkTransferPresenter from a service, a user repository and an analytics tracker,
 * each drawn from its own provider. Every get() creates a new presenter and asks each provider
 * again, in constructor-argument order. Any sharing comes from wrapping this factory, as
 * NetworkTransferComponent does.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<NetworkTransferPresenter> {
   private final Provider<TappMarketService> serviceProvider;
   private final Provider<UserRepository> userRepositoryProvider;
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;

   public TransferPresenterFactory(Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      // These null checks apply only when assertions are enabled.
      assert serviceProvider != null;

      this.serviceProvider = serviceProvider;
      assert userRepositoryProvider != null;

      this.userRepositoryProvider = userRepositoryProvider;
      assert analyticsTrackerProvider != null;

      this.analyticsTrackerProvider = analyticsTrackerProvider;
   }

   @Override
   public NetworkTransferPresenter get() {
      // Providers are read inside get(), not in the constructor. Building the factory therefore
      // fetches nothing, and a failing provider shows up only on first use.
      NetworkTransferPresenter result = new NetworkTransferPresenter(this.serviceProvider.get(), this.userRepositoryProvider.get(), this.analyticsTrackerProvider.get());
      return result;
   }

   public static Factory<NetworkTransferPresenter> create(Provider<TappMarketService> serviceProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      return new TransferPresenterFactory(serviceProvider, userRepositoryProvider, analyticsTrackerProvider);
   }
}
