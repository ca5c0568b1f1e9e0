/*
 * Fills the two injectable fields of OrderPaymentMethodFragment from providers. The providers are
 * only stored when the injector is created and are queried on each injectMembers call, so every
 * injection receives whatever they return at that moment. A null fragment is rejected with a
 * NullPointerException before any provider is called.
 */
package com.dorsarex.tappmarket.ui.products.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodFragmentMembersInjector
    implements MembersInjector<OrderPaymentMethodFragment> {
  private final Provider<CheckoutTracker> checkoutTrackerProvider;

  private final Provider<OrderStatusPresenter> orderStatusPresenterProvider;

  public PaymentMethodFragmentMembersInjector(
      Provider<CheckoutTracker> checkoutTrackerProvider,
      Provider<OrderStatusPresenter> orderStatusPresenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert checkoutTrackerProvider != null;
    this.checkoutTrackerProvider = checkoutTrackerProvider;
    assert orderStatusPresenterProvider != null;
    this.orderStatusPresenterProvider = orderStatusPresenterProvider;
  }

  public static MembersInjector<OrderPaymentMethodFragment> create(
      Provider<CheckoutTracker> checkoutTrackerProvider,
      Provider<OrderStatusPresenter> orderStatusPresenterProvider) {  
    return new PaymentMethodFragmentMembersInjector(checkoutTrackerProvider, orderStatusPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPaymentMethodFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkoutTracker = checkoutTrackerProvider.get();
    // The field named orderRepository receives the OrderStatusPresenter provider's value.
    instance.orderRepository = orderStatusPresenterProvider.get();
  }
}
