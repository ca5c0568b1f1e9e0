package com.dorsarex.tappmarket.ui.products.order;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets paymentStore and orderRepository on the fragment. The asserts only run with assertions
 * enabled, so null providers otherwise surface at injection.
 */
public final class PaymentMethodFragmentMembersInjector
    implements MembersInjector<OrderPaymentMethodFragment> {
  private final Provider<CheckoutTracker> presenterProvider;

  private final Provider<OrderStatusPresenter> dataProvider;

  public PaymentMethodFragmentMembersInjector(
      Provider<CheckoutTracker> presenterProvider,
      Provider<OrderStatusPresenter> dataProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<OrderPaymentMethodFragment> create(
      Provider<CheckoutTracker> presenterProvider,
      Provider<OrderStatusPresenter> dataProvider) {  
    return new PaymentMethodFragmentMembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(OrderPaymentMethodFragment instance) {  
    // Explicit check so a null fragment fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order; if the first provider throws, orderRepository stays unset.
    instance.checkoutTracker = presenterProvider.get();
    instance.orderRepository = dataProvider.get();
  }
}
