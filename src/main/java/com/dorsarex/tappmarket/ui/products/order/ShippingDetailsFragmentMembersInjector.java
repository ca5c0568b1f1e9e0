/*
 * Fills the two injectable fields of OrderShippingDetailsFragment from providers. The providers
 * are only stored when the injector is created and are queried on each injectMembers call, so each
 * injection receives whatever they return at that moment. A null fragment is rejected with a
 * NullPointerException before either provider is called.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingDetailsFragmentMembersInjector
    implements MembersInjector<OrderShippingDetailsFragment> {
  private final Provider<CheckoutTracker> checkoutTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShippingDetailsFragmentMembersInjector(
      Provider<CheckoutTracker> checkoutTrackerProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert checkoutTrackerProvider != null;
    this.checkoutTrackerProvider = checkoutTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderShippingDetailsFragment> create(
      Provider<CheckoutTracker> checkoutTrackerProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new ShippingDetailsFragmentMembersInjector(checkoutTrackerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderShippingDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkoutTracker = checkoutTrackerProvider.get();
    // The field named userSession receives the UserRepository provider's value.
    instance.userSession = userRepositoryProvider.get();
  }
}
