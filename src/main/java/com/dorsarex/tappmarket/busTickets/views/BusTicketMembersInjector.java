/*
 * Dagger members injector that fills a bus ticket product fragment's service field and its
 * appPreferences field from two providers. The providers are stored at construction and queried
 * again on each injectMembers call. The fragment therefore receives whatever instance each
 * provider yields at that moment.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BusTicketMembersInjector implements MembersInjector<BusTicketProductFragment> {
  private final Provider<TappMarketService> tappMarketServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BusTicketMembersInjector(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BusTicketProductFragment> create(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BusTicketMembersInjector(tappMarketServiceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BusTicketProductFragment instance) {
    // A null fragment is rejected before either provider is asked for an instance, so nothing is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tappMarketService = tappMarketServiceProvider.get();
    // The UserRepository provider feeds the field named appPreferences.
    instance.appPreferences = userRepositoryProvider.get();
  }
}
