/*
 * RxJava Action1 that casts each value to Customer and passes it to the shipping-details
 * fragment's saveCustomer; a value of another type throws a ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;

import rx.functions.Action1;

final class ShippingCustomerConsumer implements Action1 {
  private final OrderShippingDetailsFragment fragment;

  private ShippingCustomerConsumer(OrderShippingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderShippingDetailsFragment fragment) {
    return new ShippingCustomerConsumer(fragment);
  }

  @Override public void call(Object value) {
    fragment.saveCustomer((Customer) value);
  }
}
