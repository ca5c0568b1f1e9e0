/*
 * Dagger members injector that fills the review fragment's service and user-repository fields from
 * two providers. create just wraps the constructor. Each injectMembers call asks both providers
 * for a value, so whether instances are shared depends on how those providers are scoped.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BusTicketReviewFragmentMembersInjector implements MembersInjector<BusTicketReviewFragment> {
  private final Provider<TappMarketService> tappMarketServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BusTicketReviewFragmentMembersInjector(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider shows up later
    // inside injectMembers.
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;  
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BusTicketReviewFragment> create(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider) {  
    return new BusTicketReviewFragmentMembersInjector(tappMarketServiceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BusTicketReviewFragment instance) {  
    // A null fragment is rejected with a clear message before any field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tappMarketService = tappMarketServiceProvider.get();
    instance.appPreferences = userRepositoryProvider.get();
  }
}
