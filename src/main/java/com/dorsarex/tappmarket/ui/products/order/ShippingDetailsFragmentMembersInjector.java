package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets paymentStore and userSession on the shipping fragment. The asserts only fire with
 * assertions enabled, so null providers otherwise fail later at get().
 */
public final class ShippingDetailsFragmentMembersInjector
    implements MembersInjector<OrderShippingDetailsFragment> {
  private final Provider<CheckoutTracker> presenterProvider;

  private final Provider<UserRepository> applicationProvider;

  public ShippingDetailsFragmentMembersInjector(
      Provider<CheckoutTracker> presenterProvider,
      Provider<UserRepository> applicationProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<OrderShippingDetailsFragment> create(
      Provider<CheckoutTracker> presenterProvider,
      Provider<UserRepository> applicationProvider) {  
    return new ShippingDetailsFragmentMembersInjector(presenterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(OrderShippingDetailsFragment instance) {  
    // A null fragment fails here with a clear message rather than a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // paymentStore is set first; if that provider throws, userSession is left untouched.
    instance.checkoutTracker = presenterProvider.get();
    instance.userSession = applicationProvider.get();
  }
}
